package zallavel.photoframes.coffee;

import android.app.Dialog;
import android.view.View;

import com.ironsource.mobilcore.am;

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
		// The dialog is dismissed before am.a runs with the callback.
		dialog.dismiss();
		am.a(activity, new RateNoThanksCallback(this));
	}
}
