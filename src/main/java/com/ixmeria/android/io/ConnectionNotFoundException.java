/*
 * An IOException subtype that only passes its message on to IOException.
 */
package com.ixmeria.android.io;

import java.io.IOException;

public class ConnectionNotFoundException extends IOException {

	public ConnectionNotFoundException(String message) {
		super(message);
	}

}
