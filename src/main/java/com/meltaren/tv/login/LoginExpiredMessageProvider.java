/*
 * Produces the description text for LoginGuidedStepFragment, which its lazy computes once. An
 * Expired user gets an expiry notice with account details, and every other status gets a welcome
 * line. Both end with two HTML line breaks and the contact_us text, which LoginGuidanceStylist
 * passes through toSpannedHtml.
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

final class LoginExpiredMessageProvider extends Lambda<String> implements Function0<String> {
    final LoginGuidedStepFragment fragment;

    @Override
    public final String invoke() {
        // The comparison ignores case, so this branch can run while LoginErrorMessageProvider,
        // which matches exactly, reports login_failed for the same user.
        if (StringsKt.equals(this.fragment.getUser().getStatus(), "Expired", true)) {
            StringBuilder sb = new StringBuilder();
            String string = this.fragment.getString(R.string.account_expired_2);
            Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.account_expired_2)");
            // Arguments fill account_expired_2 in order: username, password, then the expiry value
            // multiplied by 1000 and formatted as dd/MM/yyyy hh:mm a. For example, 1700000000
            // reaches formatTime as 1700000000000.
            Object[] objArr = new Object[]{this.fragment.getUser().getUsername(), this.fragment.getUser().getPassword(), CacheHelpersKt.formatTime(this.fragment.getUser().getExpDate() * 1000, "dd/MM/yyyy hh:mm a")};
            String format = String.format(string, Arrays.copyOf(objArr, objArr.length));
            Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(this, *args)");
            sb.append(format);
            // When the text is rendered as HTML, the two br tags leave a blank line between the
            // notice and contact_us.
            sb.append("<br /> <br />");
            sb.append(this.fragment.getString(R.string.contact_us));
            return sb.toString();
        }
        // All non-expired statuses, Active and Disabled included, get the welcome line with the
        // same contact suffix.
        StringBuilder sb2 = new StringBuilder();
        Fragment fragment2 = this.fragment;
        sb2.append(fragment2.getString(R.string.welcome_message, fragment2.getString(R.string.app_name)));
        sb2.append("<br /> <br />");
        sb2.append(this.fragment.getString(R.string.contact_us));
        return sb2.toString();
    }

    LoginExpiredMessageProvider(LoginGuidedStepFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
