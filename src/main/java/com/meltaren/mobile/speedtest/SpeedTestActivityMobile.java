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
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import kotlin.collections.CollectionsKt;

import java.util.HashMap;

public final class SpeedTestActivityMobile extends AppCompatActivity {
   private boolean running;
   private LocationInfo selectedServer;
   private Disposable speedTestDisposable;
   private HashMap _$_findViewCache;
   private ServerEntry serverInfo;


   public static final Disposable access$getSpeedTestDisposable$p(SpeedTestActivityMobile $this) {
      return $this.speedTestDisposable;
   }

   public static final void access$setServerInfo$p(SpeedTestActivityMobile $this, ServerEntry serverInfo) {
      $this.serverInfo = serverInfo;
   }

   public static final ServerEntry access$getServerInfo$p(SpeedTestActivityMobile $this) {
      return $this.serverInfo;
   }

   public static final LocationInfo access$getSelectedServer$p(SpeedTestActivityMobile $this) {
      return $this.selectedServer;
   }

   public static final void access$setSelectedServer$p(SpeedTestActivityMobile $this, LocationInfo selectedServer) {
      $this.selectedServer = selectedServer;
   }

   public static final void access$setRunning$p(SpeedTestActivityMobile $this, boolean running) {
      $this.running = running;
   }

   public static final boolean access$isRunning$p(SpeedTestActivityMobile $this) {
      return $this.running;
   }

   /**
    * Picks the entry whose cc equals the selected location's country code and stores it in
    * serverInfo for the download stage.
    */
   private final Observable<ServerEntry> fetchServerInfo() {
      Observable observable = SpeedTestClient.Companion.create(0).getServers(AppConfig.INSTANCE.getSpeedtestServersUrl())
            .flatMap(new ServerMatcher(this)).doOnNext(new ServerInfoConsumer(this));
      return observable;
   }

   private final Observable<SpeedTestReport> createDownloadObservable() {
      Observable observable = Observable.create(new DownloadSubscriber(this));
      return observable;
   }

   /**
    * Looks up the device location and stores it as selectedServer, which ServerMatcher needs.
    */
   private final Observable<LocationInfo> fetchServerConfig() {
      Observable<LocationInfo> observable = SpeedTestClient.Companion.create(1).getLocation(AppConfig.INSTANCE.getIpApiUrl())
            .doOnNext(new SelectedServerConsumer(this));
      return observable;
   }

   /**
    * Any earlier run is disposed before a new one starts, so two runs never feed the gauge at
    * once.
    */
   private final void launchSpeedTests() {
      this.running = true;
      Button startButton = (Button)this._$_findCachedViewById(IdResources.btnStart);
      startButton.setText((CharSequence)"Stop");
      Disposable disposable = this.speedTestDisposable;
      if(disposable != null) {
         disposable.dispose();
      }

      // later stages read the location and server stored by the earlier ones
      Iterable sources = CollectionsKt.listOf(new Observable[]{this.fetchServerConfig(), this.fetchServerInfo(), this.createDownloadObservable()});
      // concat subscribes the stages one after another, in list order.
      // Reordering them would make the later stages read null state.
      Observable combined = Observable.concat(sources);
      // Work runs on a background scheduler and results arrive on the main thread, so the
      // consumers can touch views. The reset action runs when the chain ends.
      disposable = combined.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnTerminate((Action)(new ResetUiAction(this))).subscribe((Consumer)(new SpeedUpdateConsumer(this)), (Consumer)ErrorLogger.INSTANCE);
      this.speedTestDisposable = disposable;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_speed_test_mobile);
      Window window = this.getWindow();
      View decorView = window.getDecorView();
      // 4102 is the flag mix SystemUiKeeper restores each time it changes, so both places must use
      // the same value.
      decorView.setSystemUiVisibility(4102);
      decorView.setOnSystemUiVisibilityChangeListener((View.OnSystemUiVisibilityChangeListener)(new SystemUiKeeper(decorView)));
      Button startButton = (Button)this._$_findCachedViewById(IdResources.btnStart);
      startButton.setOnClickListener((View.OnClickListener)(new StartButtonClickListener(this)));
   }

   @Override
   protected void onDestroy() {
      // Disposing cancels the socket through DisposableCanceller so no callbacks reach a destroyed
      // activity.
      Disposable disposable = this.speedTestDisposable;
      if(disposable != null) {
         disposable.dispose();
      }

      super.onDestroy();
   }

   public static final void startSpeedTests(SpeedTestActivityMobile mobile) {
      mobile.launchSpeedTests();
   }

   public View _$_findCachedViewById(int id) {
      if(this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View view = (View)this._$_findViewCache.get(id);
      if(view == null) {
         view = this.findViewById(id);
         this._$_findViewCache.put(id, view);
      }

      return view;
   }
}
