/*
 * Supplies MainBrowseFragment's Lazy with its top-level adapter, once per fragment. Its
 * ListRowPresenter draws each entry as a titled horizontal row of cards.
 */
package com.meltaren.tv.main.browse;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ListRowPresenter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MainAdapterFactory extends Lambda<ArrayObjectAdapter> implements Function0<ArrayObjectAdapter> {
   public static final MainAdapterFactory INSTANCE = new MainAdapterFactory();

   @Override
   public final ArrayObjectAdapter invoke() {
      return new ArrayObjectAdapter(new ListRowPresenter());
   }

   MainAdapterFactory() {
      super(0);
   }
}
