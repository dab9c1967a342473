package com.taldetro.gougouyun;

import com.taldetro.gougouyun.http.BaseResultCallback;

/**
 * On success chains into register with the same phone and password. Only the
 * failure branch hides loading here.
 */
final class RegistPhoneVerifyCallback extends BaseResultCallback<Object> {
    final RegistPhoneActivity activity;
    final String phone;
    final String password;
    RegistPhoneVerifyCallback(RegistPhoneActivity activity, String phone, String password){
        super();
        this.activity = activity;
        this.phone = phone;
        this.password = password;
    }
    @Override
    public final void onResult(boolean success, Object rst) {
        if (success) {
            RegistPhoneActivity.register(activity,phone, password);
        } else {
            RegistPhoneActivity.hideProgress(activity);
        }
    }
}
