/*
 * Builds SearchFragment's top-level rows adapter, whose ListRowPresenter draws each ListRow as a
 * header over a horizontal list of cards, one row per result category.
 */
package com.meltaren.tv.search;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ListRowPresenter;

final class RowsAdapterFactory extends kotlin.jvm.internal.Lambda<ArrayObjectAdapter> implements kotlin.jvm.functions.Function0<ArrayObjectAdapter> {
   public static final RowsAdapterFactory INSTANCE = new RowsAdapterFactory();

   RowsAdapterFactory() {
      super(0);
   }

   @Override
   public final ArrayObjectAdapter invoke() {
      return new ArrayObjectAdapter(new ListRowPresenter());
   }
}
