/*
 * Hands a tap on the save button to CommentActivity.saveImage, which does all of the saving.
 */
package zallavel.photoframes.coffee;

import android.view.View;

class CommentSaveListener implements View.OnClickListener
{
	final CommentActivity activity;
	
	CommentSaveListener(CommentActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		// Passes true so the success toast shows after saving.
		activity.saveImage(true);
	}
}
