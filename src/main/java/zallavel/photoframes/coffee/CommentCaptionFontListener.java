/*
 * Builds a dialog with one button for each entry of FontLoader.NAMES. Each button passes its index
 * to a FontChoiceListener. The dialog goes in CommentActivity.fontDialog so that a choice can
 * close it. One FontLoader is made per listener and shared by all its buttons.
 */
package zallavel.photoframes.coffee;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

class CommentCaptionFontListener implements View.OnClickListener
{
	final CommentActivity activity;
	final FontLoader fontLoader;
	
	CommentCaptionFontListener(CommentActivity activity)
	{
		this.activity = activity;
		fontLoader = new FontLoader(activity);
	}
	
	@Override
	public void onClick(View v)
	{
		activity.fontDialog = new Dialog(activity);
		activity.fontDialog.setTitle("Font");
		
		LinearLayout ll = new LinearLayout(activity);
		ll.setOrientation(LinearLayout.VERTICAL);
		for (int i = 0; i < FontLoader.NAMES.length; i++)
		{
			Button b = new Button(activity);
			b.setText(FontLoader.NAMES[i]);
			b.setOnClickListener(new FontChoiceListener(this, i));
			ll.addView(b);
		}
		
		activity.fontDialog.setContentView(ll);
		activity.fontDialog.show();
	}
}
