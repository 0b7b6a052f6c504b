package com.meltaren.tv.search;

import androidx.leanback.widget.ArrayObjectAdapter;

import com.meltaren.tv.main.CardPresenter;

/**
 * Lazy factory for the movie results row; each call returns a new card-presenter adapter.
 */
final class MovieAdapterFactory extends h.f.b.j_2<ArrayObjectAdapter> implements h.f.a.a_2<ArrayObjectAdapter> {
   public static final MovieAdapterFactory INSTANCE = new MovieAdapterFactory();

   MovieAdapterFactory() {
      super(0);
   }

   @Override
   public final ArrayObjectAdapter b() {
      return new ArrayObjectAdapter(new CardPresenter());
   }
}
