/*
 * Runs the get-code button's countdown: each message with what 100 decrements the activity's
 * shared countdown, shows the remaining seconds and reposts itself one second later; once the
 * count falls below zero, the button is re-enabled with its original label.
 */
package com.taldetro.gougouyun;

import android.os.Handler;
import android.os.Message;

/**
 * 验证码计时器
 */
final class ChangePasswordPhoneCountdownHandler implements Handler.Callback {
    final ChangePasswordPhoneActivity activity;

    ChangePasswordPhoneCountdownHandler(ChangePasswordPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean handleMessage(Message message) {
        if (message.what == 100) {
            --activity.countdown;
            // For example, a countdown of 0 becomes -1 here, which ends the loop.
            if (activity.countdown < 0) {
                activity.getCodeButton.setEnabled(true);
                activity.getCodeButton.setText(R.string.get_phone_code);
            } else {
                activity.getCodeButton.setText(activity.getString(R.string.last_time) + " " + activity.countdown);

                activity.handler.sendEmptyMessageDelayed(100, 1000);
            }
            return true;
        } else {
            return false;
        }
    }
}
