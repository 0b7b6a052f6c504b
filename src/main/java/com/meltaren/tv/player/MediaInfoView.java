/*
 * Custom FrameLayout that inflates media_info into itself and exposes setters for the channel and
 * programme fields. The channel icon, name and resolution are applied by Runnables posted to their
 * target views, so they run later on the UI thread's queue. The next and current programme titles
 * and the progress bar are set at once, so callers must already be on the UI thread.
 */
package com.meltaren.tv.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meltaren.IdResources;
import com.meltaren2.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class MediaInfoView extends FrameLayout {

    private HashMap viewCache;

    /**
     * Looks up a view once per id; a null result is stored and looked up again on the next call.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Both arguments must be non-null. Only this two-argument constructor exists, so the view can
     * be created from a layout but not from a Context alone.
     */
    public MediaInfoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attributeSet, "attributeSet");
        inflate(context, R.layout.media_info, this);
    }

    /**
     * The icon URL is handed to a ChannelIconLoader posted to the image view; a null URL is not
     * rejected here.
     */
    public final void setChannelIcon(String iconUrl) {
        ((ImageView) findCachedView(IdResources.imgChannelIcon)).post(new ChannelIconLoader(this, iconUrl));
    }

    public final void setChannelName(String name) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        ((TextView) findCachedView(IdResources.txtChannelName)).post(new ChannelNameUpdater(this, name));
    }

    public final void setNextProgramTitle(String title) {
        // Throws if title is null; the check reports this parameter under the name np.
        Intrinsics.checkParameterIsNotNull(title, "np");
        TextView textView = (TextView) findCachedView(IdResources.txtNextProgram);
        Intrinsics.checkExpressionValueIsNotNull(textView, "txtNextProgram");
        textView.setText(title);
    }

    /**
     * ProgressBar clamps values outside its range.
     */
    public final void setCurrentProgramProgress(int progress) {
        ProgressBar progressBar = (ProgressBar) findCachedView(IdResources.programProgress);
        Intrinsics.checkExpressionValueIsNotNull(progressBar, "programProgress");
        progressBar.setProgress(progress);
    }

    public final void setCurrentProgramTitle(String title) {
        // Throws if title is null; the check reports this parameter under the name cp.
        Intrinsics.checkParameterIsNotNull(title, "cp");
        TextView textView = (TextView) findCachedView(IdResources.txtCurrentProgram);
        Intrinsics.checkExpressionValueIsNotNull(textView, "txtCurrentProgram");
        textView.setText(title);
    }

    public final void setResolution(String resolution) {
        Intrinsics.checkParameterIsNotNull(resolution, "resolution");
        ((TextView) findCachedView(IdResources.txtResolution)).post(new ResolutionUpdater(this, resolution));
    }
}
