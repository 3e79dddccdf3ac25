/*
 * Hands a tap on the share button to CommentActivity.shareImage, which does all the work.
 */
package zallavel.photoframes.coffee;

import android.view.View;

class CommentShareListener implements View.OnClickListener
{
	final CommentActivity activity;
	
	CommentShareListener(CommentActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		activity.shareImage();
	}
}
