package com.taldetro.gougouyun;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class WithDrawHideAnimListener extends AnimatorListenerAdapter {
  final WithDrawActivity activity;
  final boolean hide;

  WithDrawHideAnimListener(WithDrawActivity activity, boolean hide) {
    this.activity = activity;
    this.hide = hide;
  }

  @Override
  public final void onAnimationEnd(Animator animator) {
    View view = activity.withdrawButton;
    int visibility;
    // The button is the inverse of the flag: true makes it GONE (8), false makes it VISIBLE (0).
    if(hide)
      visibility = 8;
    else
      visibility = 0;
    view.setVisibility(visibility);
  }
}
