/*
 * Keeps a first-login flag and a parental PIN in the app's private preferences file. The
 * SharedPreferences object is opened lazily, by SharedPrefsSupplier on first access, and every
 * accessor reuses it through getSharedPreferences. Writes use apply, so later reads see them at
 * once while the disk write happens asynchronously.
 */
package com.meltaren.utils;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class PreferencesManager {
    static final /* synthetic */ KProperty[] delegates = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PreferencesManager.class), "sharedPreferences", "getSharedPreferences()Landroid/content/SharedPreferences;"))};
    private final Lazy lazyPreferences;

    public PreferencesManager(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // LazyKt.lazy defaults to synchronized mode, so the supplier runs at most once, even when
        // several threads call getSharedPreferences.
        this.lazyPreferences = LazyKt.lazy(new SharedPrefsSupplier(context));
    }

    public final void setFirstLogin(boolean firstLogin) {
        getSharedPreferences().edit().putBoolean("firstLogin", firstLogin).apply();
    }

    public final boolean isFirstLogin() {
        // Returns true when the key has never been written, so a fresh install counts as a first
        // login.
        return getSharedPreferences().getBoolean("firstLogin", true);
    }

    public final boolean hasParentalPin() {
        SharedPreferences sharedPreferences = getSharedPreferences();
        if (sharedPreferences == null) {
            return false;
        }
        // A missing PIN reads as "". That value, or one made only of whitespace, counts as no PIN.
        String string = sharedPreferences.getString("parental_pin", "");
        if (string != null) {
            return !StringsKt.isBlank(string);
        }
        return false;
    }

    public final boolean checkParentalPin(String password) {
        Intrinsics.checkParameterIsNotNull(password, "password");
        SharedPreferences sharedPreferences = getSharedPreferences();
        // The comparison ignores case. When no PIN is stored, the stored value is "", so an empty
        // password matches. A null stored value never matches.
        return StringsKt.equals(sharedPreferences == null ? null : sharedPreferences.getString("parental_pin", ""), password, true);
    }

    public final void setParentalPin(String password) {
        Intrinsics.checkParameterIsNotNull(password, "password");
        SharedPreferences sharedPreferences = getSharedPreferences();
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            if (edit != null) {
                // Any value is accepted. A blank one leaves hasParentalPin returning false.
                SharedPreferences.Editor putString = edit.putString("parental_pin", password);
                if (putString != null) {
                    putString.apply();
                }
            }
        }
    }

    public final SharedPreferences getSharedPreferences() {
        Lazy lazy = this.lazyPreferences;
        return (SharedPreferences) lazy.getValue();
    }
}
