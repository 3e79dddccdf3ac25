/*
 * Runs as a JUnit test only so that Robolectric can host the activity. It asserts nothing and
 * passes unless something throws.
 */
package zallavel.photoframes.coffee;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start, not a test: `mvn -q test -Dtest=Launch` starts the launcher, SplashActivity, on a
 * phone-sized screen, lets it run past its 500 ms delay and writes a PNG of its window.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class Launch
{
	@Test
	public void start() throws Exception
	{
		SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
		// 600 ms of main-looper time covers the 500 ms delay, so the delayed work has run before
		// the window is drawn.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		Bitmap bitmap = Ui.draw(activity.getWindow().getDecorView());
		// target/ is the Maven build folder, and the absolute path is printed so the image is easy
		// to find.
		File png = new File("target/splash.png").getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(png))
		{
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Splash screen: " + png);
	}
}
