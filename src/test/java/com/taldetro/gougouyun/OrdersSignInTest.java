/*
 * Checks the order list and order detail screens, the apprentice ranking list and the monthly
 * sign-in grid, reusing loginDemo, pullUp, row and text from MoneyScreensTest. Each test logs in,
 * builds a screen, waits for its requests and then reads adapter rows or views. Paging is driven
 * with pullUp, and timed UI updates by advancing the clock.
 */
package com.taldetro.gougouyun;

import static com.taldetro.gougouyun.MoneyScreensTest.loginDemo;
import static com.taldetro.gougouyun.MoneyScreensTest.pullUp;
import static com.taldetro.gougouyun.MoneyScreensTest.row;
import static com.taldetro.gougouyun.MoneyScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.taldetro.gougouyun.http.pojo.TudiListItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.HashSet;
import java.util.Set;

public class OrdersSignInTest extends AppTestBase {

    @Test
    public void ordersListPageAndOpenDetail() throws Exception {
        loginDemo();
        MyOrderListActivity a = Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
        waitForNetwork();
        // The first page has 10 orders. Each label is a string-resource prefix followed by the
        // server's value.
        assertEquals(10, a.adapter.getCount());
        ListView list = a.orderListView.getRefreshableView();
        assertEquals(a.getString(R.string.order_id) + "GGY20240520001", row(a.adapter, 0, R.id.txt_id, list));
        assertEquals(a.getString(R.string.order_title) + "保温杯 500ml", row(a.adapter, 0, R.id.txt_title, list));
        assertEquals(a.getString(R.string.order_pwd) + "385920", row(a.adapter, 0, R.id.txt_pwd, list));
        String status = a.getString(R.string.order_status);
        // Row 0 is paid and row 1 is unpaid, which covers both status texts.
        assertEquals(status + a.getString(R.string.have_pay), row(a.adapter, 0, R.id.txt_status, list));
        assertEquals(status + a.getString(R.string.no_pay), row(a.adapter, 1, R.id.txt_status, list));

        pullUp(a.orderListView);
        assertEquals(12, a.adapter.getCount());
        // Position 12 maps to adapter row 11, because list positions run one ahead. That row's
        // order is expected to have id 12.
        list.performItemClick(null, 12, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        // The default of 0 makes the assert fail if the id extra is missing.
        assertEquals(12, next.getIntExtra("id", 0));
    }

    @Test
    public void orderDetailShowsHeaderAndLines() {
        loginDemo();
        Intent intent = new Intent().putExtra("id", 3);
        OrderDetailActivity a = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        waitForNetwork();
        View screen = a.getWindow().getDecorView();
        assertEquals(a.getString(R.string.order_id) + "GGY20240518003", text(screen, R.id.txt_id));
        assertEquals(a.getString(R.string.order_title) + "纯棉四件套", text(screen, R.id.txt_name));
        assertEquals(a.getString(R.string.order_pwd) + "502318", text(screen, R.id.txt_pwd));
        assertEquals(a.getString(R.string.order_phone) + "13800138000", text(screen, R.id.txt_phone));
        assertEquals(a.getString(R.string.order_date) + "2024-05-18 09:15", text(screen, R.id.txt_order_date));
        assertEquals(a.getString(R.string.order_status) + a.getString(R.string.have_pay), text(screen, R.id.txt_status));

        ListView lines = a.findViewById(R.id.list_order_detail);
        assertEquals(2, a.adapter.getCount());
        assertEquals(a.getString(R.string.order_title) + "枕套", row(a.adapter, 1, R.id.txt_name, lines));
        assertEquals(a.getString(R.string.order_number) + "2", row(a.adapter, 1, R.id.txt_number, lines));
        assertEquals(a.getString(R.string.order_total_money) + "30", row(a.adapter, 1, R.id.txt_total_money, lines));
    }

    @Test
    public void apprenticesPageWithoutDoubledRows() throws Exception {
        loginDemo();
        MyTudiActivity a = Robolectric.buildActivity(MyTudiActivity.class).setup().get();
        waitForNetwork();
        assertEquals(10, a.adapter.getCount());
        PullToRefreshListView list = a.findViewById(R.id.listView);
        assertEquals("1", row(a.adapter, 0, R.id.txt_tudi_rank_index, list.getRefreshableView()));
        assertEquals("小明", row(a.adapter, 0, R.id.txt_tudi_nickname, list.getRefreshableView()));
        assertEquals("12.5", row(a.adapter, 0, R.id.txt_tudi_money, list.getRefreshableView()));

        // a failed pull leaves the page where it was
        offline(() -> {
            // A pull that fails while offline must not advance the page. Otherwise the next pull
            // would skip a page or add rows twice.
            pullUp(list);
            return null;
        });
        pullUp(list);
        // Nicknames go into a set. Twelve distinct names for twelve rows shows no row was added
        // twice.
        Set<String> names = new HashSet<>();
        for (TudiListItem item : a.tudiList) {
            names.add(item.getNickname());
        }
        assertEquals(12, a.adapter.getCount());
        assertEquals(12, names.size());
        // Row 11 has rank 12, so ranks keep counting across pages instead of restarting.
        assertEquals("12", row(a.adapter, 11, R.id.txt_tudi_rank_index, list.getRefreshableView()));
        pullUp(list);
        assertEquals(a.getString(R.string.no_more_data), ShadowToast.getTextOfLatestToast());
        assertEquals(12, a.adapter.getCount());
    }

    @Test
    public void signInShowsDayStatesAndSignsTodayOnce() {
        loginNewUser();
        NewSignInActivity a = Robolectric.buildActivity(NewSignInActivity.class).setup().get();
        waitForNetwork();
        // The extra second lets the grid finish drawing its day cells before they are read.
        advance(Duration.ofSeconds(1));
        GridView grid = a.findViewById(R.id.gridview_sign);
        // The expected values come from the JVM's current date, so the checks hold on whatever day
        // the test runs.
        LocalDate now = LocalDate.now();
        int today = now.getDayOfMonth();
        // The grid has exactly one cell per day of the current month.
        assertEquals(now.lengthOfMonth(), grid.getChildCount());
        for (int day = 1; day <= now.lengthOfMonth(); day++) {
            View cell = grid.getChildAt(day - 1);
            View state = cell.findViewById(R.id.txt_sign_state);
            assertEquals(a.getString(R.string.sign_day_number, String.valueOf(day)), text(cell, R.id.txt_day));
            // Future days hide the state text but keep its space (INVISIBLE). Up to today it is
            // visible: past days read no_sign, and today reads get_sign because a new user has not
            // signed yet.
            assertEquals(day > today ? View.INVISIBLE : View.VISIBLE, state.getVisibility());
            if (day <= today) {
                assertEquals(a.getString(day < today ? R.string.no_sign : R.string.get_sign), text(cell, R.id.txt_sign_state));
            }
            // The gray overlay appears only on past days; for today and later it is GONE.
            assertEquals(day < today ? View.VISIBLE : View.GONE, cell.findViewById(R.id.img_gray).getVisibility());
        }
        // txt_sign_all is GONE when the user has not signed every day.
        assertEquals(View.GONE, a.findViewById(R.id.txt_sign_all).getVisibility());

        // Clicking today's state text signs in; the success toast carries a reward of 0.5.
        grid.getChildAt(today - 1).findViewById(R.id.txt_sign_state).performClick();
        waitForNetwork();
        advance(Duration.ofSeconds(1));
        String signed = a.getString(R.string.sign_success, "0.5");
        assertEquals(signed, ShadowToast.getTextOfLatestToast());
        View cell = grid.getChildAt(today - 1);
        // After signing, today's cell reads have_sign.
        assertEquals(a.getString(R.string.have_sign), text(cell, R.id.txt_sign_state));

        cell.findViewById(R.id.txt_sign_state).performClick();
        waitForNetwork();
        // After a second click the latest toast still reads the same success text, so no other
        // message appears for a repeated sign-in.
        assertEquals(signed, ShadowToast.getTextOfLatestToast());
    }
}
