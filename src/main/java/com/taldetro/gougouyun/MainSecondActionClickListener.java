package com.taldetro.gougouyun;

import android.view.View;

final class MainSecondActionClickListener implements View.OnClickListener {

	final MainActivity activity;
	
	MainSecondActionClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		MainActivity.openSearch(activity);
	}
}
