/*
 * Click listener that switches MainActivity to tab index 1; the other tab listeners use 0 and 2.
 */
package com.taldetro.gougouyun;

import android.view.View;

final class MainFindTabClickListener implements View.OnClickListener {

	final MainActivity activity;
	
	MainFindTabClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.selectTab(1);
	}
}
