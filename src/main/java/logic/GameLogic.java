/*
 * Holds the play session's shared state in static fields: the level and its Stage, the object IDs
 * of the hero, background and progress display, and fixed tables of sheep and wolf IDs with their
 * counts. initGame must run first, because it allocates the tables that the register methods and
 * reorderRole use.
 */
package logic;

import com.brabedex.BrabeDex;
import com.brabedex.VisualObject;

import logic.data.Stage;

public class GameLogic
{
	public static int level=1;
	
	
	public static boolean isbutton = false;
	
	public static boolean allclear = false;
	public static boolean returning = false;
	
	public static int ID_hero;
	public static int ID_bg;
	public static int ID_progress;
	
	
	/**
	 * Each slot holds an object ID; -1 marks a free slot.
	 */
	public static int[] ID_sheeps;
	public static int sheep_count;
	
	public static int[] ID_wolves;
	public static int wolf_count;
	
	public static int resource;
	
	public static boolean showstage=false;

	public final static int MAX_SHEEP = 20;
	public final static int MAX_WOLF = 20;

	
	public static Stage stage;
	
	/**
	 * Loads the Stage for the current level and empties both tables, so any earlier registrations
	 * are lost.
	 */
	public static void initGame()
	{
		stage = Stage.getStage(level);
		
		int i;
		ID_sheeps = new int[MAX_SHEEP];
		sheep_count = 0;
		for(i=0;i<MAX_SHEEP;++i)
		{
			ID_sheeps[i] = -1;
		}
		ID_wolves = new int[MAX_WOLF];
		wolf_count = 0;
		for(i=0;i<MAX_WOLF;++i)
		{
			ID_wolves[i] = -1;
		}
		ID_hero = -1;
		
		
		resource = 0;
		
	}
	
	/**
	 * Each pass finds the first adjacent pair that is out of order. It moves the left element to
	 * the index equal to the number of other slots with a larger x, stepping past equal values,
	 * and swaps. Passes repeat until no pair is out of order. Slots with no object count as
	 * Integer.MIN_VALUE, so they collect at the end.
	 */
	public static void reorderRole()
	{
		boolean sorted = false;
		
		while(!sorted)
		{
			int unpleasant = -1;
			int uny = Integer.MIN_VALUE;
			
			for(int i=0;i<19;++i)
			{
				VisualObject vo1 = (VisualObject)BrabeDex.getGameObject(ID_sheeps[i]);
				VisualObject vo2 = (VisualObject)BrabeDex.getGameObject(ID_sheeps[i+1]);
				int y1 = Integer.MIN_VALUE;
				int y2 = Integer.MIN_VALUE;
				if(vo1!=null)
				{
					y1 = vo1.x;
				}
				if(vo2!=null)
				{
					y2 = vo2.x;
				}
				if(y2>y1){
					unpleasant=i;
					uny = y1;
					break;
				}
			}	
			
			// Example with sheep x values 3,5,4: pair 0 is out of order and uny is 3. Two others
			// are larger, so slots 0 and 2 swap, giving 4,5,3. The next pass gives 5,4,3.
			if(unpleasant>=0){
				int pos = 0;
				for(int i=0;i<19;++i)
				{
					if(i!=unpleasant)
					{
						VisualObject vo1 = (VisualObject)BrabeDex.getGameObject(ID_sheeps[i]);
						int y = Integer.MIN_VALUE;
						if(vo1!=null)
						{
							y = vo1.x;
						}
						if(y>uny){
							pos++;
						}
					}
				}
				
				int py = Integer.MIN_VALUE;
				VisualObject vt = (VisualObject)BrabeDex.getGameObject(ID_sheeps[pos]);
				if(vt!=null)
				{
					py = vt.x;
				}
				
				// Moves the target past slots holding the same x, so the swap doesn't just trade
				// equal values.
				while(py == uny){
					pos++;
					py = Integer.MIN_VALUE;
					VisualObject vtt = (VisualObject)BrabeDex.getGameObject(ID_sheeps[pos]);
					if(vtt!=null)
					{
						py = vtt.x;
					}
				}
				
				int t = ID_sheeps[pos];
				ID_sheeps[pos] = ID_sheeps[unpleasant];
				ID_sheeps[unpleasant] = t;
			}
			else{
				sorted = true;
			}
			
		}//sort sheep by x decrease
		
		boolean wsorted = false;
		
		while(!wsorted)
		{
			int unpleasant = -1;
			// Missing wolves count as Integer.MAX_VALUE, so under the ascending order they also
			// collect at the end.
			int uny = Integer.MAX_VALUE;
			
			for(int i=0;i<19;++i)
			{
				VisualObject vo1 = (VisualObject)BrabeDex.getGameObject(ID_wolves[i]);
				VisualObject vo2 = (VisualObject)BrabeDex.getGameObject(ID_wolves[i+1]);
				int y1 = Integer.MAX_VALUE;
				int y2 = Integer.MAX_VALUE;
				if(vo1!=null)
				{
					y1 = vo1.x;
				}
				if(vo2!=null)
				{
					y2 = vo2.x;
				}
				if(y2<y1){
					unpleasant=i;
					uny = y1;
					break;
				}
			}	
			
			if(unpleasant>=0){
				int pos = 0;
				for(int i=0;i<19;++i)
				{
					if(i!=unpleasant)
					{
						VisualObject vo1 = (VisualObject)BrabeDex.getGameObject(ID_wolves[i]);
						int y = Integer.MAX_VALUE;
						if(vo1!=null)
						{
							y = vo1.x;
						}
						if(y<uny){
							pos++;
						}
					}
				}
				
				int py = Integer.MAX_VALUE;
				VisualObject vt = (VisualObject)BrabeDex.getGameObject(ID_wolves[pos]);
				if(vt!=null)
				{
					py = vt.x;
				}
				
				while(py == uny){
					pos++;
					py = Integer.MAX_VALUE;
					VisualObject vtt = (VisualObject)BrabeDex.getGameObject(ID_wolves[pos]);
					if(vtt!=null)
					{
						py = vtt.x;
					}
				}
				
				int t = ID_wolves[pos];
				ID_wolves[pos] = ID_wolves[unpleasant];
				ID_wolves[unpleasant] = t;
			}
			else{
				wsorted = true;
			}
			
		}//sort wolves by x increase
		
	}	
	

	
	/**
	 * Fills the first negative slot. When the table is full, the id is dropped and the count is
	 * unchanged. The same id can be stored twice.
	 */
	public static void regSheep(int id)
	{
		for(int i=0;i<MAX_SHEEP;++i)
		{
			if(ID_sheeps[i]<0){
				ID_sheeps[i] = id;
				sheep_count++;
				break;
			}
		}
	}
	
	/**
	 * Clears only the first matching slot; an absent id changes nothing.
	 */
	public static void unregSheep(int id)
	{
		for(int i=0;i<MAX_SHEEP;++i)
		{
			if(ID_sheeps[i]==id){
				ID_sheeps[i] = -1;
				sheep_count--;
				break;
			}
		}
	}
	
	public static void regWolf(int id)
	{
		for(int i=0;i<MAX_WOLF;++i)
		{
			if(ID_wolves[i]<0){
				ID_wolves[i] = id;
				wolf_count++;
				break;
			}
		}
	}
	
	public static void unregWolf(int id)
	{
		for(int i=0;i<MAX_WOLF;++i)
		{
			if(ID_wolves[i]==id){
				ID_wolves[i] = -1;
				wolf_count--;
				break;
			}
		}
	}
	
	
}
