/*
 * Abstract base for the game's MIDlet: subclasses implement startApp, pauseApp and destroyApp,
 * which the bridge activity calls, while notifyDestroyed and platformRequest pass through to the
 * MidletBridge stored by _setMidletBridge, so that setter must run before either is called.
 */
package com.ixmeria.android.goldwar;

import com.ixmeria.android.io.ConnectionNotFoundException;

import java.util.HashMap;

public abstract class MIDlet {

	public static final String TAG = "Polish";
	private final HashMap<String, String> appProperties;
	private boolean isAppPropertiesLoaded;
	private MidletBridge _bridge;
	/**
	 * Holds the most recently constructed MIDlet, set in the constructor.
	 */
	public static MIDlet midletInstance = null;

	protected MIDlet() {
		midletInstance = this;
		this.appProperties = new HashMap<String, String>();
	}
	
	protected void setSystemProperty(String paramName, String paramValue) {
	}

	protected abstract void startApp() throws MIDletStateChangeException;

	protected abstract void pauseApp();

	protected abstract void destroyApp(boolean unconditional)
			throws MIDletStateChangeException;

	public final void notifyDestroyed() {
		_bridge.notifyDestroyed();
	}

	public final void notifyPaused() {
	}

	public final String getAppProperty(String key) {
		// Nothing in this class writes the map.
		return this.appProperties.get(key);
	}



	public final void resumeRequest() {
	}


	public final boolean platformRequest(String url)
			throws ConnectionNotFoundException {

		return this._bridge.platformRequest(url);
	}


	public final int checkPermission(String permission) {
		// Returns -1 for every permission.
		return -1;
	}

	

	public MidletBridge _getMidletBridge() {
		return this._bridge;
	}
	
	public void _setMidletBridge(MidletBridge midletBridge) {
		this._bridge = midletBridge;
	}

}
