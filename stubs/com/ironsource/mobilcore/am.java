// Stand-in for the offer-wall SDK (no SDK here): the start is only accepted, and the wall shows
// nothing and at once tells the callback that it closed.
package com.ironsource.mobilcore;

import android.app.Activity;
import android.util.Log;

public class am
{
	public static void a(Activity activity, String devHash, aq logLevel, ap adUnits)
	{
		Log.i("mobilcore", "start");
	}
	
	public static void a(Activity activity, OfferWallCallback callback)
	{
		callback.onOfferWallClosed();
	}
}
