/*
 * Click listener that switches MainActivity to tab index 2; the other tab listeners use 0 and 1.
 */
package com.taldetro.gougouyun;

import android.view.View;

final class MainMineTabClickListener implements View.OnClickListener {

	final MainActivity activity;
	
	MainMineTabClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.selectTab(2);
	}
}
