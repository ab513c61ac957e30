/*
 * Checked exception that startApp and destroyApp may throw; the bridge catches it around those
 * calls.
 */
package com.ixmeria.android.goldwar;

public class MIDletStateChangeException extends Exception {

	public MIDletStateChangeException() {

	}

	public MIDletStateChangeException(String message) {
		super(message);
	}

}
