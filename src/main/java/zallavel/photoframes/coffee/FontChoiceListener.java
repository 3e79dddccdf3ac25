/*
 * Applies one font choice. It records the index in fontIndex, loads that typeface, redraws the
 * caption with it, and closes the font dialog.
 */
package zallavel.photoframes.coffee;

import android.view.View;

class FontChoiceListener implements View.OnClickListener
{
	final CommentCaptionFontListener host;
	private final int fontIndex;
	
	FontChoiceListener(CommentCaptionFontListener host, int fontIndex)
	{
		this.host = host;
		this.fontIndex = fontIndex;
	}
	
	@Override
	public void onClick(View v)
	{
		CommentActivity activity = host.activity;
		activity.fontIndex = fontIndex;
		activity.typeface = host.fontLoader.load(fontIndex);
		activity.redrawCaption();
		activity.fontDialog.dismiss();
	}
}
