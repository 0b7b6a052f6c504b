/*
 * Launcher activity that starts Crashlytics through Fabric, opens the TV or mobile entry screen
 * according to a boolean resource, and then closes itself. It also holds a lazily computed
 * UserInfo supplied by UserInfoProvider, so the cache is read only on first access.
 */
package com.meltaren;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;
import com.meltaren.mobile.splash.SplashActivity;
import com.meltaren.tv.TvMainActivity;
import com.meltaren2.R;

import io.fabric.sdk.android.Fabric;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class StartActivity extends AppCompatActivity {
    static final KProperty[] delegates;
    private final Lazy userInfo = LazyKt.lazy(UserInfoProvider.INSTANCE);

    static {
        // Builds the Kotlin reflection metadata for the delegated user property, identified by
        // name and JVM getter signature, and keeps it in the delegates array.
        PropertyReference1Impl userProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(StartActivity.class), "user", "getUser()Lapp/model/UserInfo;");
        Reflection.property1(userProperty);
        delegates = new KProperty[]{userProperty};
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Fabric.with(this, new Crashlytics());
        // R.bool.isTV can resolve to a different value per device configuration, which is how one
        // APK picks TvMainActivity or SplashActivity.
        if (getResources().getBoolean(R.bool.isTV)) {
            startActivity(new Intent(this, TvMainActivity.class));
        } else {
            startActivity(new Intent(this, SplashActivity.class));
        }
        // Finishing right after the launch removes this activity from the back stack, so pressing
        // back from the next screen does not return here.
        finish();
    }
}
