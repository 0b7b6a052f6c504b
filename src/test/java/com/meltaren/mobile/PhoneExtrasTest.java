/*
 * Robolectric tests that drive the phone's MainActivity through its navigation drawer and check
 * the account and device dialogs, the parental PIN, the expiry and PPV reminders and the speed
 * test screens. Each test starts StandInServer first and stops it afterwards, so every screen
 * talks to that server. PhoneShellTest.openMain supplies a main screen whose live categories have
 * already loaded. The PhoneScreens helpers read views, find the fragment being shown and poll the
 * main looper until asynchronous work lands. The account and reminder tests first write a UserInfo
 * into AppCache so the screens have an account to show.
 */
package com.meltaren.mobile;

import static com.meltaren.mobile.PhoneScreens.shown;
import static com.meltaren.mobile.PhoneScreens.storeUser;
import static com.meltaren.mobile.PhoneScreens.text;
import static com.meltaren.mobile.PhoneScreens.texts;
import static com.meltaren.mobile.PhoneScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.android.material.navigation.NavigationView;
import com.meltaren.mobile.dialogs.AccountInfoDialog;
import com.meltaren.mobile.dialogs.DeviceInfoDialog;
import com.meltaren.mobile.dialogs.ParentalLockDialog;
import com.meltaren.mobile.live.MobileLiveActivity;
import com.meltaren.mobile.schedule.ExpirationReminderFragment;
import com.meltaren.mobile.schedule.PpvReminderFragment;
import com.meltaren.mobile.speedtest.SpeedTestActivity2;
import com.meltaren.mobile.speedtest.SpeedTestActivityMobile;
import com.meltaren.utils.PreferencesManager;
import com.meltaren.tv.TvPlayFixture;
import com.meltaren2.R;


import io.reactivex.plugins.RxJavaPlugins;

import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Account and device info, parental lock, reminders and speed test of the phone (issue 8). */
@RunWith(RobolectricTestRunner.class)
public class PhoneExtrasTest {
    @Before
    public void setUp() throws Exception {
        // Started before every test because both MainActivity and the speed test send requests as
        // soon as they open.
        StandInServer.start();
    }

    @After
    public void tearDown() {
        // Clears any RxJava scheduler handlers installed during the test, so they do not reach the
        // next test in the same JVM.
        RxJavaPlugins.reset();
        StandInServer.stop();
    }

    /**
     * Runs the drawer item's action as if it were tapped, then idles the main looper so the dialog
     * or fragment it posts is attached before the caller looks for it with shown().
     */
    private static void pick(MainActivity main, int navId) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(navId, 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void accountAndDeviceInfoShowTheStoredAccountAndTheDevice() throws Exception {
        // An expiry of 0 is what the dialog is expected to render as "Unlimited" further down.
        storeUser(StandInServer.USERNAME, StandInServer.PASSWORD, "Active", 0L);
        MainActivity main = PhoneShellTest.openMain();
        pick(main, R.id.nav_account_info);
        View account = shown(main, AccountInfoDialog.class).getView();
        assertEquals(StandInServer.USERNAME, text(account, R.id.txtUser));
        assertEquals(StandInServer.PASSWORD, text(account, R.id.txtPassword));
        assertEquals("Unlimited", text(account, R.id.txtExpiration));
        assertEquals("2", text(account, R.id.txtAllowedDevices));
        assertEquals("1", text(account, R.id.txtCurrentDevices));

        // The device dialog replaces the account dialog through the same drawer.
        pick(main, R.id.nav_device_info);
        View device = shown(main, DeviceInfoDialog.class).getView();
        assertEquals(Build.MODEL, text(device, R.id.txtDeviceModel));
        assertEquals(Build.VERSION.RELEASE, text(device, R.id.txtOsVersion));
        assertEquals(TimeZone.getDefault().getID(), text(device, R.id.txtTimezone));
        // The external IP is filled in asynchronously, so the test polls with waitFor instead of
        // asserting once.
        waitFor(() -> text(device, R.id.txtExternalIP).equals("203.0.113.7"));
    }

    @Test
    public void parentalPinIsCreatedThenChangedOnlyWithTheCurrentPin() throws Exception {
        // No PIN is stored yet, so the lock dialog is already showing in create mode without any
        // drawer pick.
        MainActivity main = PhoneShellTest.openMain();
        View create = shown(main, ParentalLockDialog.class).getView();
        assertEquals("Create", text(create, R.id.btnChange));
        ((EditText) create.findViewById(R.id.etNewPin)).setText("12");
        create.findViewById(R.id.btnChange).performClick();
        // "12" has too few digits, so the dialog refuses it and shows the validation toast.
        assertEquals("Please use a valid 4 digit numeric PIN", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.etNewPin)).setText("1234");
        create.findViewById(R.id.btnChange).performClick();
        assertEquals("Created Successfully", ShadowToast.getTextOfLatestToast());
        // Lets the create dialog finish closing, so the next shown() call returns the newly opened
        // dialog rather than this one.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        pick(main, R.id.nav_parental_lock);
        View change = shown(main, ParentalLockDialog.class).getView();
        assertEquals("Change", text(change, R.id.btnChange));
        ((EditText) change.findViewById(R.id.etCurrent)).setText("0000");
        ((EditText) change.findViewById(R.id.etNewPin)).setText("5678");
        change.findViewById(R.id.btnChange).performClick();
        // "0000" does not match the stored "1234", so the change is refused.
        assertEquals("Please enter a valid current PIN", ShadowToast.getTextOfLatestToast());
        ((EditText) change.findViewById(R.id.etCurrent)).setText("1234");
        change.findViewById(R.id.btnChange).performClick();
        assertEquals("Changed Successfully", ShadowToast.getTextOfLatestToast());
        // Reads the preferences back to confirm the new PIN was saved, not just that a toast
        // appeared.
        assertTrue(new PreferencesManager(main).checkParentalPin("5678"));
        shadowOf(android.os.Looper.getMainLooper()).idle();

        pick(main, R.id.nav_parental_lock);
        View clear = shown(main, ParentalLockDialog.class).getView();
        ((EditText) clear.findViewById(R.id.etCurrent)).setText("5678");
        // Only the current PIN is entered and the new PIN is left empty, which is expected to
        // remove the lock entirely.
        clear.findViewById(R.id.btnChange).performClick();
        assertFalse(new PreferencesManager(main).hasParentalPin());
    }

    @Test
    public void accountExpiringInTwoDaysGetsTheReminder() throws Exception {
        // The expiry is stored in seconds, 50 hours from now. 50 h is 2 days and 2 hours, so the
        // message counts whole days and reads "2 days".
        storeUser(StandInServer.USERNAME, StandInServer.PASSWORD, "Active", (System.currentTimeMillis() + TimeUnit.HOURS.toMillis(50)) / 1000);
        MainActivity main = PhoneShellTest.openMain();
        assertTrue(text(shown(main, ExpirationReminderFragment.class).getView(), R.id.txtMessage).startsWith("Your account will expire in 2 days"));
    }

    @Test
    public void todaysPpvEventIsListedAndOpensItsChannel() throws Exception {
        // Stores a login along with guide data, so the channels carry programmes and a PPV event.
        TvPlayFixture.loggedInWithGuide();

        MainActivity main = PhoneShellTest.openMain();
        assertTrue(texts(main.findViewById(R.id.content), R.id.txtCurrentProgram).contains("Morning News"));
        PpvReminderFragment ppv = shown(main, PpvReminderFragment.class);
        // The PPV list fills asynchronously; only channel 3 should carry today's event.
        waitFor(() -> texts(ppv.getView(), R.id.txtChannelName).equals(List.of("3 - Fight Night PPV")));
        assertTrue(texts(ppv.getView(), R.id.txtEventTime).get(0).startsWith("Starting At "));
        ppv.getView().findViewById(R.id.ppv_item).performClick();
        Intent live = shadowOf(main).getNextStartedActivity();
        assertEquals(MobileLiveActivity.class.getName(), live.getComponent().getClassName());
        // 103 is the stream id of "3 - Fight Night PPV", the channel the PPV item belongs to.
        assertEquals(103, live.getIntExtra("stream", 0));
    }

    @Test
    public void speedTestReportsTheDownloadSpeedFromTheServer() throws Exception {
        SpeedTestActivityMobile test = Robolectric.buildActivity(SpeedTestActivityMobile.class).setup().get();
        test.findViewById(R.id.btnStart).performClick();
        // The button label switches to "Stop" while the run is in progress.
        assertEquals("Stop", text(test, R.id.btnStart));
        // Matches text such as "Download : 12.34 Mb/s", which needs exactly two decimal places.
        waitFor(() -> text(test, R.id.txtDownload).matches("Download : \\d+\\.\\d\\d Mb/s"));
        waitFor(() -> text(test, R.id.btnStart).equals("Start"));
        // a location whose country no server lists: the run goes on with the server it has (issue 19)
        System.setProperty("meltaren.ipApiUrl", StandInServer.start() + "player_api.php");
        // The same activity instance is used for a second run, which must also finish and return
        // the label to "Start".
        test.findViewById(R.id.btnStart).performClick();
        waitFor(() -> text(test, R.id.txtDownload).matches("Download : \\d+\\.\\d\\d Mb/s"));
        waitFor(() -> text(test, R.id.btnStart).equals("Start"));

        // the web speed test page gets the JavaScript it runs on
        WebView page = Robolectric.buildActivity(SpeedTestActivity2.class).setup().get().findViewById(R.id.webview);
        // Only the WebView settings are checked; the page itself is not loaded or inspected.
        assertTrue(page.getSettings().getJavaScriptEnabled());
    }
}
