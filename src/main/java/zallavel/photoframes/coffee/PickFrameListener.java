/*
 * Opens FramePickerActivity for a result from SecondLanding's frame button. The picker answers
 * with a drawable id, or with nothing if it is closed by back.
 */
package zallavel.photoframes.coffee;

import android.content.Intent;
import android.view.View;

class PickFrameListener implements View.OnClickListener
{
	final SecondLanding landing;
	
	PickFrameListener(SecondLanding landing)
	{
		this.landing = landing;
	}
	
	@Override
	public void onClick(View v)
	{
		// SecondLanding.onActivityResult handles request code 3.
		landing.startActivityForResult(new Intent(landing, FramePickerActivity.class), 3);
	}
}
