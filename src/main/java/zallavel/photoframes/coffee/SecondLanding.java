/*
 * Builds the framing screen. The photo at StartActivity.selectedImagePath is decoded at a reduced
 * size suited to the screen, turned upright from its EXIF tag, and placed in a FrameView on
 * backFrame, while the chosen frame image becomes photoFrame's background. The result of picking a
 * frame arrives in onActivityResult, which swaps the frame drawable and resets the view's scale
 * and rotation. Save and share render mainFrame into a JPEG the same way CommentActivity does. A
 * back press starts loading an interstitial, which InterstitialAdListener shows once it has
 * loaded, while the activity itself finishes.
 */
package zallavel.photoframes.coffee;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

public class SecondLanding extends Activity
{
	private ImageView saveButton;
	private ImageView shareButton;
	private ImageView addCaptionButton;
	private ImageView pickFrameButton;
	
	private int screenWidth;
	private int screenHeight;
	
	private FrameView frameView;
	private Drawable frameDrawable;
	
	AdView adView;
	FrameLayout mainFrame;
	private FrameLayout photoFrame;
	FrameLayout backFrame;
	
	LinearLayout layout;
	
	private String photoPath = "";
	/**
	 * Static, so it outlives any one instance of this activity; CommentActivity reads it for its
	 * background.
	 */
	public static Bitmap photoBitmap = null;
	
	Dialog dialog;
	
	private InterstitialAd interstitialAd;	

	@Override
    public void onCreate(Bundle savedInstanceState) 
	{
        super.onCreate(savedInstanceState);
        
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.second_lndg);
        
        Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight();
		
		float scale = getResources().getDisplayMetrics().density;
		
		// Subtracts 10 dp and 100 dp in pixels, with rounding. For example, at density 2.0 on a
		// 1080x1920 display this gives 1060 and 1720; screenHeight then becomes the decode target.
		screenWidth = width - (int) (10 * scale + 0.5f);
		screenHeight = (int) (height - (100 * scale + 0.5f));
	    
	    //get the main frame to be saved as bitmap
	    
	    mainFrame = (FrameLayout) findViewById(R.id.MainFrame);
	    mainFrame.setDrawingCacheEnabled(true);
	    
	    photoFrame = (FrameLayout) findViewById(R.id.FramePhoto);
	    backFrame = (FrameLayout) findViewById(R.id.FrameBack);
	    
	    // loadScaledBitmap opens whatever path this field holds when onCreate runs.
	    photoPath = StartActivity.selectedImagePath;
		
		// set up bitmaps and frames
		
		frameView = new FrameView(getApplicationContext(), loadScaledBitmap());
		backFrame.addView(frameView);
		
		// get reference to pick frame button
		
		pickFrameButton = (ImageView) findViewById(R.id.btn_pick_frame);
		pickFrameButton.setOnClickListener(new PickFrameListener(this));
		
		adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		    
		adView.setAdListener(new BannerAdListener(this));
		
		saveButton = (ImageView) findViewById(R.id.btn_save);
		shareButton = (ImageView) findViewById(R.id.btn_share);
		
		addCaptionButton = (ImageView) findViewById(R.id.btn_add_caption);
		addCaptionButton.setOnClickListener(new AddCaptionListener(this));
		saveButton.setOnClickListener(new SaveImageListener(this));
		shareButton.setOnClickListener(new ShareImageListener(this));
	}
	
	/**
	 * Decodes the photo with a power-of-two subsample, then rotates it to match its EXIF
	 * orientation. Returns null if the photo cannot be opened or decoded, or the rotated copy cannot
	 * be made.
	 */
	private Bitmap loadScaledBitmap()
	{
		Bitmap bitmap = null;
		
		// The longer side of the photo is compared against the usable screen height.
		int targetSize = screenHeight;
		
		File file = new File(photoPath);
		BitmapFactory.Options o = new BitmapFactory.Options();
		// This first pass reads only the image bounds into o.outWidth and o.outHeight; no pixels
		// are decoded.
		o.inJustDecodeBounds = true;
		FileInputStream fis = null;
		try 
		{
			fis = new FileInputStream(file);
		} 
		catch (FileNotFoundException e) 
		{
			e.printStackTrace();
			return null;
		}
		
		BitmapFactory.decodeStream(fis, null, o);
		try 
		{
			fis.close();
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		
		int scale = 1;
		
		if (o.outHeight > targetSize || o.outWidth > targetSize) 
		{
			// Picks the smallest power of two that brings the longer side down to targetSize or
			// below, using log base 0.5 of target over longest, rounded up. For example, with a
			// longest side of 4000 and a target of 1720, the ratio is 0.43, the log is about 1.22,
			// the ceiling is 2, and the scale is 4, so the decoded side is 1000.
			scale = (int) Math.pow(2, (int) Math.ceil(Math.log(targetSize / (double) Math.max(o.outHeight, o.outWidth)) / Math.log(0.5)));
		}
		
		BitmapFactory.Options o2 = new BitmapFactory.Options();
		o2.inSampleSize = scale;
		
		try 
		{
			// The file is opened a second time because the bounds pass has already read and closed
			// the first stream.
			fis = new FileInputStream(file);
		} 
		catch (FileNotFoundException e) 
		{
			e.printStackTrace();
			return null;
		}
		
		Bitmap b = BitmapFactory.decodeStream(fis, null, o2);
		try 
		{
			fis.close();
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		
		// A file that can't be decoded as an image gives null here.
		if (b == null)
			return null;
		
		Matrix m = new Matrix();
		m.postRotate(getExifRotation(photoPath));
		
		int w = b.getWidth();
		int h = b.getHeight();
		
		try
		{
			// Filtering smooths the rotated copy. When the rotation is 0 the matrix is the
			// identity. Any exception leaves bitmap null, and that null is what the method
			// returns.
			bitmap = Bitmap.createBitmap(b, 0, 0, w, h, m, true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return bitmap;
	}
	
	/**
	 * Reads the EXIF orientation tag, which defaults to 1 when absent, and maps codes 6, 3 and 8
	 * to 90, 180 and 270 degrees. Every other code, and any file ExifInterface can't read, gives
	 * 0.
	 */
	private float getExifRotation(String path)
	{
		float rotate = 0.0f;
		try
		{
			ExifInterface exif = new ExifInterface(path);
			int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
			
			if (orientation == 6)
			{
				rotate = 90.0f;
			}
			else if (orientation == 3)
			{
				rotate = 180.0f;
			}
			else if (orientation == 8)
			{
				rotate = 270.0f;
			}
		}
		catch (IOException e)
		{				
		}
		
		return rotate;
	}

    /**
     * Same as in CommentActivity: writes mainFrame as a JPEG and returns the file, or null if writing
     * failed.
     */
    File saveImage(boolean toast) 
    {
    	Bitmap frameImage = captureView(mainFrame);
    	
    	String path_str =  Environment.getExternalStorageDirectory().toString() + "/Coffee Mug Photo Frames";
    	
    	File file = new File(path_str);
    	file.mkdirs();
    	
    	// This is the same millisecond-stamped name in the same folder that CommentActivity uses,
    	// so both screens write side by side.
    	String path = "/photo" + new Date().getTime() + ".jpg";
    	File output = new File(file, path);
    	if (output.exists()) 
    		output.delete();
    	
    	try 
    	{
    		FileOutputStream fOut = new FileOutputStream(output);
    		try
    		{
    			frameImage.compress(CompressFormat.JPEG, 100, fOut);
    			fOut.flush();
    			fOut.close();
    			if (toast)
    				Toast.makeText(this, "Image Saved Successfully in SDCARD/Coffee Mug Photo Frames Folder", Toast.LENGTH_SHORT).show();
    		}
    		catch(NullPointerException exc)
    		{
    			frameImage.compress(CompressFormat.JPEG, 100, fOut);
    		}
    	} 
    	catch (Exception e) 
    	{
    		// Any failure to open or write returns null, and shareImage stops when it sees that
    		// null.
    		e.printStackTrace();
    		return null;
    	}
    	
    	return output;
	}	
	
	public Bitmap captureView(View view) {
	Bitmap b = Bitmap.createBitmap(view.getWidth(),
	view.getHeight(), Config.ARGB_8888);
	Canvas c = new Canvas(b);
	view.draw(c);
	return b;
	} 
	
	/**
	 * Every share writes a new file first. When the save fails, no chooser opens.
	 */
	void shareImage()
	{
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("image/jpg");
        File image = saveImage(false);
        if (image == null)
        	return;
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(image));
        startActivity(Intent.createChooser(share, "Share image"));
	}
	
	
	/**
	 * interstitialAd is created only in onBackPressed, so this is reached through
	 * InterstitialAdListener after a back press. The isLoaded check keeps an ad that isn't ready
	 * from being shown.
	 */
	public void showInterstitial() 
	{
	    if (interstitialAd.isLoaded()) 
	    {
	    	interstitialAd.show();
	    }
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		
		// Only request code 3 is handled; any other code passes through the switch untouched.
		switch (requestCode)
		{
			case 3:
				if (resultCode == RESULT_OK)
				{
					if (frameDrawable != null)
					{
						// Dropping the old drawable and calling System.gc asks the runtime to
						// reclaim it before the next frame image loads; gc is only a request.
						frameDrawable = null;
						System.gc();
					}
					
					photoFrame.refreshDrawableState();
					
					// When the result has no "Frame_Selected" extra, R.drawable.k1 is used.
					int resourceId = data.getIntExtra("Frame_Selected", R.drawable.k1);
					frameDrawable = getResources().getDrawable(resourceId);
					photoFrame.setBackgroundDrawable(frameDrawable);
					
					// The frame view is shown with its scale and rotation reset to 1 and 0, so
					// each new frame starts untransformed.
					frameView.setVisibility(View.VISIBLE);
					frameView.scale = 1.0f;
					frameView.rotation = 0;
				}
				break;
		}
	}
	
	@Override
	public void onBackPressed() 
	{
		// Each back press creates a new interstitial and starts loading it. super.onBackPressed
		// then finishes the activity, and InterstitialAdListener shows the ad from this instance
		// when the load completes.
		interstitialAd = new InterstitialAd(this);
	    interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
	    AdRequest adRequest = new AdRequest.Builder().build();
	    interstitialAd.loadAd(adRequest);
	    
	    interstitialAd.setAdListener(new InterstitialAdListener(this));
		super.onBackPressed();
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
