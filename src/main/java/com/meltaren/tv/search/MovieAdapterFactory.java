/*
 * Builds the adapter behind SearchFragment's lazy movieAdapter: a new ArrayObjectAdapter with a
 * CardPresenter, the same presenter type the channel row uses.
 */
package com.meltaren.tv.search;

import androidx.leanback.widget.ArrayObjectAdapter;

import com.meltaren.tv.main.CardPresenter;

final class MovieAdapterFactory extends kotlin.jvm.internal.Lambda<ArrayObjectAdapter> implements kotlin.jvm.functions.Function0<ArrayObjectAdapter> {
   public static final MovieAdapterFactory INSTANCE = new MovieAdapterFactory();

   MovieAdapterFactory() {
      super(0);
   }

   @Override
   public final ArrayObjectAdapter invoke() {
      return new ArrayObjectAdapter(new CardPresenter());
   }
}
