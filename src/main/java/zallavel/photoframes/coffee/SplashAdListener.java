/*
 * Calls SplashActivity.showInterstitial as soon as the ad has loaded.
 */
package zallavel.photoframes.coffee;

import com.google.android.gms.ads.AdListener;

class SplashAdListener extends AdListener
{
	final SplashActivity activity;
	
	SplashAdListener(SplashActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onAdLoaded() 
	{
		activity.showInterstitial();
	}
}
