package com.brabedex;

/**
 * @category BrabeDex
 */
public interface UniDefine {
	/**
	 * Negative so sender codes stay apart from the non-negative ids objects receive.
	 */
	public static final int MSGSND_UNKNOWN = -1;
	public static final int MSGSND_SYSTEM = -2;
	public static final int MSGSND_LOGIC = -3;
	public static final int MSGSND_STATE = -4;
	
	/**
	 * Depth of the state stack created in startBrabeDex.
	 */
	public static final int STATE_STACKSIZE = 8;
}
