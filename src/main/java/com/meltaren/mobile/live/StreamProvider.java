package com.meltaren.mobile.live;

import app.api.ContentRepository;
import app.model.LiveStream;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Responsible for pointing at the currently playing stream.
 */
final class StreamProvider extends Lambda<LiveStream> implements Function0<LiveStream> {

    /**
     * The fragment that owns this provider.
     */
    final EpgFragment fragment;

    /**
     * Initialize a new instance
     */
    StreamProvider(EpgFragment fragment) {
        // A zero-argument lambda.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final LiveStream invoke() {
        // Looks the stream up again on each call, using the fragment's current stream id.
        return ContentRepository.instance.findStreamById(EpgFragment.getStreamIdOf(fragment));
    }
}
