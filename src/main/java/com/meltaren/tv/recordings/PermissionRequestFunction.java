/*
 * Kotlin one-argument function bound to a RecordingsFragment that starts the platform request for
 * a single permission.
 */
package com.meltaren.tv.recordings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class PermissionRequestFunction extends Lambda<Unit> implements Function1<String, Unit> {

    final RecordingsFragment fragment;

    PermissionRequestFunction(RecordingsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    /**
     * Asks for the permission; the answer reaches the fragment's onRequestPermissionsResult.
     */
    @Override public final Unit invoke(String permission) {
        // Request code 1 lets the fragment recognise this answer; Unit is returned because
        // Function1 must yield a value.
        fragment.requestPermissions(new String[]{permission}, 1);
        return Unit.INSTANCE;
    }
}
