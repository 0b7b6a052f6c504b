/*
 * Stateless singleton function; each invoke builds and returns a new ChannelAdapter.
 */
package com.meltaren.tv.player;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ChannelAdapterFactory extends Lambda<ChannelAdapter> implements Function0<ChannelAdapter> {

    public static final ChannelAdapterFactory INSTANCE = new ChannelAdapterFactory();

    ChannelAdapterFactory() {
        super(0);
    }

    @Override
    public final ChannelAdapter invoke() {
        return new ChannelAdapter();
    }
}
