/*
 * Runs when OK is tapped in the caption dialog. It captures mainFrame into the shared static
 * photoBitmap, closes the dialog, and then starts CommentActivity with the typed text as
 * "CaptionText".
 */
package zallavel.photoframes.coffee;

import android.content.Intent;
import android.view.View;

class CaptionOkListener implements View.OnClickListener
{
	final AddCaptionListener host;
	
	CaptionOkListener(AddCaptionListener host)
	{
		this.host = host;
	}
	
	@Override
	public void onClick(View v)
	{
		SecondLanding landing = host.landing;
		// The framed photo becomes CommentActivity's background.
		SecondLanding.photoBitmap = landing.captureView(landing.mainFrame);
		landing.dialog.dismiss();
		Intent intent = new Intent(landing, CommentActivity.class);
		intent.putExtra("CaptionText", host.captionEdit.getText().toString());
		landing.startActivity(intent);
	}
}
