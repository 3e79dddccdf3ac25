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
		activity.captionView.setBitmap(activity.createTextBitmap(activity.captionText, activity.captionSize, activity.captionColor, activity.typeface));
	}
	
	@Override
	public void onCancel(AmbilWarnaDialog dialog)
	{
		// The caption keeps its colour.
	}
}
