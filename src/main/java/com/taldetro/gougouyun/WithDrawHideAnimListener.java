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
    // The button is the inverse of the flag: true makes it GONE, false makes it VISIBLE.
    if(hide)
      visibility = View.GONE;
    else
      visibility = View.VISIBLE;
    view.setVisibility(visibility);
  }
}
