/*
 * Finishes the activity held by the RateNoThanksListener that made it, once the offer wall closes.
 */
package zallavel.photoframes.coffee;

import com.ironsource.mobilcore.OfferWallCallback;

class RateNoThanksCallback implements OfferWallCallback
{
	final RateNoThanksListener host;
	
	RateNoThanksCallback(RateNoThanksListener host)
	{
		this.host = host;
	}
	
	@Override
	public void onOfferWallClosed()
	{
		host.activity.finish();
	}
}
