/*
 * Forwards clicks on the share button to CombineActivity.share().
 */
package com.taldetro.gougouyun;

import android.view.View;

/**
 * 分享按钮点击事件
 */
final class CombineShareClickListener implements View.OnClickListener {
    final CombineActivity activity;

    CombineShareClickListener(CombineActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.share();
    }
}
