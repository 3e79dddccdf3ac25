/*
 * Ends FramePickerActivity with RESULT_OK and puts the tapped frame's drawable id in the
 * "Frame_Selected" extra, which becomes SecondLanding's result.
 */
package zallavel.photoframes.coffee;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class FrameChoiceListener implements View.OnClickListener
{
	final FramePickerActivity activity;
	private final int frameId;
	
	FrameChoiceListener(FramePickerActivity activity, int frameId)
	{
		this.activity = activity;
		this.frameId = frameId;
	}
	
	@Override
	public void onClick(View v)
	{
		activity.setResult(Activity.RESULT_OK, new Intent().putExtra("Frame_Selected", frameId));
		activity.finish();
	}
}
