/*
 * Holds two mutable floats, used either as a position or as the difference between two positions.
 */
package zallavel.photoframes.coffee;

/**
 * A point, or a vector from one point to another.
 */
class TouchPoint
{
	private float x;
	private float y;
	
	void set(float x, float y)
	{
		this.x = x;
		this.y = y;
	}
	
	float getX()
	{
		return x;
	}
	
	float getY()
	{
		return y;
	}
	
	void copyFrom(TouchPoint p)
	{
		set(p.x, p.y);
	}
	
	float length()
	{
		// Gives the vector's length; for example, (3, 4) gives 5.
		return (float) Math.hypot(x, y);
	}
	
	/**
	 * The angle in radians that turns vector a to vector b; positive is clockwise on the screen.
	 */
	static float angle(TouchPoint a, TouchPoint b)
	{
		// The difference is not wrapped, so it lies in (−2π, 2π). For example, a = (−1, −0.01) and
		// b = (−1, 0.01) give about 2π − 0.02.
		return (float) (Math.atan2(b.y, b.x) - Math.atan2(a.y, a.x));
	}
}
