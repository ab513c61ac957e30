package com.brabedex;

/**
 * @category BrabeDex
 */
public class EasyState extends State{
	public EasyState()
	{
		// With no layers no object list is built, so update and render are overridden and never
		// touch it.
		super(0,null);
	}

	public void onRender(long dt)
	{
		
	}
	
	public void update(long dt)
	{
		
	}
	
	public void render(long dt)
	{
		onRender(dt);
	}
}
