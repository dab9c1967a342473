package com.taldetro.gougouyun;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.taldetro.gougouyun.session.UserSession;
import com.taldetro.gougouyun.util.AppUtils;
import com.taldetro.gougouyun.util.ConfigPrefs;

public class LoginActivity extends BaseActivity {

	private static final int REQUEST_REGISTER = 100;
	EditText phoneField;
	EditText passwordField;
	Button signInButton;
	View progressView;

	@Override
	protected final int getLayoutId() {
		return R.layout.activity_login;
	}

	@Override
	protected final void initViews() {
		disableHomeUp();
		phoneField = (EditText) findViewById(R.id.email);
		passwordField = (EditText) findViewById(R.id.password);

		// Prefills both fields from ConfigPrefs, so a stored phone and password appear when this
		// screen opens.
		phoneField.setText(ConfigPrefs.getInstance().getPhone());
		passwordField.setText(ConfigPrefs.getInstance().getPassword());

		signInButton = (Button) findViewById(R.id.email_sign_in_button);
		signInButton.setOnClickListener(new LoginSubmitClickListener(this));
		progressView = findViewById(R.id.login_progress);

		findViewById(R.id.txt_regist).setOnClickListener(new LoginRegisterClickListener(this));
		findViewById(R.id.txt_forgetpassword).setOnClickListener(new LoginForgotClickListener(this));
	}

	/**
	 * Validates the phone and password fields and starts the login if both are valid.
	 */
	static void attemptLogin(LoginActivity activity) {
		boolean cancel = false;
		View focusView = null;
		activity.phoneField.setError(null);
		activity.passwordField.setError(null);
		String phone = activity.phoneField.getText().toString();
		String password = activity.passwordField.getText().toString();
		// Only a non-empty password of 1 to 5 characters is rejected. An empty password passes
		// this check.
		if (!TextUtils.isEmpty(password) && password.length() <= 5) {
			activity.passwordField.setError(activity.getString(R.string.error_invalid_password));
			focusView = activity.passwordField;
			cancel = true;
		}
		// The phone is checked after the password so that, when both fail, focus ends on the phone
		// field.
		if (TextUtils.isEmpty(phone)) {
			activity.phoneField.setError(activity.getString(R.string.error_field_required));
			focusView = activity.phoneField;
			cancel = true;
		} else if (!AppUtils.isValidPhone(phone)) {
			activity.phoneField.setError(activity.getString(R.string.error_invalid_phone));
			focusView = activity.phoneField;
			cancel = true;
		}
		// focusView is non-null here because every branch that sets cancel also sets it.
		if (cancel) {
			focusView.requestFocus();
		} else {
			// Progress is shown before the asynchronous login. LoginSuccessCallback receives the
			// phone and password.
			activity.showProgress(true);
			UserSession.getInstance().login(phone, password, new LoginSuccessCallback(activity, phone, password));
		}
	}

	/**
	 * Shows the progress UI and hides the login form.
	 */
	private void showProgress(final boolean show) {
		// On Honeycomb MR2 we have the ViewPropertyAnimator APIs, which allow
		// for very easy animations. If available, use these APIs to fade-in
		// the progress spinner.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
			int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

			// Visibility flips at once, and the fade listeners then receive the same show flag.
			signInButton.setVisibility(show ? View.GONE : View.VISIBLE);
			signInButton.animate().setDuration(shortAnimTime).alpha(show ? 0 : 1).setListener(new LoginFormAnimatorListener(LoginActivity.this, show));

			progressView.setVisibility(show ? View.VISIBLE : View.GONE);
			progressView.animate().setDuration(shortAnimTime).alpha(show ? 1 : 0).setListener(new LoginProgressAnimatorListener(LoginActivity.this, show));
		} else {
			// The ViewPropertyAnimator APIs are not available, so simply show
			// and hide the relevant UI components.
			progressView.setVisibility(show ? View.VISIBLE : View.GONE);
			signInButton.setVisibility(show ? View.GONE : View.VISIBLE);
		}
	}

	static void openRegister(LoginActivity activity) {
		// A registration that returns RESULT_OK goes straight to
		// MainActivity.
		activity.startActivityForResult(new Intent(activity, RegistPhoneActivity.class), REQUEST_REGISTER);
	}

	static void openForgotPassword(LoginActivity activity) {
		activity.startActivity(new Intent(activity, ChangePasswordPhoneActivity.class));
	}

	static void hideProgress(LoginActivity activity) {
		activity.showProgress(false);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK && requestCode == REQUEST_REGISTER) {
			goToMain();
		}
	}

	final void goToMain() {
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		// finish removes this screen, so Back from MainActivity does not return to the login form.
		finish();
	}
}
