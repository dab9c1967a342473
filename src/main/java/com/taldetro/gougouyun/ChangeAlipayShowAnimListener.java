package com.taldetro.gougouyun;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class ChangeAlipayShowAnimListener extends AnimatorListenerAdapter {
  final ChangeAlipayAccountActivity activity;
  final boolean visible;

  ChangeAlipayShowAnimListener(ChangeAlipayAccountActivity activity, boolean visible) {
    this.activity = activity;
    this.visible = visible;
  }

  @Override
  public final void onAnimationEnd(Animator animator) {
    // Follows the flag directly: true shows the verify layout (VISIBLE, 0), false hides it (GONE,
    // 8).
    activity.progressView.setVisibility(visible ? 0 : 8);
  }
}
