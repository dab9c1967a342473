package com.taldetro.gougouyun;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Applies the submit button's final visibility once the animation ends: gone when hiding,
 * visible otherwise. Until then the view stays as it was.
 */
final class AddMoneyAccountVisibilityListener extends AnimatorListenerAdapter {
    final AddMoneyAccountActivity activity;
    final boolean hide;

    AddMoneyAccountVisibilityListener(AddMoneyAccountActivity activity, boolean hide) {
        super();
        this.activity = activity;
        this.hide = hide;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        View view = activity.submitButton;
        int visibility;
        if (hide)
            visibility = View.GONE;
        else
            visibility = View.VISIBLE;
        view.setVisibility(visibility);
    }
}
