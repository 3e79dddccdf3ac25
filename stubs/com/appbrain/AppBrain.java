// Stand-in for the AppBrain ad SDK (no ad network here): showInterstitial only logs.
package com.appbrain;

import android.content.Context;
import android.util.Log;

public class AppBrain
{
	private static final AdService ADS = new AdService();
	
	public static AdService getAds()
	{
		return ADS;
	}
	
	public static class AdService
	{
		public void showInterstitial(Context context)
		{
			Log.i("appbrain", "interstitial");
		}
	}
}
