package com.meltaren.tv.search;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.oa;

/**
 * Lazy factory for the outer rows adapter that holds one row per result category.
 */
final class RowsAdapterFactory extends h.f.b.j_2<ArrayObjectAdapter> implements h.f.a.a_2<ArrayObjectAdapter> {
   public static final RowsAdapterFactory INSTANCE = new RowsAdapterFactory();

   RowsAdapterFactory() {
      super(0);
   }

   @Override
   public final ArrayObjectAdapter b() {
      return new ArrayObjectAdapter(new oa());
   }
}
