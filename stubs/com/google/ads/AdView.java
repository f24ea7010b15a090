// Stand-in for the ad banner of the ads SDK: an ad service is not rebuilt here. It is an empty view
// that shows no ad and calls no network; it has only the members that LightMeActivity calls.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {
	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	/** Shows no ad: the stand-in loads nothing. */
	public void loadAd(AdRequest request) {
	}
}
