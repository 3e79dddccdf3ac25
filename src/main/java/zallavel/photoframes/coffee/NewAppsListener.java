/*
 * Sends ACTION_VIEW with a market: URI from SplashActivity. If no installed app handles that
 * scheme, startActivity throws ActivityNotFoundException.
 */
package zallavel.photoframes.coffee;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class NewAppsListener implements View.OnClickListener
{
	final SplashActivity activity;
	
	NewAppsListener(SplashActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		// Opens the publisher's apps, as the menu's action_settings does.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:ExampleStudio")));
	}
}
