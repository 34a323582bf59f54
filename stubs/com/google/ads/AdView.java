/* Stand-in for the AdMob SDK's AdView: the ad service is not rebuilt here; it inflates from layouts, loads no ad and takes no room. */
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setVisibility(GONE);
	}

	public void loadAd(AdRequest request) {
	}
}
