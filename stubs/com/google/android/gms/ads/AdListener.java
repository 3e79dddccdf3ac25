// Stand-in for the ad SDK's listener (no ad network here): the app's ad listeners extend it.
package com.google.android.gms.ads;

public abstract class AdListener
{
	public void onAdLoaded()
	{
	}
	
	public void onAdFailedToLoad(int errorCode)
	{
	}
}
