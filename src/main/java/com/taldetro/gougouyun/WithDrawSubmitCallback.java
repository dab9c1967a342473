package com.taldetro.gougouyun;

import com.taldetro.gougouyun.http.BaseResultCallback;

final class WithDrawSubmitCallback extends BaseResultCallback<Object> {
  final WithDrawActivity activity;

  WithDrawSubmitCallback(WithDrawActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResult(boolean success, Object result) {
    // Progress is hidden on both outcomes; on success submitWithdraw shows it again if it submits.
    if(success) {
      activity.showProgress(false);
      activity.submitWithdraw();
      activity.hasBankAccount = true;
    } else {
      activity.showProgress(false);
    }
  }
}
