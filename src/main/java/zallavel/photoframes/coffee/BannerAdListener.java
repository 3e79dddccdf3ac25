/*
 * When an ad loads, SecondLanding's banner view is shown. When loading fails, it is set to GONE,
 * so it takes no space in the layout.
 */
package zallavel.photoframes.coffee;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class BannerAdListener extends AdListener
{
	final SecondLanding landing;
	
	BannerAdListener(SecondLanding landing)
	{
		this.landing = landing;
	}
	
	@Override
	public void onAdLoaded() 
	{
		landing.adView.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void onAdFailedToLoad(int errorCode)
	{
		landing.adView.setVisibility(View.GONE);
	}
}
