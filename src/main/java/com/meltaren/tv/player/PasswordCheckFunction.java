/*
 * Parental PIN check used as a function from String to Boolean. A wrong PIN returns false and
 * changes nothing; a right one returns true and schedules a HidePasswordRunnable on the
 * passwordView 500 ms later.
 */
package com.meltaren.tv.player;

import android.widget.FrameLayout;

import com.meltaren.IdResources;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PasswordCheckFunction extends Lambda implements Function1 {

    final LivePlayerActivity activity;

    PasswordCheckFunction(LivePlayerActivity livePlayerActivity) {
        super(1);
        activity = livePlayerActivity;
    }

    @Override
    public Object invoke(Object pin) {
        return Boolean.valueOf(check((String) pin));
    }

    public final boolean check(String pin) {
        Intrinsics.checkParameterIsNotNull(pin, "it");
        if (!activity.getPrefs().checkParentalPin(pin)) {
            return false;
        }
        FrameLayout frameLayout = (FrameLayout) activity.findCachedView(IdResources.passwordView);
        // Without a passwordView the check still returns true, but nothing is scheduled.
        if (frameLayout != null) {
            frameLayout.postDelayed(new HidePasswordRunnable(this), 500L);
        }
        return true;
    }
}
