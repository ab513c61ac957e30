/*
 * Runs a single game engine instance that keeps a stack of states, a queue of posted messages and
 * a running flag, all reached through static methods once startBrabeDex has set the instance.
 * Pushing, popping or changing a state calls the states' onLeave, onDestroy and onEnter hooks and
 * drops any queued messages. Send methods deliver at once to the top state or one of its objects,
 * while post methods queue a message that updateFrame delivers on the next frame before the
 * state's onFrame, update and render. updateFrame returns false after exitGame or once the stack
 * is empty.
 */
package com.brabedex;

import com.brabedex.util.AStack;
import com.brabedex.util.IAQueue;

/**
 * @category BrabeDex
 */
public class BrabeDex implements UniDefine{
	private IAQueue _msgqueue;
	private AStack _states;
	private boolean _gameflag;
	/**
	 * Number of queued messages still to deliver this frame; state changes set it to zero, so
	 * updateFrame's delivery loop stops after the queue is cleared.
	 */
	private int _msgcounter;
	
	private static BrabeDex _ins;
	
	
	/**
	 * Must run before any other static call, since they all read _ins; the initial state gets its
	 * onEnter through pushState.
	 */
	public static boolean startBrabeDex(State istate)
	{
		_ins = new BrabeDex();
		_ins._states = new AStack(STATE_STACKSIZE);
		_ins._gameflag = true;
		_ins._msgqueue = new IAQueue();
		pushState(istate);
		return true;
	}
	
	public static State peekState()
	{
		return (State)_ins._states.peek();
	}
	
	public static boolean pushState(State pstate)
	{		
		// The covered state gets only onLeave, not onDestroy; it stays on the stack and is entered
		// again when popState exposes it.
		if (peekState() != null)
			peekState().onLeave();
		_ins._msgqueue.clear();
		_ins._msgcounter = 0;
		boolean ret = _ins._states.push(pstate);
		if (ret)
			pstate.onEnter();
		return ret;
	}
	
	public static boolean popState()
	{
		if (peekState() != null)
		{
			peekState().onLeave();
			peekState().onDestroy();
			_ins._states.pop();
			_ins._msgqueue.clear();
			_ins._msgcounter = 0;
			// The revealed state is entered only after the queue is cleared, so messages posted
			// for the destroyed state never reach it.
			if (peekState() != null)
				peekState().onEnter();
			return true;
		}
		return false;
	}
	
	public static boolean changeState(State nstate)
	{
		boolean ret;
		if (peekState() != null)
		{
			peekState().onLeave();
			peekState().onDestroy();
			_ins._states.pop();
			ret = true;
		}else
		{
			ret = false;
		}
		// On an empty stack nothing is pushed; the result reports only whether an old state was
		// replaced, not whether the push worked.
		if (ret)
		{
			_ins._msgqueue.clear();
			_ins._msgcounter = 0;
			boolean nret = _ins._states.push(nstate);
			if(nret)
				nstate.onEnter();
			}
		return ret;
	}
	
	public static void sendStateMessage(int sender,int msg, int lparam, int wparam)
	{
		// Delivered at once; with no state on the stack this throws NullPointerException.
		peekState().onMessage( sender, msg,  lparam,  wparam);
	}
	
	public static void postStateMessage(int sender,int msg, int lparam, int wparam)
	{
		// MSGSND_STATE as the target tells updateFrame to deliver to the state rather than to an
		// object.
		Msg m = new Msg(MSGSND_STATE, sender, msg,  lparam,  wparam);
		_ins._msgqueue.push(m);
	}
	
	public static void sendObjectMessage(int target,int sender,int msg, int lparam, int wparam)
	{
		GameObject tar = peekState().getGameObject(target);
		// Ids with no object are ignored.
		if (tar != null)
			tar.onMessage(sender, msg,  lparam,  wparam);
	}
	
	public static void postObjectMessage(int target,int sender,int msg, int lparam, int wparam)
	{
		Msg m = new Msg(target, sender, msg,  lparam,  wparam);
		_ins._msgqueue.push(m);
	}
	
	public static int addGameObject(GameObject go)
	{
		return peekState().addGameObject(go);
	}
	
	public static int addVisualObject(VisualObject vo,int layer)
	{
		return peekState().addVisualObject(vo, layer);
	}
	
	public static void deleteGameObject(int id)
	{
		peekState().deleteGameObject(id);
	}
	
	public static GameObject getGameObject(int id)
	{
		return peekState().getGameObject(id);
	}
	
	public static void exitGame()
	{
		_ins._gameflag = false;
	}
	
	public static BrabeDex getInstance()
	{
		return _ins;
	}
	
	public boolean updateFrame(long dt)
	{
		if (peekState() != null)
		{

			// Only messages queued now are delivered; if 3 are queued and a handler posts 2 more,
			// the 3 go out now and the 2 wait for the next frame.
			_msgcounter = _msgqueue.size();
			while(_msgcounter > 0)
			{
				Msg m = (Msg)_msgqueue.pop();
				if (m != null){
					if (m.target == MSGSND_STATE)
						sendStateMessage(m.sender, m.msg, m.lparam, m.wparam);
					else
						sendObjectMessage(m.target, m.sender, m.msg, m.lparam, m.wparam);
					_msgcounter--;
				}

				
			}

				// Checked again before each hook, because a message handler or an earlier hook may
				// have popped the last state.
				if (peekState() != null)
					peekState().onFrame(dt);
				if (peekState() != null)
					peekState().update(dt);
				if (peekState() != null)
					peekState().render(dt);

		}
		else
		{
			_gameflag = false;
		}
		return _gameflag;
	}
	
	public void pauseGame()
	{
		if (_states.peek() != null)
		{
			((State)_states.peek()).onPause();
		}
	}
	
	public void resumeGame()
	{
		if (_states.peek() != null)
		{
			((State)_states.peek()).onResume();
		}
	}
}
