/*
 * Acts as the lazy initializer for PreferencesManager: when invoked, it opens the "prefs"
 * SharedPreferences file in private mode using the captured context.
 */
package com.meltaren.utils;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class SharedPrefsSupplier extends Lambda<SharedPreferences> implements Function0<SharedPreferences> {
    final Context context;

    @Override
    public final SharedPreferences invoke() {
        return this.context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    SharedPrefsSupplier(Context context) {
        // An arity of 0 matches Function0, which takes no arguments.
        super(0);
        this.context = context;
    }
}
