package com.ixmeria.android.goldwar;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Network 
{
	// only networks on the cmwap or cmnet access point count as available
	public static NetworkInfo.State getNetworkState(Context ctx,int networkType) 
	{
		ConnectivityManager cm = (ConnectivityManager)ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getNetworkInfo(networkType);
		// A network type the device lacks has no info and counts as disconnected.
		if(info != null && info.getExtraInfo() != null && (info.getExtraInfo().equalsIgnoreCase("cmwap") || info.getExtraInfo().equalsIgnoreCase("cmnet")))
		{
			return info.getState();
		}
		return NetworkInfo.State.DISCONNECTED;
	}
}
