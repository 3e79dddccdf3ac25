/*
 * Lists the frames in a vertical column with one tappable image each. If the screen is left with
 * back, no result is set, so the caller gets RESULT_CANCELED with no intent.
 */
package zallavel.photoframes.coffee;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Shows the frames; a tap returns the chosen one's drawable id as "Frame_Selected".
 */
public class FramePickerActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		LinearLayout ll = new LinearLayout(this);
		ll.setOrientation(LinearLayout.VERTICAL);
		// The order here is the order on screen, and the test taps child 1 to pick k2.
		for (int frameId : new int[] { R.drawable.k1, R.drawable.k2 })
		{
			ImageView frame = new ImageView(this);
			frame.setImageResource(frameId);
			frame.setOnClickListener(new FrameChoiceListener(this, frameId));
			ll.addView(frame);
		}
		setContentView(ll);
	}
}
