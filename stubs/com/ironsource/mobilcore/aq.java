// Stand-in for the offer-wall SDK's log level (no SDK here).
package com.ironsource.mobilcore;

public enum aq
{
	PRODUCTION
}
