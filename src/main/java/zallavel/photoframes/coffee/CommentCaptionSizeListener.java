/*
 * Opens a dialog that holds only a seek bar for the caption size. The bar and the dialog are kept
 * in CommentActivity, and the bar's changes go to CaptionSizeSeekListener.
 */
package zallavel.photoframes.coffee;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

class CommentCaptionSizeListener implements View.OnClickListener
{
	/**
	 * The bar's 0 is this size, since a caption of size 0 is 0 px tall and cannot be drawn.
	 */
	static final int MIN_SIZE = 10;
	
	final CommentActivity activity;
	
	CommentCaptionSizeListener(CommentActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		activity.sizeDialog = new Dialog(activity);
		activity.sizeDialog.setTitle("Caption size");
		
		activity.seekBar = new SeekBar(activity);
		// A max of 140 above the offset lets the size reach 150.
		activity.seekBar.setMax(150 - MIN_SIZE);
		// The bar starts at the current size minus the offset, so a size of 50 starts it at 40.
		activity.seekBar.setProgress((int) activity.captionSize - MIN_SIZE);
		activity.seekBar.setOnSeekBarChangeListener(new CaptionSizeSeekListener(activity));
		
		activity.sizeDialog.setContentView(activity.seekBar);
		activity.sizeDialog.show();
	}
}
