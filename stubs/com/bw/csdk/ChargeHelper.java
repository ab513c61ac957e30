/*
 * Stand-in for the carrier billing SDK, which no registry serves: see README. It charges
 * nothing and answers unpaid; only a test's own call may set paid.
 */
package com.bw.csdk;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ChargeHelper {

	/** What a charge request answers. No main code sets it. */
	public static boolean paid = false;

	private ChargeListener _listener;

	public ChargeHelper(Context context) {
	}

	public void registerObserver(ChargeListener listener) {
		_listener = listener;
	}

	public void setChargeListener(ChargeListener listener) {
		_listener = listener;
	}

	public boolean isMobileDataAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		return info != null && info.isConnected();
	}

	public String getChargeCode(Context context) {
		return context.getPackageName();
	}

	public void chargeRequest(String type, String chargeCode, String index, String price) {
		if (_listener != null)
			_listener.onCharged(paid);
	}

	public void showOption(Context context) {
		new AlertDialog.Builder(context)
				.setMessage("No mobile data connection was found.")
				.setPositiveButton(android.R.string.ok, null)
				.create().show();
	}

}
