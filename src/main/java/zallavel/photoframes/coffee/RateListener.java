/*
 * The base for the rating buttons. It opens the app's store page, with SplashActivity.packageName
 * read at tap time.
 */
package zallavel.photoframes.coffee;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class RateListener implements View.OnClickListener
{
	final SplashActivity activity;
	
	RateListener(SplashActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		// Opens the app's store page, as the menu's action_rate does.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + SplashActivity.packageName)));
	}
}
