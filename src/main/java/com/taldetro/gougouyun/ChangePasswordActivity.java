package com.taldetro.gougouyun;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.taldetro.gougouyun.http.ApiClient;
import com.taldetro.gougouyun.session.UserSession;
import com.taldetro.gougouyun.util.AppUtils;

/**
 * 设置新密码（手机号由上一步验证），修改成功后用新密码重新登录
 */
public class ChangePasswordActivity extends BaseActivity {
    View progressView;
    View formLayout;
    EditText passwordEdit, confirmEdit;
    String phone;
    String password;
    boolean force;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected final void initViews() {
        phone = getIntent().getStringExtra("phone");
        force = getIntent().getBooleanExtra("force", false);
        formLayout = findViewById(R.id.change_password_form);
        progressView = findViewById(R.id.progress);
        passwordEdit = (EditText) findViewById(R.id.edt_password);
        confirmEdit = (EditText) findViewById(R.id.edt_password_again);
        findViewById(R.id.btn_changepassword).setOnClickListener(new ChangePasswordClickListener(this));
    }

    final void attemptChangePassword() {
        passwordEdit.setError(null);
        confirmEdit.setError(null);
        String newPassword = passwordEdit.getText().toString();
        String confirm = confirmEdit.getText().toString();
        if (!TextUtils.isEmpty(newPassword) && AppUtils.isValidPassword(newPassword)) {
            if (!newPassword.equals(confirm)) {
                confirmEdit.setError(getString(R.string.error_incorrect_password));
                confirmEdit.requestFocus();
            } else {
                password = newPassword;
                showProgress(true);
                ApiClient.getInstance().changePassword(phone, password, new ChangePasswordCallback(this));
            }
        } else {
            passwordEdit.setError(getString(R.string.error_invalid_password));
            passwordEdit.requestFocus();
        }
    }

    /**
     * 用新密码重新登录
     */
    final void autoLogin() {
        UserSession.getInstance().login(phone, password, new ChangePasswordAutoLoginCallback(this));
    }

    final void showProgress(final boolean show) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

            formLayout.setVisibility(show ? View.GONE : View.VISIBLE);
            formLayout.animate().setDuration(shortAnimTime).alpha(
                    show ? 0 : 1).setListener(new ChangePasswordHideAnimListener(this, show));

            progressView.setVisibility(show ? View.VISIBLE : View.GONE);
            progressView.animate().setDuration(shortAnimTime).alpha(
                    show ? 1 : 0).setListener(new ChangePasswordAnimatorListener(this, show));
        } else {
            progressView.setVisibility(show ? View.VISIBLE : View.GONE);
            formLayout.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }
}
