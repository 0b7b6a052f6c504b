/*
 * Builds, when invoked, the body text for the login step: an expiry notice with the account
 * details when the user's status is Expired, and otherwise a welcome line naming the app.
 */
package com.meltaren.tv.login;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import androidx.fragment.app.Fragment;

import app.cache.CacheHelpersKt;
import com.meltaren2.R;

import java.util.Arrays;

final class AccountExpiredMessageProvider extends Lambda<String> implements Function0<String> {
    final LoginStepFragment fragment;

    @Override
    public final String invoke() {
        // This match ignores case, so expired or EXPIRED also take this branch, unlike the exact
        // match in AccountErrorMessageProvider.
        if (StringsKt.equals(this.fragment.getUser().getStatus(), "Expired", true)) {
            String string = this.fragment.getString(R.string.account_expired_2);
            Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.account_expired_2)");
            // Arguments fill account_expired_2 in order: username, password, then the expiry value
            // multiplied by 1000 and formatted with the dd/MM/yyyy hh:mm a pattern. For example,
            // an expDate of 1700000000 is passed to formatTime as 1700000000000.
            Object[] objArr = new Object[]{this.fragment.getUser().getUsername(), this.fragment.getUser().getPassword(), CacheHelpersKt.formatTime(this.fragment.getUser().getExpDate() * 1000, "dd/MM/yyyy hh:mm a")};
            String format = String.format(string, Arrays.copyOf(objArr, objArr.length));
            Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(this, *args)");
            return format;
        }
        Fragment fragment2 = this.fragment;
        // welcome_message receives the app_name string as its only format argument.
        return fragment2.getString(R.string.welcome_message, fragment2.getString(R.string.app_name));
    }

    AccountExpiredMessageProvider(LoginStepFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
