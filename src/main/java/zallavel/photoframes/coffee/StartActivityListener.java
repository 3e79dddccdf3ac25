/*
 * Opens StartActivity on a click, using the splash activity as the intent's context. The splash
 * activity isn't finished, so it stays on the back stack.
 */
package zallavel.photoframes.coffee;

import android.content.Intent;
import android.view.View;

class StartActivityListener implements View.OnClickListener
{
	final SplashActivity activity;
	
	StartActivityListener(SplashActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		
		Intent intent = new Intent(activity, StartActivity.class);
		
		activity.startActivity(intent);
	}
}
