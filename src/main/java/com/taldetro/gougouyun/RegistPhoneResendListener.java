package com.taldetro.gougouyun;

import android.view.View;

/**
 * Forwards the click to RegistPhoneActivity.getCode.
 */
final class RegistPhoneResendListener implements View.OnClickListener {
    final RegistPhoneActivity activity;
    RegistPhoneResendListener(RegistPhoneActivity activity){
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        RegistPhoneActivity.getCode(activity);
    }
}
