package com.taldetro.gougouyun;

import android.view.View;

/**
 * Click handler that forwards to sendCode on the owning activity.
 */
final class ChangeAlipaySendCodeClickListener implements View.OnClickListener {
  final ChangeAlipayAccountActivity activity;

  ChangeAlipaySendCodeClickListener(ChangeAlipayAccountActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.sendCode();
  }
}
