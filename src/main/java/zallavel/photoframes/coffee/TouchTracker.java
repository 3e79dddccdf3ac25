/*
 * Fed each MotionEvent through update. It keeps current and previous positions in fixed arrays, so
 * callers can compare finger movement or the vector between two fingers across events. Points are
 * stored by pointer index within the event, not by pointer id, and the objects are reused, so a
 * point from getPoint changes on the next update.
 */
package zallavel.photoframes.coffee;

import android.view.MotionEvent;

/**
 * Keeps, for each pointer, where it is in this event and where it was at the event before.
 */
class TouchTracker
{
	private final TouchPoint[] points;
	private final TouchPoint[] previousPoints;
	private int pointerCount;
	
	TouchTracker(int maxPointers)
	{
		points = new TouchPoint[maxPointers];
		previousPoints = new TouchPoint[maxPointers];
		for (int i = 0; i < maxPointers; i++)
		{
			points[i] = new TouchPoint();
			previousPoints[i] = new TouchPoint();
		}
	}
	
	void update(MotionEvent event)
	{
		int action = event.getActionMasked();
		// A new pointer starts where it is, so nothing jumps.
		boolean start = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN;
		// Pointers beyond maxPointers are ignored.
		pointerCount = Math.min(event.getPointerCount(), points.length);
		for (int i = 0; i < pointerCount; i++)
		{
			previousPoints[i].copyFrom(points[i]);
			points[i].set(event.getX(i), event.getY(i));
			// On any down event, every tracked pointer's previous point is reset, so the next move
			// measures from here.
			if (start)
				previousPoints[i].copyFrom(points[i]);
		}
	}
	
	int getPointerCount()
	{
		return pointerCount;
	}
	
	TouchPoint getPoint(int i)
	{
		return points[i];
	}
	
	TouchPoint getPreviousPoint(int i)
	{
		return previousPoints[i];
	}
	
	TouchPoint getVector(int i, int j)
	{
		return vector(points[i], points[j]);
	}
	
	TouchPoint getPreviousVector(int i, int j)
	{
		return vector(previousPoints[i], previousPoints[j]);
	}
	
	private static TouchPoint vector(TouchPoint from, TouchPoint to)
	{
		// A new object is made on each call, so the caller may keep it.
		TouchPoint v = new TouchPoint();
		v.set(to.getX() - from.getX(), to.getY() - from.getY());
		return v;
	}
}
