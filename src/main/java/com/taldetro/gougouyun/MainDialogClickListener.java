package com.taldetro.gougouyun;

import android.content.DialogInterface;

final class MainDialogClickListener implements DialogInterface.OnClickListener {

	final MainActivity activity;
	
	MainDialogClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		MainActivity.onCityDialogClosed(activity);
	}
}
