/*
 * Starts the download test when the stream subscribes to it. It creates a socket, ties the
 * socket's stop to disposal of the subscription, and attaches a SpeedTestListener that forwards
 * reports to the emitter. It then starts a fixed download of one image file. The base address
 * comes from the server the activity stored, falling back to the built-in address when none is
 * stored.
 */
package com.meltaren.tv.main.speedtest;

import app.model.ServerEntry;

import fr.bmartel.speedtest.SpeedTestReport;
import fr.bmartel.speedtest.SpeedTestSocket;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

final class SpeedTestEmitter implements ObservableOnSubscribe<SpeedTestReport> {
    SpeedTestEmitter(SpeedTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void subscribe(ObservableEmitter<SpeedTestReport> emitter) {
        SpeedTestSocket task = new SpeedTestSocket();
        // Disposing the subscription calls TestCancelListener, which force-stops this socket.
        emitter.setCancellable(new TestCancelListener(task));
        task.addSpeedTestListener(new SpeedTestListener(this, task, emitter));
        // Used when no server, or one without a URL, has been chosen.
        String url = "http://speedtest.anc.acsalaska.net/speedtest/";
        if (SpeedTestActivity.getServer(activity) != null) {
            ServerEntry server = SpeedTestActivity.getServer(activity);
            String serverUrl = server.getUrl();
            String baseUrl;
            if (serverUrl != null) {
                // Keep the server URL up to and including its last '/'
                baseUrl = "";
                // Scans backwards for the last '/', so a/b/upload.php gives a/b/, to which the
                // image file name is appended. With no '/' at all the base stays empty and only
                // the file name is requested.
                int i = kotlin.text.StringsKt.getLastIndex(serverUrl);

                while (i >= 0) {
                    if (serverUrl.charAt(i) == '/') {
                        baseUrl = serverUrl.substring(0, i + 1);
                        break;
                    }

                    --i;
                }
            } else {
                // A server with no URL keeps the default address.
                baseUrl = url;
            }

            url = baseUrl;
        }

        task.startFixedDownload(Intrinsics.stringPlus(url, "random4000x4000.jpg"), 20000, 50);
    }

    final SpeedTestActivity activity;
}
