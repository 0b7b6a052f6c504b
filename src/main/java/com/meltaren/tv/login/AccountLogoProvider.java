/*
 * Loads the logo drawable from the owning LoginStepFragment's resources when invoked, so the
 * fragment must be attached to a context at that moment.
 */
package com.meltaren.tv.login;

import android.graphics.drawable.Drawable;

import com.meltaren2.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AccountLogoProvider extends Lambda<Drawable> implements Function0<Drawable> {
    final LoginStepFragment fragment;

    @Override
    public final Drawable invoke() {
        return this.fragment.getResources().getDrawable(R.drawable.logo);
    }

    AccountLogoProvider(LoginStepFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
