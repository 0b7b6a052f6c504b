/*
 * A PopupMenu that always applies the AppTheme_PopupMenu style and rejects a null anchor view with
 * a Kotlin intrinsic check.
 */
package com.meltaren;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.PopupMenu;

import com.meltaren2.R;

import kotlin.jvm.internal.Intrinsics;

public final class AnchoredPopupMenu extends PopupMenu {
    public AnchoredPopupMenu(Context context, View view) {
        // Wrapping the context in a ContextThemeWrapper is what gives the menu its style;
        // checkAnchor runs before PopupMenu is built.
        super(new ContextThemeWrapper(context, R.style.AppTheme_PopupMenu), checkAnchor(view));
    }

    private static View checkAnchor(View view) {
        Intrinsics.checkParameterIsNotNull(view, "anchor");
        return view;
    }
}
