package com.taldetro.gougouyun;

import android.view.View;

/**
 * Click handler that forwards to submit on the owning activity.
 */
final class ChangeAlipaySubmitClickListener implements View.OnClickListener {
  final ChangeAlipayAccountActivity activity;

  ChangeAlipaySubmitClickListener(ChangeAlipayAccountActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.submit();
  }
}
