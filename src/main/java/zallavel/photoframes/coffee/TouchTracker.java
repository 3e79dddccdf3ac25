package zallavel.photoframes.coffee;

import android.view.MotionEvent;

/**
 * Keeps, for each pointer, where it is in this event (the down point) and where it was at the
 * event before (the move point).
 */
class TouchTracker
{
	private final TouchPoint[] downPoints;
	private final TouchPoint[] movePoints;
	private int pointerCount;
	
	TouchTracker(int maxPointers)
	{
		downPoints = new TouchPoint[maxPointers];
		movePoints = new TouchPoint[maxPointers];
		for (int i = 0; i < maxPointers; i++)
		{
			downPoints[i] = new TouchPoint();
			movePoints[i] = new TouchPoint();
		}
	}
	
	void update(MotionEvent event)
	{
		int action = event.getActionMasked();
		// A new pointer starts where it is, so nothing jumps.
		boolean start = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN;
		pointerCount = Math.min(event.getPointerCount(), downPoints.length);
		for (int i = 0; i < pointerCount; i++)
		{
			movePoints[i].copyFrom(downPoints[i]);
			downPoints[i].set(event.getX(i), event.getY(i));
			if (start)
				movePoints[i].copyFrom(downPoints[i]);
		}
	}
	
	int getPointerCount()
	{
		return pointerCount;
	}
	
	TouchPoint getPoint(int i)
	{
		return downPoints[i];
	}
	
	TouchPoint getDownPoint(int i)
	{
		return downPoints[i];
	}
	
	TouchPoint getMovePoint(int i)
	{
		return movePoints[i];
	}
	
	TouchPoint getDownVector(int i, int j)
	{
		return vector(downPoints[i], downPoints[j]);
	}
	
	TouchPoint getMoveVector(int i, int j)
	{
		return vector(movePoints[i], movePoints[j]);
	}
	
	private static TouchPoint vector(TouchPoint from, TouchPoint to)
	{
		TouchPoint v = new TouchPoint();
		v.set(to.getX() - from.getX(), to.getY() - from.getY());
		return v;
	}
}
