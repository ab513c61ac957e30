/*
 * Holds one batch's clear flag, time and a private copy of the given wolves array.
 */
package logic.data;

class Batch
{
	public boolean Clear;
	public int Time;
	public int[] Wolves;
	
	public Batch(boolean clear, int time, int[] wolves)
	{
		Clear = clear;
		Time = time;
		Wolves = new int[wolves.length];
		for (int i=0; i<wolves.length; i++)
		{
			Wolves[i] = wolves[i];
		}		
	}
}
