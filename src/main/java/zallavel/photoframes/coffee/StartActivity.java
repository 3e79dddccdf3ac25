/*
 * Has no layout of its own. onCreate asks the system for an image, and onActivityResult handles
 * the answer and then always closes this screen.
 */
package zallavel.photoframes.coffee;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Asks for a photo, copies it into the cache folder and opens SecondLanding on that copy.
 */
public class StartActivity extends Activity
{
	/**
	 * The copied photo's path, read by SecondLanding.
	 */
	public static String selectedImagePath;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		// Request code 1 is the only request this screen makes, so onActivityResult does not check
		// it.
		startActivityForResult(intent, 1);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		
		// On cancel nothing is copied or opened, and the screen simply closes.
		if (resultCode == RESULT_OK)
		{
			// SecondLanding reads a file path and its EXIF, so the picked content is copied to a
			// file.
			File file = new File(getCacheDir(), "photo.jpg");
			try
			{
				InputStream in = getContentResolver().openInputStream(data.getData());
				OutputStream out = new FileOutputStream(file);
				byte[] buffer = new byte[8192];
				int n;
				// read returns -1 at end of stream, which stops the copy.
				while ((n = in.read(buffer)) > 0)
				{
					out.write(buffer, 0, n);
				}
				in.close();
				out.close();
				// The path is published and SecondLanding is started only after the whole copy
				// succeeds. Every pick overwrites the same photo.jpg.
				selectedImagePath = file.getPath();
				startActivity(new Intent(this, SecondLanding.class));
			}
			catch (Exception e)
			{
				// Any failure, including a result with no data, is only printed. In that case
				// SecondLanding is not started and selectedImagePath keeps its earlier value.
				e.printStackTrace();
			}
		}
		// Finishing in every case leaves no empty screen behind.
		finish();
	}
}
