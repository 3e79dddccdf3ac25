/*
 * Robolectric tests that reach SecondLanding the way a user does: from the splash screen, through
 * StartActivity's photo pick. They then check drawing, frame picking, saving, sharing, captions,
 * back and touch by rendering mainFrame and inspecting intents, toasts, logs and files. Setup
 * leaves landing and the FrameView held as backFrame's first child ready for each test.
 */
package zallavel.photoframes.coffee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class SecondLandingTest
{
	private SecondLanding landing;
	private FrameView frameView;
	
	/** From the splash screen: Start, then a 200x20 red JPEG whose EXIF turns it upright. */
	@Before
	public void pickPhoto() throws Exception
	{
		File photo = File.createTempFile("picked", ".jpg");
		Bitmap red = Bitmap.createBitmap(200, 20, Bitmap.Config.ARGB_8888);
		red.eraseColor(Color.RED);
		try (FileOutputStream out = new FileOutputStream(photo))
		{
			red.compress(Bitmap.CompressFormat.JPEG, 100, out);
		}
		ExifInterface exif = new ExifInterface(photo.getPath());
		// EXIF orientation 6 means a quarter turn clockwise, so the 200x20 photo should show as 20
		// wide and 200 tall.
		exif.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
		exif.saveAttributes();
		
		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		splash.findViewById(R.id.img_lwp).performClick();
		// StartActivity is built from the intent the splash screen started, as the system would
		// launch it.
		StartActivity start = Robolectric.buildActivity(StartActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
		Intent pick = shadowOf(start).getNextStartedActivity();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		// The result hands over a file: URI, which StartActivity copies into its cache.
		shadowOf(start).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		assertTrue(start.isFinishing());
		// SecondLanding is built from the intent that StartActivity started after the copy.
		landing = Robolectric.buildActivity(SecondLanding.class, shadowOf(start).getNextStartedActivity()).setup().get();
		frameView = (FrameView) landing.backFrame.getChildAt(0);
	}
	
	@Test
	public void pickedPhotoShowsTurnedByExif()
	{
		int[] photo = Ui.bounds(Ui.draw(landing.mainFrame), Color.RED);
		// The +1 counts both end pixels, and 1 px of slack allows for JPEG edges.
		assertEquals(20, photo[2] - photo[0] + 1, 1);
		assertEquals(200, photo[3] - photo[1] + 1, 1);
	}
	
	/** A photo that is not an image, then one that is gone, opens the screen without a photo. */
	@Test
	public void unreadablePhotoOpensEmpty() throws Exception
	{
		File copy = new File(StartActivity.selectedImagePath);
		// Truncating the copy to zero bytes leaves a file that is not an image.
		new FileOutputStream(copy).close();
		SecondLanding empty = Robolectric.setupActivity(SecondLanding.class);
		// The centre must not be red, because the screen opens with no photo rather than failing.
		assertFalse(Ui.near(Color.RED, Ui.draw(empty.mainFrame).getPixel(empty.mainFrame.getWidth() / 2, empty.mainFrame.getHeight() / 2)));
		// Deleting the copy then tests a path to a file that no longer exists.
		assertTrue(copy.delete());
		SecondLanding gone = Robolectric.setupActivity(SecondLanding.class);
		assertFalse(Ui.near(Color.RED, Ui.draw(gone.mainFrame).getPixel(gone.mainFrame.getWidth() / 2, gone.mainFrame.getHeight() / 2)));
	}
	
	@Test
	public void pickedFrameLiesOverPhotoAndResetsIt()
	{
		// The photo is moved off its defaults first, to show that a frame choice sets scale back
		// to 1 and rotation back to 0.
		frameView.scale = 3;
		frameView.rotation = 1;
		landing.findViewById(R.id.btn_pick_frame).performClick();
		IntentForResult request = shadowOf(landing).getNextStartedActivityForResult();
		assertEquals(3, request.requestCode);
		Activity picker = Robolectric.buildActivity(FramePickerActivity.class, request.intent).setup().get();
		// The content view's first child is the column of frames, and child 1 is the second frame.
		ViewGroup frames = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
		frames.getChildAt(1).performClick();
		assertTrue(picker.isFinishing());
		// The picker's result code and intent are passed back to landing as the system would pass
		// them.
		shadowOf(landing).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		
		assertEquals(1, frameView.scale, 0);
		assertEquals(0, frameView.rotation, 0);
		Bitmap shown = Ui.draw(landing.mainFrame);
		// The corner must be exactly this colour while the centre stays red, so the frame covers
		// the edge and leaves the photo visible in the middle.
		assertEquals(Color.rgb(46, 139, 87), shown.getPixel(2, 2));
		assertTrue(Ui.near(Color.RED, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2)));
	}
	
	@Test
	public void saveWritesJpegWithToast() throws Exception
	{
		landing.findViewById(R.id.btn_save).performClick();
		File[] saved = new File(Environment.getExternalStorageDirectory(), "Coffee Mug Photo Frames").listFiles();
		// After one save the folder must hold exactly one file.
		assertEquals(1, saved.length);
		Bitmap jpeg = BitmapFactory.decodeStream(new FileInputStream(saved[0]));
		// The saved width must equal mainFrame's, so the frame is saved at its on-screen size.
		assertEquals(landing.mainFrame.getWidth(), jpeg.getWidth());
		assertEquals("Image Saved Successfully in SDCARD/Coffee Mug Photo Frames Folder", ShadowToast.getTextOfLatestToast());
	}
	
	@Test
	public void shareOffersSavedFile()
	{
		landing.findViewById(R.id.btn_share).performClick();
		Intent chooser = shadowOf(landing).getNextStartedActivity();
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
		assertTrue(new File(stream.getPath()).length() > 0);
	}
	
	@Test
	public void addCaptionCancelsOrOpensCaptionScreen()
	{
		landing.findViewById(R.id.btn_add_caption).performClick();
		// Child 2 is Cancel, which must close the dialog and start nothing.
		Ui.dialogChild(2).performClick();
		assertFalse(landing.dialog.isShowing());
		assertNull(shadowOf(landing).getNextStartedActivity());
		
		// Clearing the static bitmap first shows that OK makes a new capture.
		SecondLanding.photoBitmap = null;
		landing.findViewById(R.id.btn_add_caption).performClick();
		((EditText) Ui.dialogChild(0)).setText("Morning coffee");
		Ui.dialogChild(1).performClick();
		assertFalse(landing.dialog.isShowing());
		Intent comment = shadowOf(landing).getNextStartedActivity();
		assertEquals(CommentActivity.class.getName(), comment.getComponent().getClassName());
		assertEquals("Morning coffee", comment.getStringExtra("CaptionText"));
		// A red centre shows that the capture holds the photo as mainFrame shows it.
		assertTrue(Ui.near(Color.RED, SecondLanding.photoBitmap.getPixel(landing.mainFrame.getWidth() / 2, landing.mainFrame.getHeight() / 2)));
	}
	
	@Test
	public void backShowsInterstitial()
	{
		landing.onBackPressed();
		// Idling runs posted work, so the interstitial's log is written before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(landing.isFinishing());
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("InterstitialAd");
		// Only the last log entry under this tag must read "show".
		assertEquals("show", logs.get(logs.size() - 1).msg);
	}
	
	@Test
	public void touchMovesScalesAndTurnsPhoto()
	{
		Ui.draw(landing.mainFrame);
		// One finger down at (15, 15) puts the photo under that point, so that pixel turns red.
		Ui.touch(frameView, MotionEvent.ACTION_DOWN, 15, 15);
		assertTrue(Ui.near(Color.RED, Ui.draw(landing.mainFrame).getPixel(15, 15)));
		
		// For the second finger down, pointer index 1 goes in the action's pointer bits, and the
		// fingers sit 40 px apart on one row.
		Ui.touch(frameView, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 140, 100);
		// The fingers spread to 80 px apart, twice the distance, so scale must become 2.
		Ui.touch(frameView, MotionEvent.ACTION_MOVE, 80, 100, 160, 100);
		assertEquals(2, frameView.scale, 0.001);
		// The vector between the fingers turns from (80, 0) to (0, 80), a quarter turn clockwise
		// at the same 80 px length. So rotation becomes π/2 and scale stays 2.
		Ui.touch(frameView, MotionEvent.ACTION_MOVE, 120, 80, 120, 160);
		assertEquals(Math.PI / 2, frameView.rotation, 0.001);
		assertEquals(2, frameView.scale, 0.001);
	}
}
