/*
 * Runnable that writes a fixed resolution string into the resolution TextView of a MediaInfoView,
 * which it finds through the view's cache.
 */
package com.meltaren.tv.player;

import android.widget.TextView;

import com.meltaren.IdResources;

final class ResolutionUpdater implements Runnable {
    ResolutionUpdater(MediaInfoView mediaInfoView, String resolutionText) {
        this.view = mediaInfoView;
        this.resolutionText = resolutionText;
    }

    public final void run() {
        TextView textView = (TextView) this.view.findCachedView(IdResources.txtResolution);
        // A missing TextView fails here with a named check, not later on setText.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView, "txtResolution");
        textView.setText(this.resolutionText);
    }

    final MediaInfoView view;
    final String resolutionText;
}
