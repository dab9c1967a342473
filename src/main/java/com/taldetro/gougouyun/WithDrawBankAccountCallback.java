package com.taldetro.gougouyun;

import android.text.TextUtils;

import com.taldetro.gougouyun.http.BaseResultCallback;
import com.taldetro.gougouyun.http.pojo.BankAccount;
import com.taldetro.gougouyun.session.UserSession;

final class WithDrawBankAccountCallback extends BaseResultCallback {
  final WithDrawActivity activity;

  WithDrawBankAccountCallback(WithDrawActivity withdrawactivity) {
    activity = withdrawactivity;
  }

  @Override
  public final void onResult(boolean flag, Object obj) {
    BankAccount bankaccount = (BankAccount)obj;
    // An account is taken only if it has a non-empty account string. Otherwise the form is
    // enabled and emptied.
    if(flag && bankaccount != null && !TextUtils.isEmpty(bankaccount.getAccount())) {
      UserSession.getInstance().bankAccount = bankaccount;
      activity.alipayAccountEdit.setText(bankaccount.getAccount());
      activity.nameEdit.setText(bankaccount.getName());
      activity.hasBankAccount = true;
    } else {
      activity.alipayAccountEdit.setEnabled(true);
      activity.nameEdit.setEnabled(true);
      activity.alipayAccountEdit.setText("");
      activity.nameEdit.setText("");
      activity.alipayAccountEdit.requestFocus();
      activity.hasBankAccount = false;
    }
    // Progress is hidden on every path.
    activity.showProgress(false);
  }
}
