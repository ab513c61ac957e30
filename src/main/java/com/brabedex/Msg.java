/*
 * Holds one queued message; target is either MSGSND_STATE or an object id.
 */
package com.brabedex;

/**
 * @category BrabeDex
 */
class Msg
{
	public int msg;
	public int lparam;
	public int wparam;
	public int target;
	public int sender;
	public Msg(int tar,int snd,int m,int l,int w) 
	{
		this.target = tar;
		this.sender = snd;
		this.msg = m;
		this.lparam = l;
		this.wparam = w;
	}
}
