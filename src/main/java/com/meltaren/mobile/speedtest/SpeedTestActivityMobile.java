/*
 * Runs a three-stage speed test screen. Pressing the button fetches the location, picks a server
 * whose country code matches it, and then downloads a test file. Every stage's output feeds one
 * gauge. State is shared between stages through fields on the activity, which the helper classes
 * reach through the static accessors. That sharing requires the stages to run strictly in order.
 * The button toggles between starting the test and disposing it.
 */
package com.meltaren.mobile.speedtest;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.model.ServerEntry;
import com.meltaren.IdResources;
import com.meltaren.api.SpeedTestClient;
import com.meltaren.utils.AppConfig;
import com.meltaren.model.LocationInfo;
import com.meltaren2.R;

import fr.bmartel.speedtest.SpeedTestReport;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.collections.CollectionsKt;

import java.util.HashMap;

public final class SpeedTestActivityMobile extends AppCompatActivity {
   /**
    * Set true when a run starts and false on stop, completion or error; the click listener reads
    * it to choose start or stop.
    */
   private boolean running;
   private LocationInfo location;
   /**
    * Subscription of the current run, kept so it can be disposed on restart, stop or destroy.
    */
   private Disposable speedTestDisposable;
   private HashMap viewCache;
   /**
    * Stays null unless a server matched, which sends the download to the fallback host.
    */
   private ServerEntry serverInfo;


   public static final Disposable getSpeedTestDisposable(SpeedTestActivityMobile activity) {
      return activity.speedTestDisposable;
   }

   public static final void setServerInfo(SpeedTestActivityMobile activity, ServerEntry serverInfo) {
      activity.serverInfo = serverInfo;
   }

   public static final ServerEntry getServerInfo(SpeedTestActivityMobile activity) {
      return activity.serverInfo;
   }

   public static final LocationInfo getLocation(SpeedTestActivityMobile activity) {
      return activity.location;
   }

   public static final void setLocation(SpeedTestActivityMobile activity, LocationInfo location) {
      activity.location = location;
   }

   public static final void setRunning(SpeedTestActivityMobile activity, boolean running) {
      activity.running = running;
   }

   public static final boolean isRunning(SpeedTestActivityMobile activity) {
      return activity.running;
   }

   /**
    * When no listed server matches the location, the matcher yields an empty stage, so nothing is
    * stored and the download falls back.
    */
   private final Observable<ServerEntry> fetchServerInfo() {
      return SpeedTestClient.Companion.create(0).getServers(AppConfig.INSTANCE.getSpeedtestServersUrl())
            .flatMap(new ServerMatcher(this)).doOnNext(new ServerInfoConsumer(this));
   }

   private final Observable<SpeedTestReport> createDownloadObservable() {
      return Observable.create(new DownloadSubscriber(this));
   }

   /**
    * Looks up the device location and stores it as location, which ServerMatcher needs.
    */
   private final Observable<LocationInfo> fetchLocation() {
      return SpeedTestClient.Companion.create(1).getLocation(AppConfig.INSTANCE.getIpApiUrl())
            .doOnNext(new LocationConsumer(this));
   }

   /**
    * Any run still active is disposed first, which also stops its socket, so two downloads never
    * overlap.
    */
   private final void launchSpeedTests() {
      this.running = true;
      Button startButton = (Button)this.findCachedView(IdResources.btnStart);
      startButton.setText("Stop");
      Disposable disposable = this.speedTestDisposable;
      if(disposable != null) {
         disposable.dispose();
      }

      // later stages read the location and server stored by the earlier ones
      Iterable sources = CollectionsKt.listOf(new Observable[]{this.fetchLocation(), this.fetchServerInfo(), this.createDownloadObservable()});
      // concat subscribes the stages one after another, in list order.
      // Reordering them would make the later stages read null state.
      Observable combined = Observable.concat(sources);
      // Work runs on an I/O thread while results arrive on the main thread. ResetUiAction is
      // attached after observeOn, so it also runs on the main thread. Errors from any stage end
      // the whole chain and go to ErrorLogger.
      disposable = combined.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnTerminate(new ResetUiAction(this)).subscribe(new SpeedUpdateConsumer(this), ErrorLogger.INSTANCE);
      this.speedTestDisposable = disposable;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_speed_test_mobile);
      Window window = this.getWindow();
      View decorView = window.getDecorView();
      // SystemUiKeeper restores these flags each time they change, so both places must use the same
      // ones.
      decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
      // Each visibility change reapplies the flags, so bars shown by a swipe are hidden again.
      decorView.setOnSystemUiVisibilityChangeListener(new SystemUiKeeper(decorView));
      Button startButton = (Button)this.findCachedView(IdResources.btnStart);
      startButton.setOnClickListener(new StartButtonClickListener(this));
   }

   @Override
   protected void onDestroy() {
      // Disposing here stops a running socket, so no callback touches the views after the activity
      // is gone.
      Disposable disposable = this.speedTestDisposable;
      if(disposable != null) {
         disposable.dispose();
      }

      super.onDestroy();
   }

   public static final void startSpeedTests(SpeedTestActivityMobile activity) {
      activity.launchSpeedTests();
   }

   /**
    * Results of findViewById are cached by id. An id that resolves to null is stored but looked up
    * again on the next call, because get returns null for it.
    */
   public View findCachedView(int id) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(id);
      if(view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }
}
