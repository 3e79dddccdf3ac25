/*
 * Turns each move of the size bar, whether by touch or by code, into a new caption size and
 * redraws the caption.
 */
package zallavel.photoframes.coffee;

import android.widget.SeekBar;

class CaptionSizeSeekListener implements SeekBar.OnSeekBarChangeListener
{
	final CommentActivity activity;
	
	CaptionSizeSeekListener(CommentActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{
		// Progress 0..140 maps to sizes 10..150; for example, progress 90 gives 100.
		activity.captionSize = progress + CommentCaptionSizeListener.MIN_SIZE;
		activity.redrawCaption();
	}
	
	@Override
	public void onStartTrackingTouch(SeekBar seekBar)
	{
	}
	
	@Override
	public void onStopTrackingTouch(SeekBar seekBar)
	{
	}
}
