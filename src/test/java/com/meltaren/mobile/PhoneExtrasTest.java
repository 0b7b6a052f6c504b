package com.meltaren.mobile;

import static com.meltaren.mobile.PhoneScreens.text;
import static com.meltaren.mobile.PhoneScreens.waitFor;
import static org.junit.Assert.assertEquals;


import com.meltaren.mobile.speedtest.SpeedTestActivityMobile;
import com.meltaren2.R;


import io.reactivex.plugins.RxJavaPlugins;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** Account and device info, parental lock, reminders and speed test of the phone (issue 8). */
@RunWith(RobolectricTestRunner.class)
public class PhoneExtrasTest {
    @Before
    public void setUp() throws Exception {
        StandInServer.start();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        StandInServer.stop();
    }

    @Test
    public void speedTestReportsTheDownloadSpeedFromTheServer() throws Exception {
        SpeedTestActivityMobile test = Robolectric.buildActivity(SpeedTestActivityMobile.class).setup().get();
        test.findViewById(R.id.btnStart).performClick();
        assertEquals("Stop", text(test, R.id.btnStart));
        waitFor(() -> text(test, R.id.txtDownload).matches("Download : \\d+\\.\\d\\d Mb/s"));
        waitFor(() -> text(test, R.id.btnStart).equals("Start"));
    }
}
