/*
 * Hosts the speed test screen and owns the state the helper classes share: the running flag, the
 * chosen server, the detected location and the subscription of the current run. Pressing start
 * builds one concatenated stream that looks up the location, then picks a server by country, then
 * runs a download test against it, with each stage reading what the previous stage stored through
 * the static accessors. Progress reports update the gauge on the main thread and completion resets
 * the button. Stopping or destroying the screen disposes the subscription, which also stops the
 * socket.
 */
package com.meltaren.tv.main.speedtest;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.meltaren.IdResources;
import com.meltaren.api.SpeedTestClient;
import com.meltaren.utils.AppConfig;
import com.meltaren.model.LocationInfo;
import com.meltaren2.R;

import app.model.ServerEntry;

import fr.bmartel.speedtest.SpeedTestReport;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public final class SpeedTestActivity extends AppCompatActivity {
    /**
     * True from beginTest until TestCompleteAction runs or the user stops the test.
     * StartButtonListener reads it to choose between starting and stopping.
     */
    private boolean isRunning;
    /**
     * Set by ServerSelectConsumer and read by SpeedTestEmitter. While it is null, the download
     * uses the default address.
     */
    private ServerEntry server;
    /**
     * Subscription of the current or last run. Disposing it cancels the stream and, through
     * TestCancelListener, force-stops the socket.
     */
    private Disposable disposable;
    private LocationInfo location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_speed_test);
        ((Button)this.findCachedView(IdResources.btnStart)).setOnClickListener(new StartButtonListener(this));
    }

    @Override
    protected void onDestroy() {
        // Stops a test still in progress when the screen goes away.
        Disposable disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }

        super.onDestroy();
    }

    private final Observable<ServerEntry> fetchServers() {
        // create(0) and getServers produce the server settings; the matching server, if any, is
        // stored on the activity as it passes through.
        return SpeedTestClient.Companion.create(0).getServers(AppConfig.INSTANCE.getSpeedtestServersUrl()).flatMapMaybe(new ServerMatcher(this)).doOnNext(new ServerSelectConsumer(this));
    }

    private final Observable<SpeedTestReport> createTransferObservable() {
        return Observable.create(new SpeedTestEmitter(this));
    }

    private final Observable<LocationInfo> fetchLocation() {
        return SpeedTestClient.Companion.create(1).getLocation(AppConfig.INSTANCE.getIpApiUrl()).doOnNext(new LocationConsumer(this));
    }

    /**
     * concat subscribes to each source only after the previous one completes. That order lets
     * fetchServers see the stored location and the transfer see the stored server. Work runs on
     * the io scheduler and items are delivered on the main thread, where SpeedUpdateConsumer skips
     * the location and server items and moves the gauge only for speed reports.
     */
    private final void beginTest() {
        this.isRunning = true;
        Button button = (Button)this.findCachedView(IdResources.btnStart);
        button.setText("Stop");
        // An earlier run is disposed first so it is not left running alongside the new one.
        Disposable disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }

        // Location lookup, server lookup and download test combined into one stream
        this.disposable = Observable.concat((java.util.List) kotlin.collections.CollectionsKt.listOf(new Observable[]{this.fetchLocation(), this.fetchServers(), this.createTransferObservable()})).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnComplete(new TestCompleteAction(this)).subscribe(new SpeedUpdateConsumer(this), ErrorConsumer.INSTANCE);
    }

    /**
     * Static accessors give the listener and consumer classes of this package access to the
     * private state; they do no checks of their own.
     */
    public static final ServerEntry getServer(SpeedTestActivity activity) {
        return activity.server;
    }

    public static final void setServer(SpeedTestActivity activity, ServerEntry server) {
        activity.server = server;
    }

    public static final boolean isRunning(SpeedTestActivity activity) {
        return activity.isRunning;
    }

    public static final void setRunning(SpeedTestActivity activity, boolean running) {
        activity.isRunning = running;
    }

    public static final Disposable getDisposable(SpeedTestActivity activity) {
        return activity.disposable;
    }

    public static final LocationInfo getLocation(SpeedTestActivity activity) {
        return activity.location;
    }

    public static final void setLocation(SpeedTestActivity activity, LocationInfo location) {
        activity.location = location;
    }

    public static final void access$startTest(SpeedTestActivity activity) {
        activity.beginTest();
    }

    private HashMap viewCache;

    /**
     * Looks up each view by id once and reuses it from a map created on first use. An id that
     * findViewById cannot find is stored as null and looked up again on the next call, since a
     * null from the map counts as a miss.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
