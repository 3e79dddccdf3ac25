/*
 * Copies the edited text into captionText exactly as typed, even when empty. It then redraws the
 * caption and closes the caption dialog.
 */
package zallavel.photoframes.coffee;

import android.view.View;

class CommentTextOkListener implements View.OnClickListener
{
	final CommentAddCaptionListener host;
	
	CommentTextOkListener(CommentAddCaptionListener host)
	{
		this.host = host;
	}
	
	@Override
	public void onClick(View v)
	{
		CommentActivity activity = host.activity;
		activity.captionText = host.captionEdit.getText().toString();
		activity.redrawCaption();
		activity.textDialog.dismiss();
	}
}
