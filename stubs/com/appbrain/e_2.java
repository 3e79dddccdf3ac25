// Stand-in for the ad SDK's interstitial (no ad network here): a(Context) only logs.
package com.appbrain;

import android.content.Context;
import android.util.Log;

public class e_2
{
	private static final e_2 INSTANCE = new e_2();
	
	public static e_2 a()
	{
		return INSTANCE;
	}
	
	public void a(Context context)
	{
		Log.i("appbrain", "interstitial");
	}
}
