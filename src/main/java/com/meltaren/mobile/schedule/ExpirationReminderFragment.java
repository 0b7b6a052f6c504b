/*
 * Dialog that tells the user how many whole days are left on the account, worked out from the
 * cached user info's expiry, with a contact line below. onCreateView inflates the layout,
 * onViewCreated fills it, and views are looked up through a per-id cache that onDestroyView
 * empties.
 */
package com.meltaren.mobile.schedule;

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

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public final class ExpirationReminderFragment extends DialogFragment {

    private HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.expiration_reminder_mobile, container, false);
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(1);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // the expiration date is stored in seconds
        long days = ( AppCache.instance.getUserInfo().getExpDate() * 1000 -  System.currentTimeMillis()) / TimeUnit.DAYS.toMillis(1);
        String message = String.format("Your account will expire in %s days", new Object[]{(int) days} );
        String contactUs = getString(R.string.contact_us);

        TextView txtMessage = (TextView) findViewCached(IdResources.txtMessage);
        // Html.fromHtml turns the <br /> tags into line breaks; the contact_us string is part of
        // the markup, so any tags in it are rendered too.
        String html = message+" <br /> <br /> Please contact us to renew your subscription  <br /> <br /> "+contactUs;
        txtMessage.setText(Html.fromHtml(html));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
		}
        View view = (View) this.viewCache.get(i);
        // A missed lookup stores null, so that id is searched again on the next call.
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
			}
            view = view2.findViewById(i);
            this.viewCache.put(i, view);
		}
        return view;
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
		}
    }
}
