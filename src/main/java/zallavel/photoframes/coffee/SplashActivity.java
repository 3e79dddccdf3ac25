/*
 * Runs the home screen: it starts MobileCore with the offer wall unit, loads a banner and an
 * interstitial, wires the icon buttons to listener classes, and pulses the logo. A back press
 * opens the rating dialog when a network is connected and finishes the activity otherwise. Each of
 * the dialog's three buttons gets both this activity and the dialog. A stored "rating" preference
 * of "Never" skips the dialog and goes straight to the offer wall. showInterstitial shows the ad
 * only after it has loaded.
 */
package zallavel.photoframes.coffee;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.ironsource.mobilcore.MobileCore;

public class SplashActivity extends Activity 
{
	private Animation scaleAnimation;
	private ImageView logoView;
	
	private InterstitialAd interstitialAd;
	
	AdView adView;
	
	/**
	 * Used both as the SharedPreferences file name in showRateDialog and in the store link in
	 * onOptionsItemSelected.
	 */
	public static String packageName = "zallavel.photoframes.coffee";
	
	/**
	 * Returns true only when an active network exists and is connected. With no active network, it
	 * returns false.
	 */
	final boolean isOnline() 
	{
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnected()) 
		{
	        return true;
	    }
	    return false;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.activity_splash);
		
		//initialize mobile core
		
		MobileCore.init(this, "YOUR_MOBILECORE_DEV_HASH", MobileCore.LOG_TYPE.PRODUCTION, MobileCore.AD_UNITS.OFFERWALL);
		
		//initialize press listeners
		
		findViewById(R.id.img_lwp).setOnClickListener(new StartActivityListener(this));
		findViewById(R.id.img_rate).setOnClickListener(new RateListener(this));
		findViewById(R.id.img_share).setOnClickListener(new ShareListener(this));
		findViewById(R.id.img_new).setOnClickListener(new NewAppsListener(this));
	    
	    adView = (AdView) findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    adView.loadAd(adRequest);
	    
	    // Create the interstitial.
	    interstitialAd = new InterstitialAd(this);
	    interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");

	    // Create ad request.
	    AdRequest adRequest1 = new AdRequest.Builder().build();

	    // Begin loading your interstitial.
	    interstitialAd.loadAd(adRequest1);
	    interstitialAd.setAdListener(new SplashAdListener(this));
	    
	    // This replaces the RateListener set on img_rate above, because a view keeps only one
	    // click listener, so taps on that image go to RateAgainListener.
	    findViewById(R.id.img_rate).setOnClickListener(new RateAgainListener(this));
	    
	    // animation for logo
	    scaleAnimation = new ScaleAnimation(1.0f, 0.95f, 1.0f, 0.95f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(300);
        scaleAnimation.setInterpolator(new LinearInterpolator());
        scaleAnimation.setRepeatCount(-1);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        logoView = (ImageView) findViewById(R.id.img_zallavel);
        logoView.setImageResource(R.drawable.shubhlogo);
        logoView.startAnimation(scaleAnimation);
        
        final Handler handler = new Handler(); 
        // StartDelayRunnable runs with this activity 500 ms after onCreate.
        handler.postDelayed(new StartDelayRunnable(this), 500);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.splash, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
	    int id = item.getItemId();

	    boolean returnVal = true;
	    switch (id)
	    {
	    // The settings item opens a store search for the publisher's apps, and the rate item opens
	    // this app's store page.
	    case R.id.action_settings:
	    	Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:ExampleStudio"));
			startActivity(browserIntent);
	    	break;
	    case R.id.action_rate:
	    	startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( "market://details?id=" + packageName ) ) );
	    	break;
	    default: 
	    	// Unknown items go to the superclass, and its result is returned.
	    	returnVal = super.onOptionsItemSelected(item);
	    	break;
	    }
		return returnVal;
	}
	
	public void showInterstitial() 
	{
	    if (interstitialAd.isLoaded()) 
	    {
	    	interstitialAd.show();
	    }
	}
	
	/**
	 * When the stored "rating" is "Never" (in any case), the dialog is skipped and the offer wall
	 * shows. A missing key reads as "", so the dialog shows.
	 */
	public void showRateDialog() 
	{
		SharedPreferences prefs = getSharedPreferences(packageName, Activity.MODE_PRIVATE);
		String showRate = prefs.getString("rating", "");
		if (showRate.equalsIgnoreCase("Never"))
			MobileCore.showOfferWall(this, new MobileCoreCallback(this));
		else
		{
			
			// The three stacked buttons share this one dialog so that each listener can dismiss
			// it. The empty text view, 50 px high, adds space below them.
			Dialog dialog = new Dialog(this);
		    dialog.setTitle(getString(R.string.rate_dialog_title));
	
		    LinearLayout ll = new LinearLayout(this);
		    ll.setOrientation(LinearLayout.VERTICAL);
	
		    Button b1 = new Button(this);
		    b1.setText(getString(R.string.rate_fivestar));
		    b1.setOnClickListener(new RateFiveStarListener(this, dialog));
		    ll.addView(b1);
	
		    Button b2 = new Button(this);
		    b2.setPadding(0, 0, 0, 10);
		    b2.setText(getString(R.string.rate_nothanks));
		    b2.setOnClickListener(new RateNoThanksListener(this, dialog));
		    ll.addView(b2);
	
		    Button b3 = new Button(this);
		    b3.setText(getString(R.string.rate_never));
		    b3.setOnClickListener(new RateNeverListener(this, dialog));
		    ll.addView(b3);
	
		    TextView tv = new TextView(this);
		    tv.setText("");
		    tv.setHeight(50);
		    tv.setPadding(4, 0, 4, 10);
		    ll.addView(tv);
	
		    dialog.setContentView(ll);        
		    dialog.show();        
		}
	}
	
	@Override
	public void onBackPressed() 
	{
		// When a network is connected, back does not finish the activity here; the rate dialog or
		// the offer wall takes over, and their listeners and callbacks decide what follows.
		if (isOnline())
			showRateDialog();
		else
			finish();
	}
	
	/**
	 * The banner pauses before super.onPause, resumes after super.onResume, and is destroyed
	 * before super.onDestroy.
	 */
	@Override
	public void onPause() 
	{
		adView.pause();
		super.onPause();
	}
	
	@Override
	public void onResume() 
	{
		super.onResume();
		adView.resume();
	}
	
	@Override
	public void onDestroy() 
	{
	  adView.destroy();
	  super.onDestroy();
	}
}
