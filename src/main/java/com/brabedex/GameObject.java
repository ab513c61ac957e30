/*
 * Base game object whose id is kept as property PID_ID, -1 until State.addGameObject assigns it;
 * any other property index reads as -1, which State.deleteGameObject takes to mean the object sits
 * on no layer.
 */
package com.brabedex;

/**
 * @category BrabeDex
 */
public class GameObject {
	//property ids for getProperty/setProperty
	public static final int PID_ID = 0;
	public static final int PID_LAYERID = 1;
	
	private int _id;
	
	public GameObject()
	{
		_id = -1;
	}
	
	public void onMessage(int sender,int msg, int lparam, int wparam)
	{
	}
	
	public void onAdd()
	{
		
	}
	
	public void onDelete()
	{
		
	}
	
	public void onFrame(long ticks)
	{
	}
	
	public int getProperty(int index)
	{
		if(index == PID_ID)
		{
			return _id;
		}
		return -1;
	}
	
	public boolean setProperty(int index,int val)
	{
		if(index == PID_ID)
		{
			_id = val;
			return true;
		}
		return false;
	}
}
