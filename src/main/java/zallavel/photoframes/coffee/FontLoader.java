/*
 * Maps a font index to a typeface read from the app's assets.
 */
package zallavel.photoframes.coffee;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Makes the caption's typefaces from the font files in assets/fonts.
 */
class FontLoader
{
	/**
	 * The names that the font dialog lists, in the order of FILES.
	 */
	static final String[] NAMES = { "Sans", "Serif", "Mono" };
	/**
	 * FILES[i] pairs with NAMES[i], so both arrays must keep the same length and order.
	 */
	private static final String[] FILES = { "DejaVuSans.ttf", "DejaVuSerif.ttf", "DejaVuSansMono.ttf" };
	
	private final Context context;
	
	FontLoader(Context context)
	{
		this.context = context;
	}
	
	Typeface load(int index)
	{
		// The typeface is read anew on every call, and an index outside 0..2 throws
		// ArrayIndexOutOfBoundsException.
		return Typeface.createFromAsset(context.getAssets(), "fonts/" + FILES[index]);
	}
}
