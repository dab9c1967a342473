package com.taldetro.gougouyun;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taldetro.gougouyun.http.pojo.UserMoneysItem;

/**
 * Adapter over the activity's moneyItems list. The list is read on every call rather than copied,
 * so it always shows the activity's current items.
 */
final class UserMoneyAdapter extends BaseAdapter {
  final UserMoneyListActivity activity;

  private UserMoneyAdapter(UserMoneyListActivity userMoneyListActivity) {
    activity = userMoneyListActivity;
  }

  UserMoneyAdapter(UserMoneyListActivity userMoneyListActivity, byte marker) {
    this(userMoneyListActivity);
  }

  @Override
  public final int getCount() {
    int i;
    // A null list counts as empty, so the list view can be attached before any items have loaded.
    if(activity.records == null)
      i = 0;
    else
      i = activity.records.size();
    return i;
  }

  @Override
  public final Object getItem(int i) {
    return activity.records.get(i);
  }

  @Override
  public final long getItemId(int i) {
    return (long)i;
  }

  @Override
  public final View getView(int i, View view, ViewGroup viewgroup) {
    UserMoneyViewHolder usermoneyviewholder;
    // New rows are inflated and their three text views looked up only once. Recycled rows get
    // their holder back from the tag.
    if(view == null) {
      view = activity.getLayoutInflater().inflate(R.layout.listitem_usermoney, null);
      usermoneyviewholder = new UserMoneyViewHolder(this, (byte)0);
      usermoneyviewholder.titleView = (TextView)view.findViewById(R.id.txt_title);
      usermoneyviewholder.countView = (TextView)view.findViewById(R.id.txt_count);
      usermoneyviewholder.moneyView = (TextView)view.findViewById(R.id.txt_money);
      view.setTag(usermoneyviewholder);
    } else {
      usermoneyviewholder = (UserMoneyViewHolder)view.getTag();
    }
    UserMoneysItem usermoneysitem = (UserMoneysItem)getItem(i);
    usermoneyviewholder.titleView.setText(usermoneysitem.getTitle());
    // String.valueOf turns the numbers into text. An int passed to setText would be taken as a
    // string resource id.
    usermoneyviewholder.countView.setText(String.valueOf(usermoneysitem.getCount()));
    usermoneyviewholder.moneyView.setText(String.valueOf(usermoneysitem.getMoney()));
    return view;
  }
}
