package com.meltaren.mobile.live;

import android.view.View;

/**
 * Any click on the bound view calls setFullScreen(true) on the activity.
 */
final class FullScreenClickListener implements View.OnClickListener {
    /**
     * The activity stays reachable for as long as a view holds this listener.
     */
    final MobileLiveActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.setFullScreen(true);
    }

    FullScreenClickListener(MobileLiveActivity mobileLiveActivity) {
        this.activity = mobileLiveActivity;
    }
}
