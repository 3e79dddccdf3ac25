/*
 * Opens CommentActivity's caption dialog with the current captionText already in it, so the user
 * edits the caption rather than retyping it. The dialog goes in textDialog and the box in
 * captionEdit, where CommentTextOkListener reads them. OK is the only button.
 */
package zallavel.photoframes.coffee;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

class CommentAddCaptionListener implements View.OnClickListener
{
	final CommentActivity activity;
	EditText captionEdit;
	
	CommentAddCaptionListener(CommentActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		activity.textDialog = new Dialog(activity);
		activity.textDialog.setTitle("Caption");
		
		LinearLayout ll = new LinearLayout(activity);
		ll.setOrientation(LinearLayout.VERTICAL);
		
		captionEdit = new EditText(activity);
		captionEdit.setText(activity.captionText);
		ll.addView(captionEdit);
		
		Button ok = new Button(activity);
		ok.setText("OK");
		ok.setOnClickListener(new CommentTextOkListener(this));
		ll.addView(ok);
		
		activity.textDialog.setContentView(ll);
		activity.textDialog.show();
	}
}
