package com.meltaren.tv.search;

import androidx.leanback.widget.ArrayObjectAdapter;

import com.meltaren.tv.presenter.SeriesCardPresenter;

/**
 * Lazy factory for the series row; uses the series card presenter instead of the generic card
 * presenter.
 */
final class SeriesAdapterFactory extends h.f.b.j_2<ArrayObjectAdapter> implements h.f.a.a_2<ArrayObjectAdapter> {
   public static final SeriesAdapterFactory INSTANCE = new SeriesAdapterFactory();

   SeriesAdapterFactory() {
      super(0);
   }

   @Override
   public final ArrayObjectAdapter b() {
      return new ArrayObjectAdapter(new SeriesCardPresenter());
   }
}
