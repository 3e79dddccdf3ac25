/*
 * Receives the colour picker's answer. OK stores the chosen colour in CommentActivity.captionColor
 * and redraws the caption at once.
 */
package zallavel.photoframes.coffee;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorPickListener implements AmbilWarnaDialog.OnAmbilWarnaListener
{
	final CaptionColorListener host;
	
	ColorPickListener(CaptionColorListener host)
	{
		this.host = host;
	}
	
	@Override
	public void onOk(AmbilWarnaDialog dialog, int color)
	{
		CommentActivity activity = host.activity;
		activity.captionColor = color;
		activity.redrawCaption();
	}
	
	@Override
	public void onCancel(AmbilWarnaDialog dialog)
	{
		// The caption keeps its colour.
	}
}
