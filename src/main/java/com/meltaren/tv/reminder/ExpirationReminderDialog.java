/*
 * Dialog that tells the user how many whole days remain before the account expires and how to
 * reach support. The count comes from the cached user info when the view is created. The message
 * is built as HTML so the line breaks render. Views are looked up through findViewCached, and the
 * cache is emptied in onDestroyView because the next view is a new hierarchy.
 */
package com.meltaren.tv.reminder;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.cache.AppCache;

import com.meltaren.IdResources;
import com.meltaren2.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public final class ExpirationReminderDialog extends DialogFragment {

    /**
     * Maps view ids to views found in the current view; created on first lookup.
     */
    private HashMap viewCache;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        View view = inflater.inflate(R.layout.expiration_reminder, container, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou\u2026minder, container, false)");
        return view;
    }

    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog d = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkExpressionValueIsNotNull(d, "super.onCreateDialog(savedInstanceState)");
        d.requestWindowFeature(1);
        return d;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The expiry is multiplied by 1000 to compare with currentTimeMillis, then divided by one
        // day and truncated. An expiry 3 days and 20 hours ahead gives 3, and a past date gives
        // zero or a negative count.
        int daysLeft = (int) (((AppCache.instance.getUserInfo().getExpDate() * 1000) - System.currentTimeMillis()) / TimeUnit.DAYS.toMillis(1));

        Object[] objArr = new Object[]{daysLeft};
        String format = String.format("Your account will expire in %s days", Arrays.copyOf(objArr, objArr.length));
        Intrinsics.checkExpressionValueIsNotNull((Object) format, "java.lang.String.format(this, *args)");
        String string = getString(R.string.contact_us);
        Intrinsics.checkExpressionValueIsNotNull((Object) string, "getString(R.string.contact_us)");

        TextView txtMessage = (TextView) findViewCached(IdResources.txtMessage);
        Intrinsics.checkExpressionValueIsNotNull(txtMessage, "txtMessage");
        // Html.fromHtml turns the br tags into line breaks; the contact string is appended as part
        // of the HTML.
        txtMessage.setText(Html.fromHtml(format + " <br /> <br /> " + "Please contact us to renew your subscription " + " <br /> <br /> " + string));
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public View findViewCached(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        HashMap hashMap = viewCache;
        View view = (View) hashMap.get(i);
        // A null result is stored too, but get still returns null for it, so a missing id is
        // searched again on every call.
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                // Before onCreateView or after the view is gone there is no root, so nothing is
                // cached.
                return null;
            }
            view = root.findViewById(i);
            hashMap.put(i, view);
        }
        return view;
    }

    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }
}
