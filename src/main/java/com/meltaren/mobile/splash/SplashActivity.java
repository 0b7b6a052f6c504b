/*
 * Checks the stored credentials against the server before the main screen opens. The cached user
 * is read lazily. When both fields are present, an account request runs on an I/O thread and its
 * answer comes back on the main thread to SplashUserConsumer or SplashErrorConsumer, which open
 * the main or error screen. Without credentials the error screen opens at once and no request is
 * made.
 */
package com.meltaren.mobile.splash;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.api.XCodesApiFactory;
import app.model.UserInfo;

import com.meltaren.utils.AppConfig;
import com.meltaren.mobile.MainActivity;
import com.meltaren2.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class SplashActivity extends AppCompatActivity {
  /**
   * Built in the constructor from SplashUserProvider, so AppCache is read on the first getUserInfo
   * call and that record is reused for the rest of this activity.
   */
  private final Lazy userLazy;
  /**
   * Kept so that onDestroy can cancel the request; it stays null when no request was made.
   */
  private Disposable accountDisposable;
  static final KProperty[] delegates;

  static {
    KProperty[] properties = new KProperty[1];
    PropertyReference1Impl userProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SplashActivity.class), "user", "getUser()Lcom/brabetor/core/data/UserInfo;");
    Reflection.property1(userProperty);
    properties[0] = userProperty;
    delegates = properties;
  }

  public final UserInfo getUserInfo() {
    Lazy lazy = this.userLazy;
    KProperty property = delegates[0];
    return (UserInfo)lazy.getValue();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_splash);
    // isBlank rejects empty and whitespace-only values, so such credentials skip the request.
    if (!StringsKt.isBlank(this.getUserInfo().getUsername()) && !StringsKt.isBlank(this.getUserInfo().getPassword())) {
      accountDisposable = XCodesApiFactory.Companion.create$default(XCodesApiFactory.Companion, AppConfig.INSTANCE.getBaseUrl(), this.getUserInfo().getUsername(), this.getUserInfo().getPassword(), false, 8, null)
          .getAccountInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SplashUserConsumer(this), new SplashErrorConsumer(this));
    } else {
      this.openErrorScreen();
    }

  }

  @Override
  protected void onDestroy() {
    // A check still in flight must not open a screen from a splash that is gone.
    if (accountDisposable != null) {
      accountDisposable.dispose();
    }
    super.onDestroy();
  }

  public final void openErrorScreen() {
    this.startActivity(new Intent(this, ErrorActivity.class));
    this.finish();
  }

  public final void openMainScreen() {
    this.startActivity(new Intent(this, MainActivity.class));
    this.finish();
  }

  public SplashActivity() {
    this.userLazy = LazyKt.lazy(SplashUserProvider.instance);
  }
}
