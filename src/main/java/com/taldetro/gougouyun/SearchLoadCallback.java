package com.taldetro.gougouyun;

import android.view.View;

import com.taldetro.gougouyun.http.BaseResultCallback;
import com.taldetro.gougouyun.http.pojo.CombineListItem;

import java.util.List;

/**
 * Loads the first page of results, replacing the list.
 */
final class SearchLoadCallback extends BaseResultCallback {
    final SearchActivity activity;
    SearchLoadCallback(SearchActivity activity){
        super();
        this.activity = activity;
    }
    @Override
    public final void onResult(boolean success, Object rst) {
        List<CombineListItem> list = (List<CombineListItem>) rst;
        if (success) {
            // Replaces the list rather than appending. Each item's read flag comes from markRead;
            // later pages skip items containsItem finds here.
            activity.results = list;
            for (CombineListItem item : activity.results) {
                SearchActivity.markRead(activity,item);
            }
            activity.adapter.items = activity.results;
            activity.adapter.notifyDataSetChanged();
        }
        // The loading view is hidden on both outcomes.
        activity.progressBar.setVisibility(View.GONE);
    }
}
