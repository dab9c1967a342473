package com.taldetro.gougouyun;

import android.widget.ListView;

import com.taldetro.gougouyun.http.ApiClient;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh on search results loads the next page for the same keyword and city.
 */
final class SearchRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final SearchActivity activity;
    SearchRefreshListener(SearchActivity activity){
        this.activity = activity;
    }
    @Override
    public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // The page is advanced before the request. SearchResultCallback rolls it back unless the
        // page brings items.
        activity.page++;
        ApiClient.getInstance().listCombines(activity.page, activity.keyword, activity.city.getCityid(), 0, new SearchResultCallback(this));
    }
}
