package com.meltaren.tv;

import static com.meltaren.tv.TvScreens.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.Button;
import android.widget.TextView;

import com.meltaren.IdResources;
import com.meltaren.tv.main.speedtest.SpeedTestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInServer;

/** Issue 11: the TV speed test finds the server of the caller's country and reports a download speed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "television")
public class TvSpeedTestTest {

    @Test
    public void startReportsADownloadSpeed() throws Exception {
        // The base URL is kept for the location address set below.
        String base = StandInServer.start();
        SpeedTestActivity activity = Robolectric.buildActivity(SpeedTestActivity.class).setup().get();
        Button start = activity.findViewById(IdResources.btnStart);
        start.performClick();
        // The label turns to Stop as soon as the button is clicked, before any download is done.
        assertEquals("Stop", start.getText().toString());
        TextView download = activity.findViewById(IdResources.txtDownload);
        // The speed has two decimals, e.g. "Download : 12.34 Mb/s".
        waitFor("the download speed", () -> download.getText().toString().matches("Download : \\d+\\.\\d\\d Mb/s"));
        // Waits for the run to end, so the next click starts a new run.
        waitFor("the reset button", () -> "Start".contentEquals(start.getText()));
        // A location reply that names no country matches no server: the server found before is used.
        System.setProperty("meltaren.ipApiUrl", base + "player_api.php");
        start.performClick();
        waitFor("the download speed again", () -> download.getText().toString().matches("Download : \\d+\\.\\d\\d Mb/s"));
    }
}
