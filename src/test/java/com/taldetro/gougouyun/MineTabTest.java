/*
 * Drives MainActivity's Mine tab and the screens it opens under Robolectric, then checks views,
 * started intents and session state. Each test logs in first, either as the demo account or as a
 * fresh user, builds the activity, clicks, and calls waitForNetwork before reading results. The
 * helpers mineTab, mine and text reach the Mine tab's views through the fragment at index 2, so
 * mineTab has to run before mine or text. pick clicks an item in whichever AlertDialog was shown
 * last, so it must follow the click that opens a dialog.
 */
package com.taldetro.gougouyun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.taldetro.gougouyun.http.ApiUrls;
import com.taldetro.gougouyun.http.pojo.User;
import com.taldetro.gougouyun.session.UserSession;
import com.taldetro.gougouyun.util.ConfigPrefs;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

public class MineTabTest extends AppTestBase {

    /**
     * Builds MainActivity through setup (create, start, resume) and switches to the Mine tab by
     * clicking its label. It then waits so the tab's user and balance requests are answered before
     * callers assert on them.
     */
    private static ActivityController<MainActivity> mineTab() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.txt_mine).performClick();
        waitForNetwork();
        return main;
    }

    /** A view of the Mine tab (the other tabs hold views with the same ids). */
    private static <T extends View> T mine(ActivityController<MainActivity> main, int id) {
        // Index 2 relies on the Mine fragment being the third fragment held by the fragment
        // manager. This throws if fewer fragments exist or that fragment has no view yet, which is
        // why the tab is clicked first in mineTab.
        return main.get().getSupportFragmentManager().getFragments().get(2).getView().findViewById(id);
    }

    /**
     * Casts to TextView, so it fails with a ClassCastException if the id names any other kind of
     * view.
     */
    private static String text(ActivityController<MainActivity> main, int id) {
        return ((TextView) mine(main, id)).getText().toString();
    }

    /**
     * Clicks by position in the latest dialog. If the preceding click opened no dialog, an
     * earlier, stale dialog would be used.
     */
    private static void pick(int item) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    @Test
    public void mineTabShowsUserOpensEntriesAndLogsOut() {
        // The demo account's nickname and its 88.5 balance are what the asserts below expect.
        MoneyScreensTest.loginDemo();
        ActivityController<MainActivity> tab = mineTab();
        MainActivity main = tab.get();
        assertEquals("演示用户", text(tab, R.id.txt_nickname));
        assertEquals("88.5", text(tab, R.id.txt_money));
        // A non-null controller shows only that an image load was attached to the avatar view, not
        // that the load finished.
        assertNotNull(((SimpleDraweeView) mine(tab, R.id.img_avatar)).getController());

        // Order matters: entry i must be the screen that list row i opens, and the row after the
        // last entry logs out.
        Class<?>[] screens = {UserInfoActivity.class, WithDrawActivity.class, UserMoneyListActivity.class,
                GetMoneyListActivity.class, MyFavouriteActivity.class, MyOrderListActivity.class, MyTudiActivity.class,
                NewSignInActivity.class, MoneyGuidesActivity.class, InviteFriendsActivity.class, FAQActivity.class,
                UserSuggestActivity.class, CheckPhoneActivity.class};
        ListView list = mine(tab, R.id.list_mine);
        for (int i = 0; i < screens.length; i++) {
            // performItemClick with a null view still fires the list's item-click listener with
            // position i. Each intent is consumed by getNextStartedActivity, so every iteration
            // reads a fresh one.
            list.performItemClick(null, i, i);
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // The withdraw screen receives the balance as a string extra, the same 88.5 the tab
            // shows.
            if (screens[i] == WithDrawActivity.class) assertEquals("88.5", next.getStringExtra("have_money"));
            if (screens[i] == CheckPhoneActivity.class) assertEquals("forget_password", next.getStringExtra("type"));
        }

        // Position screens.length, which is 13, is the row past the last screen and performs
        // logout.
        list.performItemClick(null, screens.length, screens.length);
        assertNull(UserSession.getInstance().user);
        assertEquals("", UserSession.getInstance().prefs.getString("user", ""));
        // Passing true as the default means this only passes if auto_login was explicitly stored
        // as false; merely removing the key would return true.
        assertFalse(ConfigPrefs.getInstance().prefs.getBoolean("auto_login", true));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // isFinishing shows MainActivity called finish after starting the login screen.
        assertTrue(main.isFinishing());
    }

    @Test
    public void balanceReReadOnReturnAndWhenTabShownAgain() throws Exception {
        // A fresh user starts with a balance of 0, which is the first value checked.
        loginNewUser();
        ActivityController<MainActivity> main = mineTab();
        assertEquals("0", text(main, R.id.txt_money));
        // The balance changes after the tab has already shown 0, so only a new request can display
        // 3.5.
        setBalance(3.5);
        ((ListView) mine(main, R.id.list_mine)).performItemClick(null, 7, 7);
        // Pausing, stopping and resuming stands for coming back from the screen that row 7 opened.
        // The resume must trigger a new balance request.
        main.pause().stop().resume();
        waitForNetwork();
        assertEquals("3.5", text(main, R.id.txt_money));

        // Leaving for another tab and clicking Mine again must also re-read the balance, which the
        // new value 5.25 proves.
        main.get().findViewById(R.id.txt_find).performClick();
        setBalance(5.25);
        main.get().findViewById(R.id.txt_mine).performClick();
        waitForNetwork();
        assertEquals("5.25", text(main, R.id.txt_money));
    }

    @Test
    public void profileRefusesEmptyNicknameThenSavesAvatarAndNickname() throws Exception {
        loginNewUser();
        UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(a);
        EditText nickname = a.findViewById(R.id.edt_nickname);
        // An empty nickname is refused locally with an error on the field, and the flow continues
        // without waiting for the network.
        nickname.setText("");
        a.findViewById(R.id.btn_ok).performClick();
        assertEquals(a.getString(R.string.no_nick_name), nickname.getError().toString());

        a.findViewById(R.id.img_user_img).performClick();
        // Item 1 of the photo dialog is the camera. Its capture intent must carry the activity's
        // cameraUri as the output location.
        pick(1);
        ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(a.cameraUri, camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        a.findViewById(R.id.img_user_img).performClick();
        // Item 0 is the gallery. Its OK result with a content Uri must make the activity start a
        // crop intent on that same Uri.
        pick(0);
        ShadowActivity.IntentForResult gallery = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        shadow.receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(Uri.parse("content://media/1"), crop.intent.getData());
        // 裁剪应用写出图片
        File cropped = new File(crop.intent.<Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT).getPath());
        // Writes a few bytes at the crop output path, so a file exists there when the OK result is
        // delivered.
        Files.write(cropped.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        // The OK result carries an empty Intent, so the cropped image reaches the activity only
        // through the file at the output path.
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent());

        nickname.setText("新昵称");
        a.findViewById(R.id.btn_ok).performClick();
        waitForNetwork();
        User user = UserSession.getInstance().user;
        assertEquals("新昵称", user.getNickname());
        // The uploaded avatar's name starts with avatar_ plus the logged-in user's id.
        assertTrue(user.getImg().startsWith("avatar_" + user.getId()));
        String saved = UserSession.getInstance().prefs.getString("user", "");
        // The stored user string must hold both new values, not just the in-memory user.
        assertTrue(saved.contains("新昵称") && saved.contains(user.getImg()));
        // RESULT_OK tells the opening screen that the profile changed.
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
    }

    @Test
    public void inviteSharesLinkPerPlatformAndCopiesIt() {
        User user = loginNewUser();
        InviteFriendsActivity a = Robolectric.buildActivity(InviteFriendsActivity.class).setup().get();
        String title = a.getString(R.string.invite_friends_share_title);
        // The invite link is the registration URL with the user's id appended.
        String link = ApiUrls.regUrl + user.getId();
        a.findViewById(R.id.txt_invite_now).performClick();
        AlertDialog sheet = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(title, shadowOf(sheet).getTitle().toString());
        // Item 0 shares to one platform. The share parameters are read from the last ShareSDK log
        // line, where each field ends with a space, hence the trailing space in both matches.
        shadowOf(sheet).clickOnItem(0);
        List<ShadowLog.LogItem> log = ShadowLog.getLogsForTag("ShareSDK");
        assertTrue(log.get(log.size() - 1).msg.contains("url=" + link + " "));
        assertTrue(log.get(log.size() - 1).msg.contains("text=" + title + " " + link + " "));

        a.findViewById(R.id.txt_invite_now).performClick();
        // The sheet's last item copies instead of sharing. The clipboard gets copy_pre, then the
        // title, a space and the link.
        pick(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems().length - 1);
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(a.getString(R.string.copy_pre) + title + " " + link,
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(a.getString(R.string.copy_url_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void faqAndSuggestionsLoadTheirPagesWithToken() {
        String token = loginNewUser().getToken();
        // Both pages are expected to load their URL with the user's token added as a token query
        // parameter.
        webPage(FAQActivity.class, ApiUrls.pageIndex5Url + "?token=" + token);
        webPage(UserSuggestActivity.class, ApiUrls.guestbookUrl + "?token=" + token);
    }

    /**
     * Both screens use the same ids, webview_suggest and progress_web. The installed
     * WebChromeClient is called directly: at 50 the progress bar must be visible, and at 100 it
     * must be GONE.
     */
    private static void webPage(Class<? extends Activity> type, String url) {
        Activity a = Robolectric.buildActivity(type).setup().get();
        WebView web = a.findViewById(R.id.webview_suggest);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        View progress = a.findViewById(R.id.progress_web);
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 50);
        assertEquals(View.VISIBLE, progress.getVisibility());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, progress.getVisibility());
    }
}
