/*
 * Saves the framed photo through SecondLanding.saveImage with a toast and ignores the returned
 * file.
 */
package zallavel.photoframes.coffee;

import android.view.View;

class SaveImageListener implements View.OnClickListener
{
	final SecondLanding landing;
	
	SaveImageListener(SecondLanding landing)
	{
		this.landing = landing;
	}
	
	@Override
	public void onClick(View v)
	{
		landing.saveImage(true);
	}
}
