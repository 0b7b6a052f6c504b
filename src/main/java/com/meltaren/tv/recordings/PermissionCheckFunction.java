/*
 * Kotlin one-argument function bound to a RecordingsFragment that answers whether one permission
 * is granted, checked against the fragment's context.
 */
package com.meltaren.tv.recordings;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PermissionCheckFunction extends Lambda<Boolean> implements Function1<String, Boolean> {

    final RecordingsFragment fragment;

    PermissionCheckFunction(RecordingsFragment fragment) {
        // Arity 1, matching Function1.
        super(1);
        this.fragment = fragment;
    }

    /**
     * True when the app holds the permission.
     */
    @Override public final Boolean invoke(String permission) {
        // requireContext throws if the fragment is not attached, so this must only run while it
        // is.
        return ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }
}
