/*
 * Click listener that opens the city picker through MainActivity's static openCityPicker, passing
 * the activity given at construction.
 */
package com.taldetro.gougouyun;

import android.view.View;

final class MainCityClickListener implements View.OnClickListener {

	final MainActivity activity;
	
	MainCityClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		MainActivity.openCityPicker(activity);
	}
}
