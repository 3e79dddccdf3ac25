/*
 * Behaves exactly like RateListener and opens the same store page.
 */
package zallavel.photoframes.coffee;

class RateAgainListener extends RateListener
{
	RateAgainListener(SplashActivity activity)
	{
		super(activity);
	}
}
