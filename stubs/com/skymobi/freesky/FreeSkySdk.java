package com.skymobi.freesky;

import android.content.Context;

/**
 * Stand-in for the FreeSky ad SDK, an ad service that can't be had here. It takes the calls the
 * game makes and reports, checks and shows nothing.
 */
public class FreeSkySdk {
	private static final FreeSkySdk instance = new FreeSkySdk();

	public static FreeSkySdk getInstance() {
		return instance;
	}

	public void init(Context context) {
	}

	public void initFreeSkyAd() {
	}

	public void doActiveReoprt() {
	}

	public void doCheckUpdate() {
	}
}
