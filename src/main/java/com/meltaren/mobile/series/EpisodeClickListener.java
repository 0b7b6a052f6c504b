/*
 * Toggles the visibility of the details section inside a tapped episode row.
 */
package com.meltaren.mobile.series;

import android.view.View;

import com.meltaren.utils.MiscUtilsKt;
import com.meltaren2.R;

final class EpisodeClickListener implements View.OnClickListener {
    final EpisodeBinder binder;

    @Override
    public final void onClick(View view) {
        // The lookup starts at the clicked view, so the details must sit inside the row that was
        // tapped; when they are absent nothing happens.
        View layout = view.findViewById(R.id.llDetails);
        if (layout != null) {
            // Hides the details when they are shown and shows them otherwise.
            if (MiscUtilsKt.isVisible(layout)) {
                MiscUtilsKt.hide(layout);
            } else {
                MiscUtilsKt.show(layout);
            }
        }
    }

    EpisodeClickListener(EpisodeBinder binder) {
        this.binder = binder;
    }
}
