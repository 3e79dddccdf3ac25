/*
 * Lets SplashActivity run showInterstitial from a posted task.
 */
package zallavel.photoframes.coffee;

class StartDelayRunnable implements Runnable
{
	final SplashActivity activity;
	
	StartDelayRunnable(SplashActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void run()
	{
		activity.showInterstitial();
	}
}
