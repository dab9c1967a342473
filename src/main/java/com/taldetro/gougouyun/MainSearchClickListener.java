/*
 * Click listener that opens search through MainActivity's static openSearch for the activity given
 * at construction, ignoring the clicked view.
 */
package com.taldetro.gougouyun;

import android.view.View;

final class MainSearchClickListener implements View.OnClickListener {

	final MainActivity activity;
	
	MainSearchClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		MainActivity.openSearch(activity);
	}
}
