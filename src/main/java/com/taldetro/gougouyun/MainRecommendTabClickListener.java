/*
 * Click listener that switches MainActivity to tab index 0; the other tab listeners use 1 and 2.
 */
package com.taldetro.gougouyun;

import android.view.View;

final class MainRecommendTabClickListener implements View.OnClickListener {

	final MainActivity activity;
	
	MainRecommendTabClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.selectTab(0);
	}
}
