/*
 * Handles the rate dialog's no-thanks button. It opens the MobileCore offer wall over the splash
 * activity, with a RateNoThanksCallback that holds this listener.
 */
package zallavel.photoframes.coffee;

import android.app.Dialog;
import android.view.View;

import com.ironsource.mobilcore.MobileCore;

class RateNoThanksListener implements View.OnClickListener
{
	final SplashActivity activity;
	private final Dialog dialog;
	
	RateNoThanksListener(SplashActivity activity, Dialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v)
	{
		// The dialog is dismissed before the offer wall shows.
		dialog.dismiss();
		MobileCore.showOfferWall(activity, new RateNoThanksCallback(this));
	}
}
