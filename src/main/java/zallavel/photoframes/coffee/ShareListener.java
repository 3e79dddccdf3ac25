/*
 * Shares the app's store link as plain text through the system chooser, so the user picks the
 * sending app. The link is built from packageName each time the button is tapped.
 */
package zallavel.photoframes.coffee;

import android.content.Intent;
import android.view.View;

class ShareListener implements View.OnClickListener
{
	final SplashActivity activity;
	
	ShareListener(SplashActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_TEXT, "Put your photos in coffee mug frames: https://play.google.com/store/apps/details?id=" + SplashActivity.packageName);
		activity.startActivity(Intent.createChooser(share, "Share app"));
	}
}
