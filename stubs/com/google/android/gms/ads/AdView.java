/*
 * Stand-in for the ad SDK's AdView (the ad service is not rebuilt here): an empty View that layouts
 * hold. There is no ad server, so loadAd shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
	}
}
