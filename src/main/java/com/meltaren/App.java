/*
 * Application subclass whose onCreate initializes the main application, loads cached preferences,
 * schedules the recording job and installs an RxJava error handler, in that order.
 */
package com.meltaren;

import android.app.Application;

import app.main.MainApplication;
import app.cache.AppCache;

import io.reactivex.plugins.RxJavaPlugins;

import net.cydalor.vlcrecorder.RecordingJobScheduler;

public final class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        MainApplication.Companion.initialize(this);
        AppCache.instance.initPreferences(this);
        RecordingJobScheduler.INSTANCE.scheduleRecordingJob(this);
        // RxJava sends errors it cannot deliver to this handler instead of the thread's
        // uncaught-exception handler, so they are printed rather than crashing the process.
        RxJavaPlugins.setErrorHandler(ErrorPrinter.INSTANCE);
    }
}
