package com.taldetro.gougouyun;

import com.taldetro.gougouyun.http.BaseResultCallback;

/**
 * On success chains into login with the same phone and password. On failure it
 * only hides the loading view.
 */
final class RegistPhoneRegisterCallback extends BaseResultCallback<Object> {
    final RegistPhoneActivity activity;
    final String phone;
    final String password;
    RegistPhoneRegisterCallback(RegistPhoneActivity activity, String phone, String password){
        super();
        this.activity = activity;
        this.phone = phone;
        this.password = password;
    }
    @Override
    public final void onResult(boolean success, Object rst) {
        if (success) {
            RegistPhoneActivity.login(activity,phone, password);
        } else {
            RegistPhoneActivity.hideProgress(activity);
        }
    }
}
