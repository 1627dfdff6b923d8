package com.skymobi.freesky.ad;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the FreeSky ad bar, an ad service that can't be had here: a plain, empty View that
 * takes the bar's colour, alpha and refresh interval and loads no ads.
 */
public class AdView extends View {
	public AdView(Context context, int bgcolor, int bgcolorAlpha, int adInterval) {
		super(context);
	}
}
