/*
 * Shows SecondLanding's interstitial as soon as it finishes loading. A failed load does nothing,
 * so no ad appears.
 */
package zallavel.photoframes.coffee;

import com.google.android.gms.ads.AdListener;

class InterstitialAdListener extends AdListener
{
	final SecondLanding landing;
	
	InterstitialAdListener(SecondLanding landing)
	{
		this.landing = landing;
	}
	
	@Override
	public void onAdLoaded() 
	{
		landing.showInterstitial();
	}
	
	@Override
	public void onAdFailedToLoad(int errorCode)
	{
	}
}
