// Stand-in for the offer-wall SDK (no SDK here): init is only accepted, and the wall shows
// nothing and at once tells the callback that it closed.
package com.ironsource.mobilcore;

import android.app.Activity;
import android.util.Log;

public class MobileCore
{
	public enum LOG_TYPE
	{
		PRODUCTION
	}
	
	public enum AD_UNITS
	{
		OFFERWALL
	}
	
	public static void init(Activity activity, String devHash, LOG_TYPE logType, AD_UNITS adUnits)
	{
		Log.i("mobilcore", "start");
	}
	
	public static void showOfferWall(Activity activity, OfferWallCallback callback)
	{
		callback.onOfferWallClosed();
	}
}
