/*
 * Opens an AmbilWarna colour picker on a click, seeded with the activity's current caption colour,
 * and hands the picked colour to a ColorPickListener built around this listener.
 */
package zallavel.photoframes.coffee;

import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

class CaptionColorListener implements View.OnClickListener
{
	final CommentActivity activity;
	
	CaptionColorListener(CommentActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		AmbilWarnaDialog dialog = new AmbilWarnaDialog(activity, activity.captionColor, new ColorPickListener(this));
		dialog.show();
	}
}
