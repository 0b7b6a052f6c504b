/*
 * Builds the adapter behind SearchFragment's lazy channelAdapter: each invoke returns a new
 * ArrayObjectAdapter with a CardPresenter, and the Lazy calls it once per fragment.
 */
package com.meltaren.tv.search;

import androidx.leanback.widget.ArrayObjectAdapter;

import com.meltaren.tv.main.CardPresenter;

final class ChannelAdapterFactory extends kotlin.jvm.internal.Lambda<ArrayObjectAdapter> implements kotlin.jvm.functions.Function0<ArrayObjectAdapter> {
   public static final ChannelAdapterFactory INSTANCE = new ChannelAdapterFactory();

   ChannelAdapterFactory() {
      super(0);
   }

   @Override
   public final ArrayObjectAdapter invoke() {
      return new ArrayObjectAdapter(new CardPresenter());
   }
}
