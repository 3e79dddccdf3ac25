/*
 * Robolectric tests that drive CommentActivity's buttons and dialogs as a user would. They check
 * results by rendering captionView or by reading saved files and started intents. Each test starts
 * from the state open builds: a solid blue photo and the caption "Hi". Caption checks find the
 * caption by its colour, so they rely on it being drawn in yellow at the start.
 */
package zallavel.photoframes.coffee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import java.io.File;
import java.io.FileInputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest
{
	private CommentActivity activity;
	
	/** As AddCaptionListener opens it: a blue framed photo and the typed text. */
	@Before
	public void open()
	{
		// photoBitmap is static and shared, so each test replaces it before the activity is built.
		SecondLanding.photoBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		SecondLanding.photoBitmap.eraseColor(Color.BLUE);
		Intent intent = new Intent().putExtra("CaptionText", "Hi");
		activity = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
	}
	
	/** The caption's box on the screen, in the colour it is drawn in. */
	private int[] caption(int color)
	{
		// The box holds left, top, right and bottom, as the width and centre checks use it. A
		// colour that is not drawn gives null, which pickedColourRedrawsCaption relies on.
		return Ui.bounds(Ui.draw(activity.captionView), color);
	}
	
	private static int width(int[] box)
	{
		return box[2] - box[0];
	}
	
	@Test
	public void captionIsDrawnFromItsText()
	{
		int[] box = caption(Color.YELLOW);
		// The on-screen caption must be within 1 px of the width of a bitmap made directly at size
		// 50, and centred within 2 px.
		assertEquals(width(Ui.bounds(activity.createTextBitmap("Hi", 50, Color.YELLOW, activity.typeface), Color.YELLOW)), width(box), 1);
		assertEquals(activity.captionView.getWidth() / 2, (box[0] + box[2]) / 2, 2);
	}
	
	@Test
	public void newTextRedrawsCaption()
	{
		int before = width(caption(Color.YELLOW));
		activity.findViewById(R.id.btn_add_caption).performClick();
		EditText text = (EditText) Ui.dialogChild(0);
		assertEquals("Hi", text.getText().toString());
		text.setText("Hello there");
		Ui.dialogChild(1).performClick();
		assertFalse(activity.textDialog.isShowing());
		// "Hello there" has 11 characters against 2, so a width of more than twice the old one is
		// a loose bound.
		assertTrue(width(caption(Color.YELLOW)) > 2 * before);
	}
	
	@Test
	public void sizeBarResizesCaptionAndStopsAboveZero()
	{
		int[] before = caption(Color.YELLOW);
		activity.findViewById(R.id.btn_caption_size).performClick();
		SeekBar bar = activity.seekBar;
		// The bar starts at 40 for size 50, so adding 50 gives progress 90 and size 90 + 10 = 100.
		bar.setProgress(bar.getProgress() + 50);
		assertEquals(100, activity.captionSize, 0);
		assertTrue(width(caption(Color.YELLOW)) > width(before) * 3 / 2);
		// Progress 0 maps to the minimum size 10, so the caption must still be drawn.
		bar.setProgress(0);
		assertTrue(activity.captionSize > 0);
		assertNotNull(caption(Color.YELLOW));
	}
	
	@Test
	public void pickedColourRedrawsCaption()
	{
		activity.findViewById(R.id.btn_caption_color).performClick();
		AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
		View hue = picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewHue);
		// Touching the hue strip near its edge, halfway down, moves the hue so that the chosen
		// colour differs from yellow.
		Ui.touch(hue, MotionEvent.ACTION_DOWN, 1, hue.getHeight() / 2f);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs pending main-thread work so that the picker's OK result has been delivered before
		// the checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertNotEquals(Color.YELLOW, activity.captionColor);
		assertNull(caption(Color.YELLOW));
		assertNotNull(caption(activity.captionColor));
	}
	
	@Test
	public void chosenFontRedrawsCaption()
	{
		int before = width(caption(Color.YELLOW));
		activity.findViewById(R.id.btn_caption_font_style).performClick();
		// Child 2 is the third font button, and afterwards the width must differ by more than 2
		// px.
		Ui.dialogChild(2).performClick();
		assertEquals(2, activity.fontIndex);
		assertFalse(activity.fontDialog.isShowing());
		assertNotEquals(before, width(caption(Color.YELLOW)), 2);
	}
	
	@Test
	public void saveWritesPhotoAndCaption() throws Exception
	{
		activity.findViewById(R.id.btn_save).performClick();
		assertEquals("Image Saved Successfully in SDCARD/Coffee Mug Photo Frames Folder", ShadowToast.getTextOfLatestToast());
		File[] saved = new File(Environment.getExternalStorageDirectory(), "Coffee Mug Photo Frames").listFiles();
		Bitmap jpeg = BitmapFactory.decodeStream(new FileInputStream(saved[0]));
		// The check is near rather than equal because JPEG is lossy. Blue at the corner and yellow
		// somewhere show that both photo and caption were saved.
		assertTrue(Ui.near(Color.BLUE, jpeg.getPixel(2, 2)));
		assertNotNull(Ui.bounds(jpeg, Color.YELLOW));
	}
	
	@Test
	public void shareOffersSavedCaption()
	{
		activity.findViewById(R.id.btn_share).performClick();
		// The started activity is the chooser, and the share intent sits inside it as
		// EXTRA_INTENT.
		Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
		assertTrue(new File(stream.getPath()).length() > 0);
	}
	
	@Test
	public void backOnlineClosesScreen()
	{
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		// Back must finish the screen and write exactly one log line under this tag.
		assertEquals(1, ShadowLog.getLogsForTag("appbrain").size());
	}
	
	@Test
	public void oneFingerMovesCaption()
	{
		caption(Color.YELLOW);
		// One down event must move the caption's centre to (60, 40). The vertical check allows 8
		// px.
		Ui.touch(activity.captionView, MotionEvent.ACTION_DOWN, 60, 40);
		int[] box = caption(Color.YELLOW);
		assertEquals(60, (box[0] + box[2]) / 2, 2);
		assertEquals(40, (box[1] + box[3]) / 2, 8);
	}
}
