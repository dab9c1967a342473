package com.taldetro.gougouyun;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class ChangePasswordHideAnimListener extends AnimatorListenerAdapter {
  final ChangePasswordActivity activity;
  final boolean hide;

  ChangePasswordHideAnimListener(ChangePasswordActivity activity, boolean hide) {
    this.activity = activity;
    this.hide = hide;
  }

  @Override
  public final void onAnimationEnd(Animator animator) {
    // True hides the form layout (GONE, 8), and false shows it (VISIBLE, 0).
    activity.formLayout.setVisibility(hide ? 8 : 0);
  }
}
