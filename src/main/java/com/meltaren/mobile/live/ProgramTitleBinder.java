/*
 * Shows in a row's text view the title of the program that the repository finds active for the
 * stream's name and EPG channel id.
 */
package com.meltaren.mobile.live;

import android.view.View;
import android.widget.TextView;

import app.api.ContentRepository;
import app.model.EpgProgram;
import app.model.LiveStream;

import net.idik.lib.slimadapter.viewinjector.IViewInjector;

final class ProgramTitleBinder<V extends View> implements IViewInjector.Action {
    final LiveStream channel;

    @Override
    public void action(View view) {
        bindTitle((TextView) view);
    }

    public final void bindTitle(TextView textView) {
        EpgProgram activeEvent = ContentRepository.instance.findActiveEvent(this.channel.getName(), this.channel.getEpgChannelId());
        // With no active program the text is set to null, which clears it, so a recycled row shows
        // nothing left over.
        textView.setText(activeEvent != null ? activeEvent.getTitle() : null);
    }

    ProgramTitleBinder(LiveStream liveStream) {
        this.channel = liveStream;
    }
}
