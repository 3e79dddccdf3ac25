/*
 * Closes the rating dialog and then opens the store page as RateListener does.
 */
package zallavel.photoframes.coffee;

import android.app.Dialog;
import android.view.View;

class RateFiveStarListener extends RateListener
{
	private final Dialog dialog;
	
	RateFiveStarListener(SplashActivity activity, Dialog dialog)
	{
		super(activity);
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v)
	{
		// The dialog is dismissed before the store opens, so it is not left behind.
		dialog.dismiss();
		super.onClick(v);
	}
}
