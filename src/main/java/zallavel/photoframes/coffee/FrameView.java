/*
 * Calls setBitmap only when a bitmap is given, so a null bitmap never reaches CommentView's
 * setter.
 */
package zallavel.photoframes.coffee;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * The photo under the frame: a CommentView that draws the given bitmap, or nothing when it is null.
 */
public class FrameView extends CommentView
{
	public FrameView(Context context, Bitmap bitmap)
	{
		super(context);
		if (bitmap != null)
			setBitmap(bitmap);
	}
}
