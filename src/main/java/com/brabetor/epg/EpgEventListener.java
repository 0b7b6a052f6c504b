/*
 * Declares four callbacks that an implementer receives, naming a channel by index and LiveStream
 * and an event additionally by index and EpgProgram; onRefresh takes no arguments.
 */
package com.brabetor.epg;

import app.model.EpgProgram;
import app.model.LiveStream;

public interface EpgEventListener {
    void onEventSelected(int channelIndex, LiveStream channel);

    void onEventBound(int channelIndex, int eventIndex, LiveStream channel, EpgProgram event);

    void onEventReleased(int channelIndex, int eventIndex, LiveStream channel, EpgProgram event);

    void onRefresh();
}
