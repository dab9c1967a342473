package com.taldetro.gougouyun;

import android.view.View;

final class MainActionClickListener implements View.OnClickListener {

	final MainActivity activity;
	
	MainActionClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		MainActivity.openCityPicker(activity);
	}
}
