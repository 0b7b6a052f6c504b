/*
 * Supplies the app_name string as the guided step's title. The title lazy of
 * LoginGuidedStepFragment runs it once, so the fragment must be attached then.
 */
package com.meltaren.tv.login;

import com.meltaren2.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LoginTitleProvider extends Lambda<String> implements Function0<String> {
    final LoginGuidedStepFragment fragment;

    @Override
    public final String invoke() {
        return this.fragment.getString(R.string.app_name);
    }

    LoginTitleProvider(LoginGuidedStepFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
