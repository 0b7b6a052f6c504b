/*
 * One-argument function: invoke unboxes any Number to an int, hands it to selectChannel and
 * returns Unit.
 */
package com.meltaren.tv.player;

import android.widget.FrameLayout;

import app.api.ContentRepository;
import com.meltaren.IdResources;
import com.meltaren.utils.MiscUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Runs when a channel id is chosen: makes it the current channel, refreshes, updates the info and
 * hides the channel list.
 */
final class ChannelSelectAction extends Lambda implements Function1 {

    final LivePlayerActivity activity;

    @Override
    public Object invoke(Object streamId) {
        selectChannel(((Number) streamId).intValue());
        return Unit.INSTANCE;
    }

    public final void selectChannel(int streamId) {
        // The stream is looked up in ContentRepository by id and set first, so the refresh
        // scheduling and updateMediaInfo that follow run after the switch.
        this.activity.setCurrentStream(ContentRepository.instance.findStreamById(streamId));
        LivePlayerActivity.access$scheduleRefresh(this.activity);
        this.activity.updateMediaInfo();
        FrameLayout frameLayout = (FrameLayout) this.activity.findCachedView(IdResources.channelsContainer);
        // Hiding is skipped if the layout has no channels container.
        if (frameLayout != null) {
            MiscUtilsKt.hide(frameLayout);
        }
    }

    ChannelSelectAction(LivePlayerActivity livePlayerActivity) {
        super(1);
        this.activity = livePlayerActivity;
    }
}
