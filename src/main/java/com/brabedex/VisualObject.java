/*
 * Adds to a game object a visibility flag, true by default, an x and y position that SortedLayer
 * orders by, and a layer index exposed as PID_LAYERID so State can unregister the object from its
 * layer on deletion.
 */
package com.brabedex;

/**
 * @category BrabeDex
 */
public class VisualObject extends GameObject{
	
	private boolean _visible;
	private int _layerid;
	
	public VisualObject()
	{
		_visible = true;
	}
	
	public void setVisible(boolean vb)
	{
		_visible = vb;
	}
	
	public boolean getVisible()
	{
		return _visible;
	}
	
	public void onRender(long dt)
	{
		
	}
	
	public int x,y;
	
	public int getProperty(int index)
	{
		if (index == PID_LAYERID)
			return _layerid;
		return super.getProperty(index);
	}
	
	public boolean setProperty(int index,int val)
	{
		if (index == PID_LAYERID)
		{
			_layerid = val;
			return true;
		}
		return super.setProperty(index, val);
	}
}
