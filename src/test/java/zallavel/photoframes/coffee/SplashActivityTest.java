/*
 * Robolectric tests of SplashActivity. Each test sets up a fresh activity and then clicks a menu
 * image, clicks an options item or presses back. It then takes the next started intent from the
 * activity's shadow and checks the screen or store address it targets. The back-press tests reach
 * the rating dialog's buttons by position through Ui.dialogChild. They also check the "rating"
 * preference, which stops the dialog on later starts. Without a network, back finishes at once.
 */
package zallavel.photoframes.coffee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest
{
	/**
	 * The rate image, the rate menu item and the dialog's first button all target this address.
	 */
	private static final String STORE_PAGE = "market://details?id=zallavel.photoframes.coffee";
	
	private SplashActivity activity;
	
	@Before
	public void start()
	{
		activity = Robolectric.setupActivity(SplashActivity.class);
	}
	
	/**
	 * performClick runs the listener at once. getNextStartedActivity then removes that intent from
	 * the shadow's queue, so each call reads only what this click started. It gives null when
	 * nothing started, and the chained getters in the tests would then throw.
	 */
	private Intent click(int id)
	{
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}
	
	@Test
	public void startShowsLogoAndMenuImages()
	{
		for (int id : new int[] { R.id.img_zallavel, R.id.img_lwp, R.id.img_rate, R.id.img_share, R.id.img_new })
		{
			ImageView image = activity.findViewById(id);
			assertTrue(image.isShown());
			assertNotNull(image.getDrawable());
		}
	}
	
	@Test
	public void menuImagesOpenTheirScreens()
	{
		assertEquals(StartActivity.class.getName(), click(R.id.img_lwp).getComponent().getClassName());
		assertEquals(STORE_PAGE, click(R.id.img_rate).getDataString());
		// The click result is the outer intent, and the share intent the test checks is carried in
		// it as EXTRA_INTENT.
		Intent share = click(R.id.img_share).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", share.getType());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=zallavel.photoframes.coffee"));
		assertEquals("market://search?q=pub:ExampleStudio", click(R.id.img_new).getDataString());
	}
	
	@Test
	public void menuItemsOpenTheStore()
	{
		shadowOf(activity).clickMenuItem(R.id.action_settings);
		assertEquals("market://search?q=pub:ExampleStudio", shadowOf(activity).getNextStartedActivity().getDataString());
		shadowOf(activity).clickMenuItem(R.id.action_rate);
		assertEquals(STORE_PAGE, shadowOf(activity).getNextStartedActivity().getDataString());
	}
	
	@Test
	public void backOnlineRateFiveStarsOpensStorePage()
	{
		activity.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The dialog's children are reached by layout order: 0 opens the store, 1 declines and 2
		// declines for good.
		Ui.dialogChild(0).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(STORE_PAGE, shadowOf(activity).getNextStartedActivity().getDataString());
		// Unlike the other two buttons, going to the store leaves the activity running.
		assertFalse(activity.isFinishing());
	}
	
	@Test
	public void backOnlineNoThanksFinishes()
	{
		activity.onBackPressed();
		Ui.dialogChild(1).performClick();
		assertTrue(activity.isFinishing());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
	
	@Test
	public void backOnlineNeverIsStoredAndNotAskedAgain()
	{
		activity.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		Ui.dialogChild(2).performClick();
		assertTrue(activity.isFinishing());
		// The choice is kept in the preferences file named by SplashActivity.packageName, under
		// the key "rating".
		assertEquals("Never", activity.getSharedPreferences(SplashActivity.packageName, 0).getString("rating", ""));
		
		// A second activity in the same test reads the same stored preferences, so it should see
		// "Never" and skip the dialog.
		SplashActivity again = Robolectric.setupActivity(SplashActivity.class);
		again.onBackPressed();
		assertTrue(again.isFinishing());
		// The latest dialog is still the first activity's, which proves the second back press
		// opened none.
		assertSame(dialog, ShadowDialog.getLatestDialog());
	}
	
	@Test
	public void backOfflineFinishes()
	{
		// With no active network info, the activity should treat the device as offline.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		assertNull(ShadowDialog.getLatestDialog());
	}
}
