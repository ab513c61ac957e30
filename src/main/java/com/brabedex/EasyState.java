package com.brabedex;

/**
 * @category BrabeDex
 */
public class EasyState extends State{
	public EasyState()
	{
		// With no layers and no object slots, update and render are overridden and never touch the
		// object list.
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
