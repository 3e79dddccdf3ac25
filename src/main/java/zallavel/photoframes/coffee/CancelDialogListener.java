/*
 * Cancels the dialog held by the host's landing field on a click, reaching it through
 * AddCaptionListener.
 */
package zallavel.photoframes.coffee;

import android.view.View;

class CancelDialogListener implements View.OnClickListener
{
	final AddCaptionListener host;
	
	CancelDialogListener(AddCaptionListener host)
	{
		this.host = host;
	}
	
	@Override
	public void onClick(View v)
	{
		host.landing.dialog.cancel();
	}
}
