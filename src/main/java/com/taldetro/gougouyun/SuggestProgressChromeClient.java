package com.taldetro.gougouyun;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class SuggestProgressChromeClient extends WebChromeClient {
  final UserSuggestActivity activity;

  SuggestProgressChromeClient(UserSuggestActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onProgressChanged(WebView view, int newProgress) {
    super.onProgressChanged(view, newProgress);
    // Sets the absolute value, not a step. The bar is hidden (GONE) at 100.
    activity.progressBar.setProgress(newProgress);
    if(newProgress == 100)
      activity.progressBar.setVisibility(View.GONE);
  }
}
