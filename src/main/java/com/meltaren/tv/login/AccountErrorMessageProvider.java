/*
 * Supplies, when invoked, a short reason why sign-in failed, based on the user read through the
 * owning LoginStepFragment.
 */
package com.meltaren.tv.login;

import com.meltaren2.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AccountErrorMessageProvider extends Lambda<String> implements Function0<String> {
    final LoginStepFragment fragment;

    @Override
    public final String invoke() {
        // Checks run in order, so an empty username or password wins over any status: a blank user
        // whose status is Disabled still gets no_sub_found. Status matches are exact and
        // case-sensitive, and every other status, including Active, falls through to login_failed.
        return (this.fragment.getUser().getUsername().length() == 0) || (this.fragment.getUser().getPassword().length() == 0) ? this.fragment.getString(R.string.no_sub_found) : Intrinsics.areEqual(this.fragment.getUser().getStatus(), (Object) "Disabled") ? this.fragment.getString(R.string.account_blocked) : Intrinsics.areEqual(this.fragment.getUser().getStatus(), (Object) "Expired") ? this.fragment.getString(R.string.account_expired) : this.fragment.getString(R.string.login_failed);
    }

    AccountErrorMessageProvider(LoginStepFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
