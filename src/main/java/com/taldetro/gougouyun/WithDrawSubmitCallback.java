package com.taldetro.gougouyun;

import com.taldetro.gougouyun.http.BaseResultCallback;

final class WithDrawSubmitCallback extends BaseResultCallback<Object> {
  final WithDrawActivity activity;

  WithDrawSubmitCallback(WithDrawActivity withdrawactivity) {
    activity = withdrawactivity;
  }

  @Override
  public final void onResult(boolean flag, Object obj) {
    // Progress is hidden on both outcomes; on success submitWithdraw shows it again if it submits.
    if(flag) {
      activity.showProgress(false);
      activity.submitWithdraw();
      activity.hasBankAccount = true;
    } else {
      activity.showProgress(false);
    }
  }
}
