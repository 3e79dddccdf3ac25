/*
 * Draws one bitmap centred on an offset point, through a matrix rebuilt on every draw from scale
 * and rotation, and changes those values from touch input. With one pointer, the bitmap's centre
 * follows the finger. With two pointers, the scale is multiplied by the ratio of the current to
 * the previous finger distance, and the rotation changes by the angle between the current and
 * previous finger vectors, using TouchTracker's previous points. setBitmap swaps the image but
 * keeps the current offset, scale and rotation.
 */
package zallavel.photoframes.coffee;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CommentView extends View implements View.OnTouchListener
{
	private Context context;
	private Bitmap bitmap;
	private Matrix matrix = new Matrix();
	private TouchPoint offset = new TouchPoint();
	
	/**
	 * rotation is kept in radians and converted to degrees only when the matrix is built.
	 */
	public float scale = 1;
	public float rotation = 0;
	private int bitmapWidth;
	private int bitmapHeight;
	private TouchTracker touchTracker = new TouchTracker(2);
	/**
	 * Makes onDraw centre the bitmap only on the first draw, once the view has its size. Later
	 * draws keep the offset that touches have set.
	 */
	private boolean initialized = false;
	
	private TouchPoint point1 = null, point2 = null, previousPoint1 = null, previousPoint2 = null;
	
	private static float toDegrees(float radian)
	{
		// For example, π/2 radians gives 90 degrees.
		return (float) (180.0 * radian / Math.PI);
	}
	
	public CommentView(Context context) 
	{
		super(context);
		this.context = context;
		// The view starts with the R.drawable.transparent image until setBitmap replaces it.
		bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.transparent);
		bitmapWidth = bitmap.getWidth();
		bitmapHeight = bitmap.getHeight();
		setOnTouchListener(this);
	}
	
	public CommentView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
		bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.transparent);
		bitmapWidth = bitmap.getWidth();
		bitmapHeight = bitmap.getHeight();
		setOnTouchListener(this);
	}
	
	public void setBitmap(Bitmap b)
	{
		bitmap = b;
		bitmapWidth = bitmap.getWidth();
		bitmapHeight = bitmap.getHeight();
		setOnTouchListener(this);
		this.invalidate();
	}
		
	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		
		if (!initialized)
		{
			int w = getWidth();
			int h = getHeight();
			offset.set(w / 2, h / 2);
			initialized = true;
		}
		
		Paint paint = new Paint();
		matrix.reset();
		// The order matters. The bitmap's centre is first moved to the origin so that rotation and
		// scale pivot about it, and only then is the result moved to offset. For example, a 200x60
		// bitmap at offset (300, 400) with scale 1 and rotation 0 covers x 200..400 and y
		// 370..430.
		matrix.postTranslate(-bitmapWidth / 2.0f, -bitmapHeight / 2.0f);
		matrix.postRotate(toDegrees(rotation));
		matrix.postScale(scale, scale);
		matrix.postTranslate(offset.getX(), offset.getY());
		
		// draw the bitmap using the matrix
		canvas.drawBitmap(bitmap, matrix, paint);
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) 
	{ 
		// The points are cleared on every event, so they only ever describe the event being
		// handled.
		point1 = null; point2 = null; previousPoint1 = null; previousPoint2 = null;
		
		try 
		{
			touchTracker.update(event); 

			if (touchTracker.getPointerCount() == 1) 
			{
				point1 = touchTracker.getPoint(0);
				previousPoint1 = touchTracker.getPreviousPoint(0);
				// The offset takes the finger's current position, so the centre jumps to the
				// finger instead of moving by the drag distance.
				offset.copyFrom(touchTracker.getPoint(0)); 
				
			} else if (touchTracker.getPointerCount() == 2) 
			{
				point1 = touchTracker.getPoint(0);
				previousPoint1 = touchTracker.getPreviousPoint(0);
				point2 = touchTracker.getPoint(1);
				previousPoint2 = touchTracker.getPreviousPoint(1);
				
				TouchPoint vector = touchTracker.getVector(0, 1);
				TouchPoint previousVector = touchTracker.getPreviousVector(0, 1);
				
				float vectorLength = vector.length();
				float previousVectorLength = previousVector.length();
				
				// Skips scaling when the previous two pointers shared a spot, which would divide
				// by zero. For example, fingers moving from 100 px apart to 150 px apart multiply
				// the scale by 1.5.
				if (previousVectorLength != 0) 
				{
					scale = scale * (vectorLength / previousVectorLength);
				}
				
				rotation -= TouchPoint.angle(vector, previousVector);
			}

			invalidate();
		} catch (Throwable e) {} 
		// Returning true consumes the event, so the view keeps receiving the rest of the gesture.
		return true;
	}
}
