package com.taldetro.gougouyun.fragment;

import com.taldetro.gougouyun.R;
import com.taldetro.gougouyun.http.BaseResultCallback;
import com.taldetro.gougouyun.http.pojo.CombineListItem;
import com.taldetro.gougouyun.util.ToastHelper;

import java.util.List;

/**
 * 列表回调：第一页替换列表，更多页追加；空的更多页提示没有更多数据
 */
final class CombineListCallback extends BaseResultCallback<List<CombineListItem>> {
    final CombineListFragment fragment;
    final boolean more;

    CombineListCallback(CombineListFragment fragment, boolean more) {
        this.fragment = fragment;
        this.more = more;
    }

    @Override
    public void onResult(boolean success, List<CombineListItem> list) {
        if (success) {
            if (!more) {
                fragment.items.clear();
            } else if (list.isEmpty()) {
                fragment.page--;
                ToastHelper.getInstance().show(R.string.no_more_data);
            }
            for (CombineListItem item : list) {
                fragment.markRead(item);
                fragment.items.add(item);
            }
            fragment.adapter.notifyDataSetChanged();
        } else if (more) {
            fragment.page--;
        }
        fragment.listView.onRefreshComplete();
    }
}
