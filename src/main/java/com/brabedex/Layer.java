/*
 * Holds a fixed number of slots of object ids, with -1 marking a free slot, and draws the visible
 * objects those ids resolve to in the current top state, in slot order.
 */
package com.brabedex;

/**
 * @category BrabeDex
 */
public class Layer {
	protected int _objindex[];
	
	public Layer(int maxvo)
	{
		_objindex = new int[maxvo];
		for(int i =0;i<maxvo;i++)
		{
			_objindex[i] = -1;
		}
	}
	
	public int getMaxVisualObject()
	{
		return _objindex.length;
	}
	
	public void registerVisualObject(int id)
	{
		for(int i = 0;i < _objindex.length ;i++)
		{
			if (_objindex[i] < 0)
			{
				_objindex[i] = id;
				// When every slot is taken the id is dropped without notice.
				break;
			}
		}
	}
	
	public void unregisterVisualObject(int id)
	{
		for(int i = 0;i < _objindex.length ;i++)
		{
			if (_objindex[i] == id)
			{
				_objindex[i] = -1;
				break;
			}
		}
	}
	
	public void onRender(long dt)
	{
		for(int i = 0;i < _objindex.length ;i++)
		{
			if (_objindex[i] >= 0)
			{
				VisualObject vo = (VisualObject)BrabeDex.getGameObject(_objindex[i]);
				if (vo != null)
				{
					if (vo.getVisible() == true)
					{
						vo.onRender(dt);
					}
				}
			}
		}
	}
}
