/*
 * In setUp, the test writes a 2,000,000-byte zero-filled file into a Morning News folder under the
 * recordings path and grants write permission. It then opens Recordings from MainActivity's
 * drawer, clicks the folder and builds RecordingMobileActivity from the intent MainActivity
 * started. Setup ends by waiting until playback reaches PLAYING. Both tests then act on that
 * shared player: one checks the played path and deletes the file through the row's popup, the
 * other seeks forward. tearDown destroys the player and stops StandInServer.
 */
package com.meltaren.mobile.recording;

import static com.meltaren.mobile.MediaTestSupport.await;
import static com.meltaren.mobile.MediaTestSupport.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.PopupMenu;

import com.google.android.material.navigation.NavigationView;

import com.gmediaplayer.core.PlayerApi.PlayerState;
import com.meltaren.mobile.MainActivity;
import com.meltaren.mobile.MediaTestSupport;
import com.meltaren.utils.AppConfig;
import com.meltaren.player.VideoPlayerActivity;
import com.meltaren2.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;

import standin.StandInServer;

/** Drawer → Recordings: a folder opens its files in the player; a file plays, seeks and deletes. */
@RunWith(RobolectricTestRunner.class)
public class RecordingsListTest {
    private File file;
    private ActivityController<RecordingMobileActivity> player;

    @Before
    public void setUp() throws Exception {
        MediaTestSupport.loginAndSync();
        file = new File(AppConfig.INSTANCE.getRecordingsPath(), "Morning News/12-24-26 20:00.ts");
        // mkdirs creates the Morning News folder, so Files.write does not fail for a missing
        // parent.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[2000000]);
        // Granted before MainActivity is built, so the permission is already held when the
        // Recordings list is shown.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_recording, 0);
        View list = main.findViewById(R.id.content);
        // The list fills asynchronously, so the click waits until the folder's text is found.
        await(() -> findText(list, "Morning News") != null);
        ((View) findText(list, "Morning News").getParent().getParent()).performClick();
        // Robolectric only records started activities; the recorded intent is used here to build
        // and set up the player screen by hand.
        player = Robolectric.buildActivity(RecordingMobileActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        await(() -> VideoPlayerActivity.getPlayer(player.get()).getPlayerState() == PlayerState.PLAYING);
    }

    @After
    public void tearDown() {
        player.pause().stop().destroy();
        StandInServer.stop();
    }

    @Test
    public void folderFilePlaysAndALongPressDeletesIt() throws Exception {
        RecordingMobileActivity activity = player.get();
        // The data source URL is the file's plain path, so the folder click must have played the
        // file written in setUp.
        assertEquals(file.getPath(), VideoPlayerActivity.getPlayer(activity).getDataSource().getUrl());
        View row = findText(activity.findViewById(R.id.rvRecordings), "12-24-26 20:00");
        ((View) row.getParent()).performLongClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's listener directly with its first item. The assertions below show this
        // item deletes the file and finishes the screen.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        assertFalse(file.exists());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void forwardMovesThePositionTenSeconds() throws Exception {
        RecordingMobileActivity activity = player.get();
        activity.findViewById(R.id.btnForward).performClick();
        // 10000 ms is ten seconds; using >= allows playback to have moved a little further before
        // the check runs.
        await(() -> activity.getPosition() >= 10000L);
    }
}
