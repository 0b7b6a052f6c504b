/*
 * Builds the guidance panel of LoginGuidedStepFragment from the custom guided_step layout. It
 * fills the title, breadcrumb, description and icon from that fragment's lazy getters. Calling
 * those getters here is what runs the text and logo providers on first use, so the fragment must
 * be attached when leanback creates this view.
 */
package com.meltaren.tv.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.GuidanceStylist;

import kotlin.jvm.internal.Intrinsics;

import com.meltaren.utils.MiscUtilsKt;
import com.meltaren2.R;

public final class LoginGuidanceStylist extends GuidanceStylist {
    final LoginGuidedStepFragment fragment;

    LoginGuidanceStylist(LoginGuidedStepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Guidance guidance) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // Inflated with attachToRoot false; the leanback caller attaches the view to container.
        View view = inflater.inflate(R.layout.guided_step, container, false);
        TextView txtTitle = (TextView) view.findViewById(R.id.guidance_title);
        ImageView icon = (ImageView) view.findViewById(R.id.guidance_icon);
        TextView txtSubtitle = (TextView) view.findViewById(R.id.guidance_breadcrumb);
        TextView desc = (TextView) view.findViewById(R.id.guidance_description);
        // Found views and fetched texts are checked by name, so a layout missing one of these ids
        // fails here with the view's name in the message.
        Intrinsics.checkExpressionValueIsNotNull(txtTitle, "txtTitle");
        String str = "title";
        String title = this.fragment.getTitle();
        Intrinsics.checkExpressionValueIsNotNull(title, str);
        txtTitle.setText(MiscUtilsKt.toSpannedHtml(title));
        Intrinsics.checkExpressionValueIsNotNull(txtSubtitle, "txtSubtitle");
        str = "breadCrumb";
        String breadCrumb = this.fragment.getBreadCrumb();
        Intrinsics.checkExpressionValueIsNotNull(breadCrumb, str);
        txtSubtitle.setText(MiscUtilsKt.toSpannedHtml(breadCrumb));
        Intrinsics.checkExpressionValueIsNotNull(desc, "desc");
        // The description comes from LoginExpiredMessageProvider and holds br tags, so this is the
        // text that relies most on toSpannedHtml.
        desc.setText(MiscUtilsKt.toSpannedHtml(this.fragment.getDescription()));
        icon.setImageDrawable(this.fragment.getDrawable());
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return view;
    }
}
