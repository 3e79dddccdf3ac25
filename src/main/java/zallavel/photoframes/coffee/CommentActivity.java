/*
 * Shows the bitmap in SecondLanding.photoBitmap as the frame background and lays a caption over
 * it. The caption is a bitmap drawn by createTextBitmap from captionText, captionSize,
 * captionColor and typeface, then given to a CommentView that the user can drag, pinch and twist.
 * Each button gets its own listener class that holds this activity, which is why the caption
 * fields are package-private: CaptionColorListener, for one, reads captionColor. Saving renders
 * mainFrame through captureView into a JPEG, and sharing saves first and opens a chooser only when
 * a file came back. The banner's pause, resume and destroy calls follow the activity's lifecycle.
 */
package zallavel.photoframes.coffee;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import com.appbrain.AppBrain;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

public class CommentActivity extends Activity 
{
	private ImageView saveButton;
	private ImageView shareButton;
	private ImageView addCaptionButton;
	private ImageView captionSizeButton;
	private ImageView captionColorButton;
	private ImageView captionFontButton;
	
	private FrameLayout mainFrame;

	CommentView captionView;
	/**
	 * Current caption settings, read by createTextBitmap each time the caption is rebuilt. The
	 * text "Hello" stays only when the launching intent carries no extras at all.
	 */
	String captionText = "Hello";
	float captionSize = 50.0f;
	int captionColor = Color.YELLOW;
	int fontIndex = 0;
	int styleIndex = 0;
	
	private int screenWidth;
	private int screenHeight;
	
	Dialog sizeDialog;
	Dialog fontDialog;
	Dialog textDialog;
	SeekBar seekBar;
	Typeface typeface;
	
	AdView adView;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.comment_collage_layout);
			
        Bundle extras = getIntent().getExtras();
        if (extras != null) 
        {
        	captionText = extras.getString("CaptionText");
        }
        
        Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight();
		
		float scale = getResources().getDisplayMetrics().density;
		
		// Subtracts 10 dp and 100 dp, converted to pixels with rounding. For example, at density
		// 2.0 on a 1080x1920 display this gives 1060 and 1720.
		screenWidth = width - (int) (10 * scale + 0.5f);
		screenHeight = (int) (height - (100 * scale + 0.5f));
		
		mainFrame = (FrameLayout) findViewById(R.id.MainFrame);
		mainFrame.setDrawingCacheEnabled(true);
		// The background is whatever bitmap the static SecondLanding.photoBitmap holds at the
		// moment this runs.
		mainFrame.setBackgroundDrawable(new BitmapDrawable(SecondLanding.photoBitmap));
		
    	captionView = (CommentView) findViewById(R.id.caption_view);
    	
    	// create font
    	FontLoader myFont = new FontLoader(this);
    	// fontIndex starts at 0, so FontLoader supplies the first typeface for the initial
    	// caption.
    	typeface = myFont.load(fontIndex);
    	
    	// The caption is a bitmap rather than text so that CommentView can move, scale and rotate
    	// it as an image.
    	Bitmap bitmap = createTextBitmap(captionText, captionSize, captionColor, typeface);
    	// set bitmap
    	captionView.setBitmap(bitmap);
		
		saveButton = (ImageView) findViewById(R.id.btn_save);
		shareButton = (ImageView) findViewById(R.id.btn_share);
		
		addCaptionButton = (ImageView) findViewById(R.id.btn_add_caption);
		captionSizeButton = (ImageView) findViewById(R.id.btn_caption_size);
		captionColorButton = (ImageView) findViewById(R.id.btn_caption_color);
		captionFontButton = (ImageView) findViewById(R.id.btn_caption_font_style);
		
		captionColorButton.setOnClickListener(new CaptionColorListener(this));
		captionSizeButton.setOnClickListener(new CommentCaptionSizeListener(this));
		
		adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		    
		addCaptionButton.setOnClickListener(new CommentAddCaptionListener(this));
		captionFontButton.setOnClickListener(new CommentCaptionFontListener(this));
		saveButton.setOnClickListener(new CommentSaveListener(this));
		shareButton.setOnClickListener(new CommentShareListener(this));
	}
	
	/**
	 * Draws mainFrame into a JPEG in a folder under external storage and returns the target file,
	 * or null when writing fails.
	 */
	File saveImage(boolean toast) 
    {
    	// The capture uses mainFrame's current size, so the photo and the caption view inside it
    	// are both drawn into the image.
    	Bitmap frameImage = captureView(mainFrame);
    	
    	String path_str =  Environment.getExternalStorageDirectory().toString() + "/Coffee Mug Photo Frames";
    	
    	File file = new File(path_str);
    	// The result of mkdirs is not checked. If the folder can't be made, opening the stream
    	// below throws and the method returns null.
    	file.mkdirs();
    	
    	// The name carries the current time in milliseconds. Two saves within the same millisecond
    	// get the same name, and the older file is deleted first.
    	String path = "/photo" + new Date().getTime() + ".jpg";
    	File output = new File(file, path);
    	if (output.exists()) 
    		output.delete();
    	
    	try 
    	{
    		FileOutputStream fOut = new FileOutputStream(output);
    		try
    		{
    			// Quality 100 is the highest JPEG setting.
    			frameImage.compress(CompressFormat.JPEG, 100, fOut);
    			fOut.flush();
    			fOut.close();
    			// The toast appears only when the caller asks for it; shareImage passes false.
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
    		// Any failure to open or write the file ends here, and the null return is what
    		// shareImage checks for.
    		e.printStackTrace();
    		return null;
    	}
    	
    	return output;
	}	
	    
	/**
	 * Returns true only when an active network exists and reports itself connected. With no active
	 * network, getActiveNetworkInfo gives null and this returns false.
	 */
	private boolean isOnline() 
	{
	    ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo netInfo = cm.getActiveNetworkInfo();
	    if (netInfo != null && netInfo.isConnected()) 
	        return true;
	    return false;
	}
	    
	/**
	 * Creates an ARGB_8888 bitmap of the view's current size and calls draw on a canvas backed by
	 * it, so the whole view tree, children included, ends up in the bitmap.
	 */
	public Bitmap captureView(View view) {
	Bitmap b = Bitmap.createBitmap(view.getWidth(),
	view.getHeight(), Config.ARGB_8888);
	Canvas c = new Canvas(b);
	view.draw(c);
	return b;
	} 
	
	/**
	 * Sizes the bitmap to fit the text exactly. The width is the measured advance, and the height
	 * runs from ascent to descent, with the baseline at -ascent so the tallest glyphs touch the
	 * top edge. For example, ascent -46.4 and descent 12.2 give a baseline of 46 and a height of
	 * 58.
	 */
	public Bitmap createTextBitmap(String text, float textSize, int textColor, Typeface typeface)
    { 
    	float baseline = 0;
    	int width = 0;
    	int height = 0;
    	
    	// text paint for dummy text
    	Paint textPaint = new Paint();
    	textPaint.setTextSize(textSize);
    	textPaint.setColor(textColor);
    	textPaint.setTypeface(typeface);
    	textPaint.setTextAlign(Align.LEFT);
    	
    	width = (int) (textPaint.measureText(text) + 0.5f);
    	baseline = (int) (-textPaint.ascent() + 0.5f);
    	height = (int) (baseline + textPaint.descent() + 0.5f);
    	
    	// create bitmap
    	Bitmap textBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    	Canvas canvas = new Canvas(textBitmap);
    	canvas.drawText(text, 0, baseline, textPaint);
    	return textBitmap;
    }
	
	/**
	 * Draws the caption anew after a change of its text, size, colour or font.
	 */
	void redrawCaption()
	{
		captionView.setBitmap(createTextBitmap(captionText, captionSize, captionColor, typeface));
	}
	
	/**
	 * Each share saves a fresh file, so every share leaves another JPEG in the folder. When the
	 * save fails, it returns without opening a chooser.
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
	
	
	@Override
	public void onBackPressed() 
	{
		// The AppBrain interstitial shows only when a network is connected. The activity goes back
		// either way.
		if (isOnline())
		{
			AppBrain.getAds().showInterstitial(getApplicationContext());
		}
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
