/*
 * Helpers that act on views the way a user would. dialogChild digs into the latest dialog's
 * content view. touch builds one multi-pointer MotionEvent and dispatches it. draw renders a view
 * into a bitmap, and near and bounds then locate a colour in it with a small tolerance.
 */
package zallavel.photoframes.coffee;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.shadows.ShadowDialog;

/**
 * What the tests do as a user would: tap a button of the latest dialog, touch a view, look at it.
 */
class Ui
{
	/** The i-th view of the latest dialog's layout, as showRateDialog and the listeners build it. */
	static View dialogChild(int i)
	{
		Dialog dialog = ShadowDialog.getLatestDialog();
		ViewGroup content = dialog.findViewById(android.R.id.content);
		// The content view's first child must be a ViewGroup, or the cast throws.
		return ((ViewGroup) content.getChildAt(0)).getChildAt(i);
	}
	
	/** Sends a touch event with one pointer for each x, y pair. */
	static void touch(View view, int action, float... xy)
	{
		// Integer division drops an odd trailing value: five floats give two pointers.
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++)
		{
			properties[i] = new MotionEvent.PointerProperties();
			// Pointer ids run from 0 to count - 1 in argument order.
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		// The action is passed unchanged, so for a second pointer the caller must encode the
		// pointer index in it. Times, meta state, device and flags are all 0, and precision is 1.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}
	
	static Bitmap draw(View view)
	{
		// The view must already be laid out, since a width or height of 0 makes createBitmap
		// throw.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}
	
	/** True when the two colours differ by less than a JPEG's rounding. */
	static boolean near(int a, int b)
	{
		// Example: (100,100,100) against (108,107,107) sums to 22, which is under 24, so near is
		// true. Alpha must match exactly.
		return Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b)) + Math.abs(Color.blue(a) - Color.blue(b)) < 24 && Color.alpha(a) == Color.alpha(b);
	}
	
	/** The box around the pixels near this colour: {left, top, right, bottom}, or null if none. */
	static int[] bounds(Bitmap bitmap, int color)
	{
		// Rows are scanned top to bottom, so top stays at the first match's y and bottom is simply
		// the last match's y. Left and right take the min and max. Matches at (5,2) and (3,4) give
		// {3,2,5,4}.
		int[] box = null;
		for (int y = 0; y < bitmap.getHeight(); y++)
			for (int x = 0; x < bitmap.getWidth(); x++)
				if (near(bitmap.getPixel(x, y), color))
					box = box == null ? new int[] { x, y, x, y } : new int[] { Math.min(box[0], x), box[1], Math.max(box[2], x), y };
		return box;
	}
}
