/*
 * Hosts the TV interface. It goes full screen, attaches the shared background, and starts with the
 * splash fragment when credentials are stored or with the login guided step when they are not. An
 * hourly timer switches to a new content stream on each tick. onDestroy releases the content
 * repository and the background and cancels the timer. Back presses are ignored while
 * backPressLocked is set, and one static Bundle is shared across instances through the companion.
 */
package com.meltaren.tv;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.leanback.app.GuidedStepSupportFragment;

import app.api.ContentRepository;
import app.model.UserInfo;

import com.meltaren.tv.login.LoginGuidedStepFragment;
import com.meltaren.tv.login.SplashFragment;
import com.meltaren2.R;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import java.util.concurrent.TimeUnit;

public final class TvMainActivity extends FragmentActivity {
  /**
   * Kept so that onDestroy can stop the hourly stream.
   */
  private Disposable tickSubscription;
  private boolean backPressLocked;
  /**
   * Reads AppCache on the first getUserInfo call and keeps that record for this activity's
   * lifetime.
   */
  private final Lazy userLazy = LazyKt.lazy(TvUserProvider.instance);
  static final KProperty[] delegates;
  public static final TvMainActivity.Companion companion;
  /**
   * Created once in the static block, so data put in it survives the activity being recreated
   * within the same process.
   */
  private static Bundle sharedBundle;

  static {
    KProperty[] properties = new KProperty[1];
    PropertyReference1Impl userProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TvMainActivity.class), "user", "getUser()Lcom/brabetor/core/data/UserInfo;");
    Reflection.property1(userProperty);
    properties[0] = userProperty;
    delegates = properties;
    companion = new TvMainActivity.Companion(null);
    sharedBundle = new Bundle();
  }

  public static final Bundle getSharedBundle() {
    return sharedBundle;
  }

  public final UserInfo getUserInfo() {
    Lazy lazy = this.userLazy;
    KProperty property = delegates[0];
    return (UserInfo)lazy.getValue();
  }

  public final void setBackPressLocked(boolean locked) {
    this.backPressLocked = locked;
  }

  @Override
  public void onBackPressed() {
    // While the lock is set, the press is swallowed and neither the fragments nor the activity
    // react to it.
    if (!this.backPressLocked) {
      super.onBackPressed();
    }

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_main_tv);
    Window window = this.getWindow();
    View decorView = window.getDecorView();
    // Immersive sticky full screen: hide status and navigation bars
    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    // The listener puts the same flags back after the system bars are shown again, keeping the
    // screen full screen.
    decorView.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(decorView));
    TvBackgroundManager.instance.attach(this);
    // Blank or whitespace-only fields count as missing and send the user to the login step.
    if (!StringsKt.isBlank(this.getUserInfo().getUsername()) && !StringsKt.isBlank(this.getUserInfo().getPassword())) {
      FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
      fragmentTransaction.add(R.id.content, new SplashFragment());
      fragmentTransaction.commit();
    } else {
      GuidedStepSupportFragment.add(this.getSupportFragmentManager(), new LoginGuidedStepFragment());
    }

    // The first tick comes one hour after subscription, and switchMap drops the previous hour's
    // content stream when a new tick arrives. Items are discarded. Errors are printed and then
    // swallowed by the no-op handler, so they end the stream without reaching RxJava's global
    // handler.
    this.tickSubscription = Observable.interval(1L, TimeUnit.HOURS).switchMap(HourlyTickMapper.instance).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnError(ErrorLogConsumer.instance).doOnComplete(new EpgRefreshAction(this)).subscribe(NoOpObjectConsumer.instance, NoOpErrorConsumer.instance);
  }

  @Override
  protected void onDestroy() {
    // Teardown clears process-wide state held in singletons before the activity goes away.
    ContentRepository.instance.release();
    TvBackgroundManager.instance.clearBackground();
    Disposable subscription = this.tickSubscription;
    if (subscription != null) {
      subscription.dispose();
    }

    super.onDestroy();
  }

  public static final class Companion {
    public final Bundle getBundle() {
      return TvMainActivity.getSharedBundle();
    }

    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
