/*
 * Builds the adapter behind SearchFragment's lazy seriesAdapter, using SeriesCardPresenter instead
 * of the CardPresenter used by the channel and movie rows.
 */
package com.meltaren.tv.search;

import androidx.leanback.widget.ArrayObjectAdapter;

import com.meltaren.tv.presenter.SeriesCardPresenter;

final class SeriesAdapterFactory extends kotlin.jvm.internal.Lambda<ArrayObjectAdapter> implements kotlin.jvm.functions.Function0<ArrayObjectAdapter> {
   public static final SeriesAdapterFactory INSTANCE = new SeriesAdapterFactory();

   SeriesAdapterFactory() {
      super(0);
   }

   @Override
   public final ArrayObjectAdapter invoke() {
      return new ArrayObjectAdapter(new SeriesCardPresenter());
   }
}
