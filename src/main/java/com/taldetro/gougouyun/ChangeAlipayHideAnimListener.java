package com.taldetro.gougouyun;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class ChangeAlipayHideAnimListener extends AnimatorListenerAdapter {
  final ChangeAlipayAccountActivity activity;
  final boolean hide;

  ChangeAlipayHideAnimListener(ChangeAlipayAccountActivity activity, boolean hide) {
    this.activity = activity;
    this.hide = hide;
  }

  @Override
  public final void onAnimationEnd(Animator animator) {
    // True hides the input layout (GONE, 8), and false shows it (VISIBLE, 0).
    activity.inputLayout.setVisibility(hide ? 8 : 0);
  }
}
