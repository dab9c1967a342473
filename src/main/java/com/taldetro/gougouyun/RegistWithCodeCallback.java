package com.taldetro.gougouyun;

import com.taldetro.gougouyun.http.BaseResultCallback;

/**
 * On success chains into register with the same phone and password (held in code). Only the
 * failure branch hides loading here.
 */
final class RegistWithCodeCallback extends BaseResultCallback<Object> {
    final RegistPhoneActivity activity;
    final String phone;
    final String code;
    RegistWithCodeCallback(RegistPhoneActivity activity, String phone, String code){
        super();
        this.activity = activity;
        this.phone = phone;
        this.code = code;
    }
    @Override
    public final void onResult(boolean success, Object rst) {
        if (success) {
            RegistPhoneActivity.register(activity,phone, code);
        } else {
            RegistPhoneActivity.hideProgress(activity);
        }
    }
}
