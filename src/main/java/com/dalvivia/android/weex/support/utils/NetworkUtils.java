/*
 * Maps the device's active network to an int code. It returns -1 when there is no context or
 * connectivity service and 0 when no network is connected. Wi-Fi gives 1, mobile gives 2, and any
 * other type comes back as the raw ConnectivityManager type.
 */
package com.dalvivia.android.weex.support.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public abstract class NetworkUtils
{
	public static int getNetworkType(Context context)
	{
		int netType = -1;
		if (context != null)
		{
			ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (connMgr != null)
			{
				NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
				if (networkInfo == null || !networkInfo.isConnected())
				{
					netType = 0;
				}
				else
				{
					int nType = networkInfo.getType();
					// other connection types are returned unchanged
					netType = nType;
					if (nType == ConnectivityManager.TYPE_WIFI)
					{
						netType = 1;
					}
					else if (nType == ConnectivityManager.TYPE_MOBILE)
					{
						netType = 2;
					}
				}
			}
		}
		return netType;
	}
}
