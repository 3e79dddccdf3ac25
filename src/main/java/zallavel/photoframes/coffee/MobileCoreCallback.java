/*
 * Finishes SplashActivity once the offer wall is closed, so closing the wall also closes that
 * screen.
 */
package zallavel.photoframes.coffee;

import com.ironsource.mobilcore.OfferWallCallback;

class MobileCoreCallback implements OfferWallCallback
{
	final SplashActivity activity;
	
	MobileCoreCallback(SplashActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onOfferWallClosed()
	{
		activity.finish();
	}
}
