package com.taldetro.gougouyun;

import com.taldetro.gougouyun.http.BaseResultCallback;

/**
 * On success chains into login with the same phone and password (held in code). On failure it
 * only hides the loading view.
 */
final class RegistPhoneSendCodeCallback extends BaseResultCallback<Object> {
    final RegistPhoneActivity activity;
    final String phone;
    final String code;
    RegistPhoneSendCodeCallback(RegistPhoneActivity activity, String phone, String code){
        super();
        this.activity = activity;
        this.phone = phone;
        this.code = code;
    }
    @Override
    public final void onResult(boolean success, Object rst) {
        if (success) {
            RegistPhoneActivity.login(activity,phone, code);
        } else {
            RegistPhoneActivity.hideProgress(activity);
        }
    }
}
