/*
 * Starts SecondLanding's share flow on a click. If the save there fails, nothing is shared.
 */
package zallavel.photoframes.coffee;

import android.view.View;

class ShareImageListener implements View.OnClickListener
{
	final SecondLanding landing;
	
	ShareImageListener(SecondLanding landing)
	{
		this.landing = landing;
	}
	
	@Override
	public void onClick(View v)
	{
		landing.shareImage();
	}
}
