/*
 * Handles a tap on a program row by showing or hiding that row's summary section.
 */
package com.meltaren.mobile.live;

import android.view.View;
import android.view.ViewGroup;

import com.meltaren.utils.MiscUtilsKt;
import com.meltaren2.R;

final class SummaryToggleListener implements View.OnClickListener {
    final ProgramItemBinder binder;

    @Override
    public final void onClick(View it) {
        // The summary is searched inside the tapped row only; without a view or summary nothing
        // happens.
        ViewGroup llSummary = it != null ? (ViewGroup) it.findViewById(R.id.llSummary) : null;
        if (llSummary != null) {
            // A true result from the fragment's toggleInfoExpanded hides the summary, and false
            // shows it.
            if (binder.factory.fragment.toggleInfoExpanded()) {
                MiscUtilsKt.hide(llSummary);
            } else {
                MiscUtilsKt.show(llSummary);
            }
        }
    }

    SummaryToggleListener(ProgramItemBinder binder) {
        this.binder = binder;
    }
}
