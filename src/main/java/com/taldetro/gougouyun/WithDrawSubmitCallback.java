package com.taldetro.gougouyun;

import com.taldetro.gougouyun.http.BaseResultCallback;

final class WithDrawSubmitCallback extends BaseResultCallback<Object> {
  final WithDrawActivity activity;

  WithDrawSubmitCallback(WithDrawActivity withdrawactivity) {
    activity = withdrawactivity;
  }

  @Override
  public final void onResult(boolean flag, Object obj) {
    // On success the progress stays up because submitWithdraw follows. Only failure hides it here.
    if(flag) {
      activity.submitWithdraw();
      activity.hasBankAccount = true;
    } else {
      activity.showProgress(false);
    }
  }
}
