/*
 * Records "Never" under "rating" in the preferences file named by packageName, then closes the
 * dialog and finishes SplashActivity.
 */
package zallavel.photoframes.coffee;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

class RateNeverListener implements View.OnClickListener
{
	final SplashActivity activity;
	private final Dialog dialog;
	
	RateNeverListener(SplashActivity activity, Dialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v)
	{
		// Stored where showRateDialog reads it, so the prompt does not show again.
		activity.getSharedPreferences(SplashActivity.packageName, Activity.MODE_PRIVATE).edit().putString("rating", "Never").commit();
		// commit writes synchronously, so the answer is stored before the screen ends.
		dialog.dismiss();
		activity.finish();
	}
}
