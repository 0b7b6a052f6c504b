/*
 * Replaces the leanback guidance panel with the custom guided_step layout. Its title, breadcrumb,
 * description and icon are filled from the owning LoginStepFragment's getters rather than from the
 * Guidance object. Each text goes through toSpannedHtml before it is set.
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

public final class AccountGuidanceStylist extends GuidanceStylist {
    final LoginStepFragment fragment;

    AccountGuidanceStylist(LoginStepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Guidance guidance) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // attachToRoot is false, so the leanback caller adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.guided_step, container, false);
        TextView txtTitle = (TextView) view.findViewById(R.id.guidance_title);
        ImageView icon = (ImageView) view.findViewById(R.id.guidance_icon);
        TextView txtSubtitle = (TextView) view.findViewById(R.id.guidance_breadcrumb);
        TextView desc = (TextView) view.findViewById(R.id.guidance_description);
        // Each view that is found and each text that is fetched is checked, and a null fails at
        // once with an exception naming it. A layout that lacks one of these ids, or a getter that
        // returns null, therefore stops here rather than failing later in setText.
        Intrinsics.checkExpressionValueIsNotNull(txtTitle, "txtTitle");
        String text = "title";
        String title = this.fragment.getTitle();
        Intrinsics.checkExpressionValueIsNotNull(title, text);
        txtTitle.setText(MiscUtilsKt.toSpannedHtml(title));
        Intrinsics.checkExpressionValueIsNotNull(txtSubtitle, "txtSubtitle");
        text = "breadCrumb";
        String breadCrumb = this.fragment.getBreadCrumb();
        Intrinsics.checkExpressionValueIsNotNull(breadCrumb, text);
        txtSubtitle.setText(MiscUtilsKt.toSpannedHtml(breadCrumb));
        Intrinsics.checkExpressionValueIsNotNull(desc, "desc");
        text = "description";
        String description = this.fragment.getDescription();
        Intrinsics.checkExpressionValueIsNotNull(description, text);
        desc.setText(MiscUtilsKt.toSpannedHtml(description));
        icon.setImageDrawable(this.fragment.getDrawable());
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return view;
    }
}
