package com.meltaren.mobile.live;

import android.view.View;

/**
 * Any click on the bound view calls showControls(true) on the activity.
 */
final class ShowControlsClickListener implements View.OnClickListener {
    final MobileLiveActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.setFullScreen(true);
    }

    ShowControlsClickListener(MobileLiveActivity mobileLiveActivity) {
        this.activity = mobileLiveActivity;
    }
}
