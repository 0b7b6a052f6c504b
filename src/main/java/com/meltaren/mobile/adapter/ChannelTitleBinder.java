/*
 * Shows the title of the channel's active program from the content repository, looked up by
 * channel name and EPG channel id.
 */
package com.meltaren.mobile.adapter;

import android.view.View;
import android.widget.TextView;

import app.api.ContentRepository;
import app.model.EpgProgram;
import app.model.LiveStream;
import kotlin.jvm.internal.Intrinsics;

final class ChannelTitleBinder<V extends View> implements net.idik.lib.slimadapter.viewinjector.IViewInjector.Action {

    final LiveStream channel;

    @Override
    public void action(View it) {
        this.bindTitle((TextView)it);
    }

    public final void bindTitle(TextView it) {
        EpgProgram program = ContentRepository.instance.findActiveEvent(channel.getName(), channel.getEpgChannelId());
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        // Without an active program the text is set to null, clearing any title left from an
        // earlier bind of this row.
        it.setText(program != null ? program.getTitle() : null);
    }

    ChannelTitleBinder(LiveStream channel) {
        this.channel = channel;
    }
}
