package com.taldetro.gougouyun;

import android.os.Handler;
import android.os.Message;

final class SplashHandlerCallback implements Handler.Callback {
    final SplashActivity activity;
    SplashHandlerCallback(SplashActivity activity){
        this.activity = activity;
    }
    @Override
    public final boolean handleMessage(Message message) {
        // Message 100 opens the next screen. Returning false still lets the Handler's own
        // handleMessage run.
        if (message.what == 100) {
            SplashActivity.startNext(activity);
        }
        return false;
    }
}
