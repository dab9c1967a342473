/*
 * Handles the reply to a favourite-status request for the article shown in CombineActivity: on
 * success it stores the flag on the article as "1" or "0" and swaps the icon, while a failed reply
 * changes nothing.
 */
package com.taldetro.gougouyun;

import android.app.Activity;
import android.content.Intent;

import com.taldetro.gougouyun.http.BaseResultCallback;
import com.taldetro.gougouyun.http.pojo.Favourite;

/**
 * 收藏状态回调
 */
final class CombineFavouriteStatusCallback extends BaseResultCallback {
    final CombineActivity activity;

    CombineFavouriteStatusCallback(CombineActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(boolean success, Object object) {
        Favourite favourite = (Favourite) object;

        if (success) {
            if (favourite.isIsFavourite()) {
                activity.article.setIsFavourite("1");
                activity.favouriteIcon.setImageResource(R.mipmap.favourite);
            } else {
                activity.article.setIsFavourite("0");
                activity.favouriteIcon.setImageResource(R.mipmap.unfavourite);

                // Only the unfavourite case sets a result for the caller, carrying favourite false
                // and the article's id.
                Intent intent = new Intent();
                intent.putExtra("favourite", false);
                intent.putExtra("article_id", activity.article.getId());
                activity.setResult(Activity.RESULT_OK, intent);
            }
        }
    }
}
