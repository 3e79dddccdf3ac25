// Stand-in for the offer-wall SDK's callback (no SDK here): told when the wall closes.
package com.ironsource.mobilcore;

public interface OfferWallCallback
{
	void onOfferWallClosed();
}
