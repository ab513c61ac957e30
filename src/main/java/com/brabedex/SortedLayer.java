/*
 * Before drawing, reorders its slots so objects run by ascending y, then draws visible ones and
 * frees slots whose id no longer resolves. Empty or unresolved slots count as Integer.MIN_VALUE,
 * so they move to the front.
 */
package com.brabedex;

/**
 * @category BrabeDex
 */
public class SortedLayer extends Layer
{
	public SortedLayer(int maxvo)
	{
		super(maxvo);
	}
	
	
	public void onRender(long dt)
	{
		{
			boolean sorted = false;
			while(!sorted)
			{
				//check if sorted
				int unpleasant = -1;
				int uny = Integer.MIN_VALUE;
				for(int i = 0;i < _objindex.length -1;i ++)
				{
					VisualObject vo1 = (VisualObject)BrabeDex.getGameObject(_objindex[i]);
				 	VisualObject vo2 = (VisualObject)BrabeDex.getGameObject(_objindex[i + 1]);
					int y1 = Integer.MIN_VALUE;
					int y2 = Integer.MIN_VALUE;
					if (vo1 != null)
						y1 = vo1.y;
					if (vo2 != null)
						y2 = vo2.y;
					if (y2 < y1)
					{
						unpleasant = i;
						uny = y1;
						break;
					}
				}
				// Slot y values 5, 3, 1: the first inversion is at slot 0 with y 5; two other
				// slots have y below 5, so pos is 2, and the swap gives 1, 3, 5, which the next
				// pass finds sorted.
				if (unpleasant >= 0)
				{
					//find position to change
					int pos = 0;
					for(int i = 0;i < _objindex.length ;i++)
					{
						if (i == unpleasant)
						{
							continue;
						}
						else
						{
							VisualObject vo1 = (VisualObject)BrabeDex.getGameObject(_objindex[i]);
							int y = Integer.MIN_VALUE;
							if (vo1 != null)
								y = vo1.y;
							if (y < uny)
							{
								pos++;
							}
						}
					}
					int py = Integer.MIN_VALUE;
					VisualObject  vt =(VisualObject)BrabeDex.getGameObject(_objindex[pos]);
					if (vt != null)
						py =  vt.y;
					// Skips slots already holding an equal y; for 4, 4, 2 the inversion at slot 1
					// counts pos 1, which holds 4, so the swap goes to slot 2.
					while(py == uny)
					{
						pos ++;
						py = Integer.MIN_VALUE;
						vt = (VisualObject)BrabeDex.getGameObject(_objindex[pos]);
						if (vt != null)
							py =  vt.y;
					}
					int t = _objindex[pos];
					_objindex[pos] = _objindex[unpleasant];
					_objindex[unpleasant] = t;
				}
				else
				{
					sorted = true;
				}
			}
		}
		
		for(int i = 0;i < _objindex.length ;i++)
		{
			if (_objindex[i] >= 0)
			{
				VisualObject vo =(VisualObject) BrabeDex.getGameObject(_objindex[i]);
				if (vo != null)
				{
					if (vo.getVisible() == true)
					{
						vo.onRender(dt);
					}
				}
				else
				{
					// Frees the slot of an object that is no longer in the state.
					_objindex[i] = -1;
				}
			}
		}
	}
}
