// Stand-in for the offer-wall SDK's ad units (no SDK here).
package com.ironsource.mobilcore;

public enum ap
{
	OFFERWALL
}
