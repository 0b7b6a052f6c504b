package com.meltaren.tv;

import static com.meltaren.tv.TvScreens.waitForTexts;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.main.MainApplication;

import com.meltaren2.R;

import androidx.leanback.app.BrowseSupportFragment;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.StandInServer;

/** Issue 9: the TV flavour's login, browse rows, favourites and options. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-television", application = Application.class)
public class TvBrowseTest {

    @Before
    public void setUp() {
        MainApplication.Companion.initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void storedAccountLeadsToTheBrowseRows() throws Exception {
        TvScreens.storeAccount(StandInServer.USERNAME, StandInServer.PASSWORD);
        TvMainActivity activity = Robolectric.buildActivity(TvMainActivity.class).setup().get();
        waitForTexts(activity, "Live TV", "Movies", "Series");
        BrowseSupportFragment browse = (BrowseSupportFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        browse.startHeadersTransition(false);
        waitForTexts(activity, "News", "Sports");
        browse.setSelectedPosition(1);
        waitForTexts(activity, "Action", "Big Heist");
        browse.setSelectedPosition(2);
        waitForTexts(activity, "Harbor Town");
    }
}
