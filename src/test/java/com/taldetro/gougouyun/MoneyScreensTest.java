/*
 * Exercises the money screens: withdrawing, binding and changing the payout account, and the paged
 * lists of money records, withdrawal records and money guides. Its static helpers are also used by
 * other test classes. loginDemo logs into the demo account; pullUp fires the refresh listener a
 * screen installed; text, row and error read a TextView, an adapter row or an EditText error.
 * Screens share state through the UserSession singleton, notably bankAccount. Tests set that field
 * to start from a known account, or clear it so the next screen has to load the account again.
 */
package com.taldetro.gougouyun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.taldetro.gougouyun.http.pojo.BankAccount;
import com.taldetro.gougouyun.session.UserSession;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

public class MoneyScreensTest extends AppTestBase {

    static void loginDemo() {
        // The third argument is null; the loop below detects success only by polling
        // UserSession.user.
        UserSession.getInstance().login("13800138000", "123456", null);
        // Waits at most five times and stops as soon as a user is set. If no user ever appears it
        // returns silently, and the caller's later asserts fail instead.
        for (int i = 0; i < 5 && UserSession.getInstance().user == null; i++) {
            waitForNetwork(); // the first request of a cold JVM can outlast one quiet spell
        }
    }

    /** Pulls the list up as the widget does on release: calls the listener the screen set on it. */
    @SuppressWarnings("unchecked")
    static void pullUp(PullToRefreshListView list) throws Exception {
        // Reads the private mOnRefreshListener field by reflection because no real drag is
        // performed. getDeclaredField throws NoSuchFieldException if the library has no field of
        // that name.
        Field f = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener");
        f.setAccessible(true);
        ((PullToRefreshBase.OnRefreshListener<ListView>) f.get(list)).onRefresh(list);
        waitForNetwork();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String row(BaseAdapter adapter, int position, int id, ListView list) {
        // Passing null as convertView makes the adapter inflate and bind a new row for that
        // position, so the text comes from the adapter's own binding.
        return text(adapter.getView(position, null, list), id);
    }

    static String error(Activity a, int id) {
        CharSequence error = ((EditText) a.findViewById(id)).getError();
        // Returns null when the field shows no error, so callers can tell no error apart from an
        // empty one.
        return error == null ? null : error.toString();
    }

    /** A fresh logged-in user; the stand-in has no way to earn money fast, so its balance is set there. */
    private static void userWithBalance(double balance) throws Exception {
        loginNewUser();
        setBalance(balance);
    }

    private static WithDrawActivity openWithdraw(String haveMoney) {
        // The balance is passed as the have_money string extra, the same way the Mine tab passes
        // it.
        Intent intent = new Intent().putExtra("have_money", haveMoney);
        WithDrawActivity a = Robolectric.buildActivity(WithDrawActivity.class, intent).setup().get();
        // Waits so any request started during setup is answered before the caller reads the form.
        waitForNetwork();
        return a;
    }

    /** With no account bound: binds pay@example.com and withdraws the amount. */
    private static WithDrawActivity withdraw(String haveMoney, String money) {
        WithDrawActivity a = openWithdraw(haveMoney);
        ((EditText) a.findViewById(R.id.edt_alipayaccount)).setText("pay@example.com");
        ((EditText) a.findViewById(R.id.edt_name)).setText("张三");
        ((EditText) a.findViewById(R.id.edt_money)).setText(money);
        ((EditText) a.findViewById(R.id.edt_type)).setText("支付宝");
        // All four fields are filled, so the click gets past local validation and sends the
        // withdrawal.
        a.findViewById(R.id.btn_withdraw).performClick();
        waitForNetwork();
        return a;
    }

    @Test
    public void withdrawBindsAccountAndLowersBalance() throws Exception {
        userWithBalance(10);
        EditText account = openWithdraw("10").findViewById(R.id.edt_alipayaccount);
        // With no account bound, the account field is editable and empty.
        assertTrue(account.isEnabled());
        assertEquals("", account.getText().toString());

        WithDrawActivity a = withdraw("10", "6");
        assertEquals(a.getString(R.string.with_draw_success), ShadowToast.getTextOfLatestToast());
        // Withdrawing 6 from 10 leaves the label showing 4.0 in decimal form, not the typed-style
        // 4.
        assertEquals(a.getString(R.string.can_get_money, "4.0"), text(a.getWindow().getDecorView(), R.id.txt_can_get_money));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());

        // Clearing the cached account makes the reopened screen fetch it again, so the checks
        // below read what was stored by the bind, not the session copy.
        UserSession.getInstance().bankAccount = null;
        WithDrawActivity again = openWithdraw("4");
        account = again.findViewById(R.id.edt_alipayaccount);
        // Once an account is bound, its field is read-only; changing it goes through the add menu,
        // which opens AddMoneyAccountActivity.
        assertFalse(account.isEnabled());
        assertEquals("pay@example.com", account.getText().toString());
        assertEquals("张三", ((EditText) again.findViewById(R.id.edt_name)).getText().toString());
        shadowOf(again).clickMenuItem(R.id.menu_add);
        assertEquals(AddMoneyAccountActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withdrawChecksAccountThenMoneyThenMinimum() {
        loginNewUser();
        WithDrawActivity a = openWithdraw("0");
        View button = a.findViewById(R.id.btn_withdraw);
        String required = a.getString(R.string.error_text_required);
        // Validation runs in order, account then name. Each click stops at the first empty field,
        // so only one error appears per click.
        button.performClick();
        assertEquals(required, error(a, R.id.edt_alipayaccount));
        ((EditText) a.findViewById(R.id.edt_alipayaccount)).setText("pay@example.com");
        button.performClick();
        assertEquals(required, error(a, R.id.edt_name));

        ((EditText) a.findViewById(R.id.edt_name)).setText("张三");
        // With account and name filled but no amount, the money error appears only after
        // waitForNetwork and a one-second advance. Afterwards the button is visible and the
        // progress bar gone again, so the screen is back in its idle state.
        button.performClick();
        waitForNetwork();
        advance(Duration.ofSeconds(1));
        assertEquals(a.getString(R.string.error_money_required), error(a, R.id.edt_money));
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.progress).getVisibility());

        ((EditText) a.findViewById(R.id.edt_money)).setText("4");
        button.performClick();
        // An amount of 4 is below the minimum and is refused locally with with_draw_min_money.
        assertEquals(a.getString(R.string.with_draw_min_money), error(a, R.id.edt_money));
        ((EditText) a.findViewById(R.id.edt_money)).setText("12345678901");
        button.performClick();
        assertEquals(a.getString(R.string.error_money_required), error(a, R.id.edt_money));
        ((EditText) a.findViewById(R.id.edt_money)).setText("5");
        // An amount of 5 passes the local checks. The request is refused because the balance is 0,
        // the server's message appears as a toast, and the available amount stays 0.
        button.performClick();
        waitForNetwork();
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals(a.getString(R.string.can_get_money, "0"), text(a.getWindow().getDecorView(), R.id.txt_can_get_money));
    }

    @Test
    public void addAccountBindsThenOpensChange() {
        loginNewUser();
        AddMoneyAccountActivity a = Robolectric.buildActivity(AddMoneyAccountActivity.class).setup().get();
        waitForNetwork();
        EditText account = a.findViewById(R.id.edt_alipayaccount);
        View submit = a.findViewById(R.id.btn_submit);
        assertTrue(account.isEnabled());
        // Submitting with nothing entered puts the required error on the account field.
        submit.performClick();
        assertEquals(a.getString(R.string.error_text_required), error(a, R.id.edt_alipayaccount));

        account.setText("pay@example.com");
        ((EditText) a.findViewById(R.id.edt_name)).setText("张三");
        submit.performClick();
        waitForNetwork();
        assertEquals(a.getString(R.string.bind_success), ShadowToast.getTextOfLatestToast());
        // After a successful bind the account field locks.
        assertFalse(account.isEnabled());

        // Submitting again on a bound account opens ChangeAlipayAccountActivity for a result
        // instead of binding a second time.
        submit.performClick();
        ShadowActivity.IntentForResult change = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ChangeAlipayAccountActivity.class.getName(), change.intent.getComponent().getClassName());
        // The session account is changed before RESULT_OK is delivered, so the field's new value
        // proves the screen refills it from UserSession.bankAccount on that result.
        UserSession.getInstance().bankAccount.setAccount("new@example.com");
        shadowOf(a).receiveResult(change.intent, Activity.RESULT_OK, null);
        assertEquals("new@example.com", account.getText().toString());

        // A new instance loads the account again and still sees the originally bound one, because
        // the change above touched only the session object.
        AddMoneyAccountActivity reopened = Robolectric.buildActivity(AddMoneyAccountActivity.class).setup().get();
        waitForNetwork();
        account = reopened.findViewById(R.id.edt_alipayaccount);
        assertEquals("pay@example.com", account.getText().toString());
        assertFalse(account.isEnabled());
    }

    @Test
    public void changeAccountNeedsTheRightCode() {
        loginNewUser();
        BankAccount bound = new BankAccount();
        bound.setAccount("old@example.com");
        bound.setName("张三");
        // Presetting the session account lets the change screen start from a known bound account
        // without a bind request.
        UserSession.getInstance().bankAccount = bound;
        ChangeAlipayAccountActivity a = Robolectric.buildActivity(ChangeAlipayAccountActivity.class).setup().get();
        Button send = a.findViewById(R.id.btn_get_code);
        View submit = a.findViewById(R.id.btn_submit);
        EditText code = a.findViewById(R.id.edt_code);

        send.performClick();
        // The send button disables at once, before any reply, so the code cannot be requested
        // twice while one request is pending.
        assertFalse(send.isEnabled());
        waitForNetwork();
        advance(Duration.ofSeconds(1));
        // One second after the reply the button reads last_time followed by 59, so the countdown
        // starts from 60.
        assertEquals(a.getString(R.string.last_time) + " 59", send.getText().toString());
        // The code the server issued for the saved phone number is read so it can be entered
        // later.
        String sent = server.lastCode(UserSession.getSavedPhone());

        submit.performClick();
        assertEquals(a.getString(R.string.error_text_required), error(a, R.id.edt_alipayaccount));
        ((EditText) a.findViewById(R.id.edt_alipayaccount)).setText("new@example.com");
        submit.performClick();
        // With an account but an empty code, the code field shows error_incorrect_code before any
        // request is sent.
        assertEquals(a.getString(R.string.error_incorrect_code), error(a, R.id.edt_code));

        // Chooses a six-digit code sure to differ from the real one: 111111 if the sent code is
        // 000000, otherwise 000000.
        code.setText(sent.equals("000000") ? "111111" : "000000");
        submit.performClick();
        waitForNetwork();
        // A server-side rejection shows the server's message, leaves the result as RESULT_CANCELED
        // and keeps the old session account.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
        assertEquals("old@example.com", UserSession.getInstance().bankAccount.getAccount());

        code.setText(sent);
        submit.performClick();
        waitForNetwork();
        assertEquals(a.getString(R.string.change_alipay_account_success), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("new@example.com", UserSession.getInstance().bankAccount.getAccount());
        // Sixty seconds after sending, the countdown has ended and the button is enabled again.
        advance(Duration.ofSeconds(60));
        assertTrue(send.isEnabled());

        // A new add-account screen reads the account back, confirming the change was stored and
        // not only kept in the session.
        AddMoneyAccountActivity check = Robolectric.buildActivity(AddMoneyAccountActivity.class).setup().get();
        waitForNetwork();
        assertEquals("new@example.com", text(check.getWindow().getDecorView(), R.id.edt_alipayaccount));
    }

    @Test
    public void moneyRecordsListAndEndWithNoMoreData() throws Exception {
        loginDemo();
        UserMoneyListActivity a = Robolectric.buildActivity(UserMoneyListActivity.class).setup().get();
        waitForNetwork();
        // The demo account has 4 money records, all on the first page.
        assertEquals(4, a.adapter.getCount());
        ListView list = a.listView.getRefreshableView();
        assertEquals("分享《春季出游指南》阅读奖励", row(a.adapter, 0, R.id.txt_title, list));
        // Row 0 shows a count of 12 and an amount of 6.0.
        assertEquals("12", row(a.adapter, 0, R.id.txt_count, list));
        assertEquals("6.0", row(a.adapter, 0, R.id.txt_money, list));

        // All 4 records were on the first page, so the next page yields only a no_more_data toast
        // and the count must stay 4.
        pullUp(a.listView);
        assertEquals(a.getString(R.string.no_more_data), ShadowToast.getTextOfLatestToast());
        assertEquals(4, a.adapter.getCount());
    }

    @Test
    public void withdrawRecordsShowTheWithdrawal() throws Exception {
        userWithBalance(10);
        withdraw("10", "6");
        GetMoneyListActivity a = Robolectric.buildActivity(GetMoneyListActivity.class).setup().get();
        waitForNetwork();
        assertEquals(1, a.adapter.getCount());
        ListView list = a.listView.getRefreshableView();
        // Only the date's shape is checked, because the withdrawal time depends on when the test
        // runs.
        assertTrue(row(a.adapter, 0, R.id.txt_date, list).matches("\\d{4}-\\d\\d-\\d\\d .*"));
        // The withdrawn amount shows as typed, and the record state shows as pending review.
        assertEquals("6", row(a.adapter, 0, R.id.txt_money, list));
        assertEquals("审核中", row(a.adapter, 0, R.id.txt_state, list));

        pullUp(a.listView);
        assertEquals(a.getString(R.string.no_more_data), ShadowToast.getTextOfLatestToast());
        assertEquals(1, a.adapter.getCount());
    }

    @Test
    public void moneyGuidesPageWithoutRepeatsAndOpen() throws Exception {
        loginDemo();
        MoneyGuidesActivity a = Robolectric.buildActivity(MoneyGuidesActivity.class).setup().get();
        waitForNetwork();
        // The first page holds 10 guides. The pull below adds the 2 remaining ones, for 12.
        assertEquals(10, a.adapter.getCount());
        ListView list = a.listView.getRefreshableView();
        assertEquals("攻略一：每日签到领红包", row(a.adapter, 0, R.id.txt_title, list));
        assertEquals("2024-05-20 07:00:00", row(a.adapter, 0, R.id.txt_date, list));
        assertEquals("连续签到，天天有钱", row(a.adapter, 0, R.id.txt_description, list));

        pullUp(a.listView);
        assertEquals(12, a.adapter.getCount());
        // as when the server's pages shift: page 1 comes again with one guide no longer shown
        a.guides.remove(9);
        a.page = 0;
        pullUp(a.listView);
        assertEquals(12, a.adapter.getCount());
        assertEquals("攻略十：查看收支记录", a.guides.get(11).getTitle());
        // After all guides are loaded, a further pull only shows no_more_data.
        pullUp(a.listView);
        assertEquals(a.getString(R.string.no_more_data), ShadowToast.getTextOfLatestToast());
        assertEquals(12, a.adapter.getCount());

        // Position 12 opens guides.get(11), so list positions run one ahead of adapter rows.
        list.performItemClick(null, 12, 0);
        Intent intent = shadowOf(a).getNextStartedActivity();
        // The detail screen is built from the started intent and must show the guide's title in
        // the action bar and load its details URL.
        MoneyGuideActivity guide = Robolectric.buildActivity(MoneyGuideActivity.class, intent).setup().get();
        assertEquals("攻略十：查看收支记录", guide.getSupportActionBar().getTitle());
        WebView web = guide.findViewById(R.id.webview_guide);
        assertEquals(a.guides.get(11).getDetailsUrl(), shadowOf(web).getLastLoadedUrl());

        // the first page failed: a pull still adds the next one
        MoneyGuidesActivity failed = offline(() -> Robolectric.buildActivity(MoneyGuidesActivity.class).setup().get());
        pullUp(failed.listView);
        assertEquals(2, failed.adapter.getCount());
    }
}
