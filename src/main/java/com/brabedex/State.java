/*
 * Holds one screen's game objects in an index list sized for maxgo plain objects plus every
 * layer's slot capacity, together with the layers that draw them. Visual objects are also
 * registered in a layer and record its index, so deletion can unregister them. Each update runs
 * every object's onFrame; each render draws the layers in array order.
 */
package com.brabedex;

import com.brabedex.util.RAList;

/**
 * @category BrabeDex
 */
public class State{
	private RAList _objects;
	private Layer _layers[];
	
	public State(int maxgo,Layer lyr[])
	{
		int goc = maxgo;
		_layers = new Layer[0];
		if (lyr != null)
		{
			_layers = new Layer[lyr.length];
			for (int i = 0;i < lyr.length ;i++ )
			{
				_layers[i] = lyr[i];
				goc += lyr[i].getMaxVisualObject();
			}
		}
		// Capacity example: maxgo 10 with layers of 20 and 5 slots gives 35 entries.
		_objects = new RAList(goc);
		}

	public void onMessage(int sender,int msg, int lparam, int wparam)
	{
	}
	
	public void onFrame(long dt)
	{
	}
	
	public void onPause()
	{
		
	}
	
	public void onResume()
	{
		
	}
	
	public void onEnter()
	{
		
	}
	
	public void onLeave()
	{
		
	}
	
	public void onDestroy()
	{
		
	}
	
	public int addGameObject(GameObject go)
	{
		int ret = _objects.insert(go);
		go.setProperty(GameObject.PID_ID,ret);
		return ret;
	}
	
	public int addVisualObject(VisualObject vo,int lyrid)
	{
		int ret = _objects.insert(vo);
		
		// lyrid must be a valid index into the layer array given to the constructor.
		if(ret >= 0)
		{
	
			_layers[lyrid].registerVisualObject(ret);
			vo.setProperty(VisualObject.PID_ID,ret);
			vo.setProperty(VisualObject.PID_LAYERID,lyrid);
			}
		else
		{
			System.out.println("BrabeDex: addVisualObject failed.");
		}
		

		
		return ret;
	}
	
	public void deleteGameObject(int id)
	{
		GameObject del = getGameObject(id);
		if (del != null)
		{
			int lyrid = del.getProperty(GameObject.PID_LAYERID);
			// Plain GameObjects report -1 here, so only visual objects are unregistered from a
			// layer.
			if (lyrid >= 0)
			{
				_layers[lyrid].unregisterVisualObject(id);
			}
			_objects.delete(id);
		}
		
	}
	
	public void removeAllGameObject()
	{
		_objects.clear();
		// Layer slots are reset directly, since cleared objects are never deleted one by one.
		for(int i = 0; i < _layers.length; i ++)
			for(int j = 0; j < _layers[i]._objindex.length; j ++)
				_layers[i]._objindex[j] = -1;
	}
	
	public GameObject getGameObject(int id)
	{
		return (GameObject)_objects.get(id);
	}
	
	public void update(long dt)
	{
		_objects.cacheOperation();
		int count = 0;
		// Walks indices until size() non-null objects are found, skipping gaps left by deletions.
		for(int i = 0;count < _objects.size();i++)
		{
			GameObject go = (GameObject)_objects.get(i);
			if (go != null)
			{
				count++;
				go.onFrame(dt);
			}
		}
		_objects.flushOperation();
	}
	
	
	public void render(long dt)
	{
		for(int i = 0;i < _layers.length ;i++)
		{
			_layers[i].onRender(dt);
		}
	}
}
