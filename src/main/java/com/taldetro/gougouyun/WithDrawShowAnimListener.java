package com.taldetro.gougouyun;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class WithDrawShowAnimListener extends AnimatorListenerAdapter {
  final WithDrawActivity activity;
  final boolean visible;

  WithDrawShowAnimListener(WithDrawActivity activity, boolean visible) {
    this.activity = activity;
    this.visible = visible;
  }

  @Override
  public final void onAnimationEnd(Animator animator) {
    View view = activity.progressView;
    int visibility;
    // The progress view follows the flag directly: true makes it VISIBLE, false makes it GONE.
    if(visible)
      visibility = View.VISIBLE;
    else
      visibility = View.GONE;
    view.setVisibility(visibility);
  }
}
