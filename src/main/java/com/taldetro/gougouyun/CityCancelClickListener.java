/*
 * Dialog button listener that calls MainActivity.onCityDialogClosed for the activity it was built
 * with, whichever button was pressed.
 */
package com.taldetro.gougouyun;

import android.content.DialogInterface;

final class CityCancelClickListener implements DialogInterface.OnClickListener {

	final MainActivity activity;
	
	CityCancelClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		MainActivity.onCityDialogClosed(activity);
	}
}
