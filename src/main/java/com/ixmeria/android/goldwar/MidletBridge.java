/*
 * Android activity that hosts a MIDlet: onCreate loads shell.cMidlet by reflection and links it
 * back to this activity, then the activity lifecycle drives the MIDlet's startApp, pauseApp and
 * destroyApp, and key events go to its Display. It also starts carrier charge requests on a worker
 * thread and handles their outcome in onCharged, which updates GameRecord and moves the game to
 * MenuState through BrabeDex. Static fields (instance, screen size, asset manager, scale factors)
 * are shared with the rest of the game. The static midlet must be set in onCreate before any later
 * callback uses it.
 */
package com.ixmeria.android.goldwar;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.ixmeria.android.io.ConnectionNotFoundException;
import com.ixmeria.android.lcdui.Display;
import com.bw.csdk.ChargeHelper;
import com.bw.csdk.ChargeListener;
import com.brabedex.BrabeDex;

import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Pattern;

import logic.MenuState;

import shell.GameRecord;

public class MidletBridge extends Activity implements ChargeListener {

	 
	public static final String TAG = "Polish";
	/**
	 * Set by the constructor so static callers such as onCharged and the pay methods reach the
	 * current activity.
	 */
	public static MidletBridge instance = null;
	/**
	 * Filled in onCreate from the display metrics and read by SetScreenAdaptive.
	 */
	public static int screenWidth;
	
	public static int screenHeight;
	public static boolean sms=true;
	 public ChargeHelper chargeHelper;
	 /**
	  * True while a gold purchase started by addPay2 is pending; onCharged reads it to pick which
	  * reward to apply and then clears it.
	  */
	 public boolean    goldStor=false;
	 
	 
	 
	 /**
	  * Called by the charge helper with the result: success with a pending gold purchase adds
	  * gold, success otherwise upgrades no4 and returns to the menu, and failure either drops the
	  * pending flag or returns to the menu.
	  */
	 public void onCharged(boolean state) {
			if(state)
			{
				// goldStor marks a pending gold purchase started by addPay2
				if(instance.goldStor)
				{
					// For example 10 gold becomes 12, and write() saves it at once.
					GameRecord.gold += 2;
					GameRecord.instance().write();
					goldStor = false;
				}
				else
				{
					// Only a no4 of exactly 1 is upgraded; a later success with no4 already 2
					// changes nothing.
					if(GameRecord.no4==1){
						GameRecord.no4=2;
						GameRecord.instance().write();
						BrabeDex.popState();	
						BrabeDex.changeState(new MenuState());
					}
				}
			}
			else
			{
				if(goldStor)
				{
					goldStor=false;
				}
				else
				{
				BrabeDex.popState();	
				BrabeDex.changeState(new MenuState());
				}
			}
	 }
	
	
	/**
	 * The flag is raised before the request so the callback credits gold; without mobile data it
	 * is lowered again and the charge helper's own dialog is shown instead.
	 */
	public void addPay2()
	{
		goldStor=true;
		final ChargeHelper ch = new ChargeHelper(this);
	
    	if(ch.isMobileDataAvailable(MidletBridge.instance)) 
    	{
    	
    		
    		new Thread(new Runnable() 
    		{
    			@Override
    			public void run() 
    			{
    				
    				// Gives the worker thread a Looper, which Android requires for any Handler
    				// created on it.
    				Looper.prepare();
    				// The listener is set before the request so its result reaches onCharged.
    				ch.setChargeListener(MidletBridge.this);
    					String chargeCode = ch.getChargeCode(MidletBridge.this);
    					// The last argument is the only difference from the request made by
    					// addPay4.
    					ch.chargeRequest("0", chargeCode, "0", "200");
    			}
    		}).start();
    		
    		
    	} 
    	
    	else
    	{
    		goldStor=false;
    		ch.showOption(MidletBridge.instance);
    	}
		
	}
	
	/**
	 * Leaves goldStor as it is, so a success normally takes the no4 branch of onCharged; without
	 * mobile data it falls back to this class's own dialog.
	 */
	public  void addPay4()
	{
		final ChargeHelper ch = new ChargeHelper(this);
		
    	
    	if(ch.isMobileDataAvailable(MidletBridge.instance)) 
    	{
    	
    		
    		new Thread(new Runnable() 
    		{
    			@Override
    			public void run() 
    			{
    				Looper.prepare();
    				ch.setChargeListener(MidletBridge.this);
    				    	 String chargeCode = ch.getChargeCode(MidletBridge.this);
    				    	 ch.chargeRequest("0", chargeCode, "0", "400");
    				
    			}
    		}).start();
    		
    		
    	} 
    	
    	else
    	{
    		showOption(MidletBridge.instance);
    	}
		   	  
	}
	
	private ContentResolver contentResolver;


	
	
	@SuppressWarnings("unused")
	private boolean isMobileDataAvailable() {

		// Network.getNetworkState reports DISCONNECTED unless the access point is cmwap or cmnet,
		// so a plain Wi-Fi link does not count here.
		NetworkInfo.State stateMobile = Network.getNetworkState(this,
				ConnectivityManager.TYPE_MOBILE);
		NetworkInfo.State stateWifi = Network.getNetworkState(this,
				ConnectivityManager.TYPE_WIFI);
		return (stateMobile == NetworkInfo.State.CONNECTED)
				|| (stateWifi == NetworkInfo.State.CONNECTED);

	}

	/**
	 * The positive button opens the wireless settings and finishes the activity; the negative one
	 * returns the game to the menu. The context is cast to Activity, so passing any other kind of
	 * context fails when the button is tapped.
	 */
	public void showOption(final Context context) {
		AlertDialog.Builder b = new AlertDialog.Builder(context);
		b.setTitle("提示");
		b
				.setMessage("本操作需要访问移动网络，当前没有检测到有效的GPRS连接。点击“确定”打开网络设置，开启GPRS连接，保持WiFi处于关闭状态，并选择接入点为CMWAP。点击“取消”则取消操作。");
		b.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (which == DialogInterface.BUTTON_POSITIVE) {
					Intent intent = new Intent();
					intent.setAction(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
					((Activity) context).startActivityForResult(
							intent, 0x99);
					dialog.dismiss();
					((Activity) context).finish();
				}
			}
		});
		b.setNegativeButton("取消 ", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				
				BrabeDex.popState();	
				BrabeDex.changeState(new MenuState());
				dialog.dismiss();
			}
		});

		b.create().show();
	}
	/**
	 * Same settings prompt bound to this activity, except that cancelling finishes the activity
	 * instead of going back to the menu.
	 */
	public void showOption() {
		AlertDialog.Builder b = new AlertDialog.Builder(MidletBridge.this);
		b.setTitle("gprs");
		b.setMessage("net");
		b.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (which == DialogInterface.BUTTON_POSITIVE) {
					Intent intent = new Intent();
					intent
							.setAction(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
					startActivityForResult(intent, 0x99);
					dialog.dismiss();
					MidletBridge.this.finish();
				}
			}
		});
		b.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				MidletBridge.this.finish();
			}
		});
		b.create().show();
	}
	/**
	 * Keeps the screen on while the MIDlet's Display is shown; onResume turns it on and onStop
	 * releases it.
	 */
	public void backlightOn() {
		final Display display = Display.getDisplay(midlet);
		display.setKeepScreenOn(true);
	}

	public void backlightRelease() {
		final Display display = Display.getDisplay(midlet);
		display.setKeepScreenOn(false);
	}

	protected void setSystemProperty(String paramName, String paramValue) {
	}


	private boolean isMenuOpened;

	private boolean shuttingDown;

	private boolean suicideOnExit = true;

	private int currentScreenYOffset;

	private boolean isSoftkeyboardOpen;

	public static boolean isScreenAdaptive = false;

	public static float screen_adaptive_xoff;

	public static float screen_adaptive_yoff;

	/**
	 * Scale factors are the real screen size divided by the design size: a 960x540 screen with
	 * 480x270 gives 2.0 and 2.0. It must run after onCreate has set the screen size, or both
	 * factors are 0.
	 */
	public static final void SetScreenAdaptive(float initW, float initH) {
		isScreenAdaptive = true;

		screen_adaptive_xoff = screenWidth / initW;
		screen_adaptive_yoff = screenHeight / initH;
	}

	public static final void SetScreenNotAdaptive() {
		isScreenAdaptive = false;
	}

	@Override
	protected void onCreate(Bundle icicle) {
		
		super.onCreate(icicle);
		// Window features must be requested before any content view is set, and that only happens
		// later in onResume.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		
  	
  	 
		try {
			// Needs a public no-arg constructor; building the instance also sets
			// MIDlet.midletInstance.
			midlet = (MIDlet) Class.forName("shell.cMidlet").newInstance();
			midlet._setMidletBridge(this);
			
		} catch (Exception e) {
			e.printStackTrace();
			// If loading fails, notifyDestroyed finishes the activity and kills the process.
			notifyDestroyed();
		}
		
		// Registers this activity as an observer of the charge helper kept in the public field.
		chargeHelper = new ChargeHelper(this);
		chargeHelper.registerObserver(this);
    	
		
	}

	private boolean isAppPropertiesLoaded;

	private final HashMap<String, String> appProperties;

	public MidletBridge() {
		instance = this;
		this.appProperties = new HashMap<String, String>();
	}

	
	/**
	 * Shows a simple purchase confirmation with a single dismiss button.
	 */
	public void dialog(){
		
		AlertDialog.Builder builder = new AlertDialog.Builder(MidletBridge.this);
		builder.setMessage( "购买成功");
		builder.setTitle("提示");
		builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}
		);
		builder.create().show();	
	}
	
	
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		final Locale locale = newConfig.locale;
		final String strLocale = locale.getLanguage();
		// Passes the language code, such as "en"; setSystemProperty has an empty body here, so
		// nothing keeps it.
		setSystemProperty("microedition.locale", strLocale);

	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// Key events go to the MIDlet's Display; its return value tells Android whether the key
		// was consumed.
		return Display.getDisplay(midlet).onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(final int keyCode, final KeyEvent event) {
		return Display.getDisplay(midlet).onKeyUp(keyCode, event);
	}


	@Override
	public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
		return Display.getDisplay(midlet).onKeyMultiple(keyCode, repeatCount,
				event);
	}
	

	
	/**
	 * Shared by every lifecycle method and stays null until onCreate loads the MIDlet.
	 */
	private static MIDlet midlet;


	@Override
	protected void onPause() {
		try {
			// Errors from pauseApp are printed and swallowed so that super.onPause, which Android
			// requires, still runs.
			midlet.pauseApp();
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onPause();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		final Display display = Display.getDisplay(midlet);
		// The Display is set as the content view on every resume, and shuttingDown is cleared so a
		// later onDestroy calls destroyApp again.
		MidletBridge.this.setContentView(display);
		this.shuttingDown = false;
		display.refresh();

		// Makes the hardware volume keys control the music stream.
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// Stored before startApp so the MIDlet can load assets from its first frame.
		MidletBridge.s_asset = getAssets();
		try {
			midlet.startApp();
		} catch (Exception e) {
		}


		MidletBridge.this.backlightOn();

	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		// pauseApp runs here as well as in onPause, so the MIDlet sees it twice when the activity
		// stops.
		midlet.pauseApp();
		MidletBridge.this.backlightRelease();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		final Display display = Display.getDisplay(midlet);
		display.shutdown();
		// The shuttingDown flag ensures destroyApp runs at most once, even if notifyDestroyed
		// already started the shutdown.
		if (!this.shuttingDown) {

			this.shuttingDown = true;
			try {
				midlet.destroyApp(true);
			} catch (MIDletStateChangeException e) {
			}
		}
		// With the default true, the whole process ends here, so static state such as GameRecord
		// is rebuilt on the next launch.
		if (this.suicideOnExit) {

			int pid = android.os.Process.myPid();

			android.os.Process.killProcess(pid);
		}
	}

	public final void notifyDestroyed() {
		// Finishes the activity only once, but the process is killed on every call.
		if (!this.shuttingDown) {
			this.shuttingDown = true;
			super.finish();
		}
		int pid = android.os.Process.myPid();
		android.os.Process.killProcess(pid);
		super.onDestroy();
	}

	public final void notifyPaused() {
	}



	public final void resumeRequest() {
	}

	/**
	 * Handles tel: (digits with an optional leading plus), http and https links, and the GPS
	 * settings URL; anything else throws ConnectionNotFoundException.
	 */
	public final boolean platformRequest(String url)
			throws ConnectionNotFoundException {

		if (url == null) {
			throw new IllegalArgumentException(
					"Parameter 'url' must not be null.");
		} else if ("".equals(url)) {
			// an empty url is ignored
		} else if (url.startsWith("tel:")) {
			// Strips the four-character "tel:" prefix: "tel:+123" becomes "+123", which passes the
			// check, while "tel:12-34" throws.
			final String telephoneNumber = url.substring(4);

			if (!Pattern.compile("\\+?\\d+").matcher(telephoneNumber)
					.matches()) {
				throw new ConnectionNotFoundException(
						"The telephone number '"
								+ telephoneNumber
								+ "' is malformed. It must be described by the regular expression '\\+?\\d+'");
			}


			Intent i = new Intent();
			i.setAction(Intent.ACTION_DIAL);
			Uri numberUri = Uri.parse("tel:" + telephoneNumber);
			i.setData(numberUri);
			startActivity(i);
		} else if (url.startsWith("http:") || url.startsWith("https:")) {
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);

		} else if (url.startsWith("device://show/settings/gps")) {
			Intent intent = new Intent(
					Settings.ACTION_LOCATION_SOURCE_SETTINGS);
			startActivity(intent);
		} else {
			throw new ConnectionNotFoundException("The url '" + url
					+ "' can not behandled. The url scheme is not supported");
		}

		// Every branch that does not throw ends here, so the result is false.
		return false;
	}


	public void onSizeChanged(final int width, final int height) {
	}

	public void switchInputMethod() {
		// Opens the system picker for choosing the input method.
		InputMethodManager inputMgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMgr.showInputMethodPicker();
	}

	/**
	 * Null until the first onResume assigns it.
	 */
	public static AssetManager s_asset = null;

	/**
	 * With false, onDestroy returns without killing the process; notifyDestroyed kills it either
	 * way.
	 */
	public void setSuicideOnExit(boolean value) {
		this.suicideOnExit = value;
	}
	
}
