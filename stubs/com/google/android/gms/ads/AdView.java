// Stand-in for the ad SDK's banner (no ad network here): a plain grey box. loadAd reports a load,
// on the main looper, to the listener set by then.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View
{
	private AdListener listener;
	
	public AdView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setBackgroundColor(Color.GRAY);
	}
	
	public void setAdListener(AdListener listener)
	{
		this.listener = listener;
	}
	
	public void loadAd(AdRequest request)
	{
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			@Override
			public void run()
			{
				if (listener != null)
					listener.onAdLoaded();
			}
		});
	}
	
	/**
	 * These bodies are empty here, unlike the real AdView, whose pause, resume and destroy act on
	 * the loaded ad.
	 */
	public void pause()
	{
	}
	
	public void resume()
	{
	}
	
	public void destroy()
	{
	}
}
