/*
 * Loads the logo drawable from LoginGuidedStepFragment's resources. The drawable lazy calls it
 * once, and the fragment must be attached at that point.
 */
package com.meltaren.tv.login;

import android.graphics.drawable.Drawable;

import com.meltaren2.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LoginLogoProvider extends Lambda<Drawable> implements Function0<Drawable> {
    final LoginGuidedStepFragment fragment;

    @Override
    public final Drawable invoke() {
        return this.fragment.getResources().getDrawable(R.drawable.logo);
    }

    LoginLogoProvider(LoginGuidedStepFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
