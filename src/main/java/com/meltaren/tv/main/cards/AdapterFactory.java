/*
 * Supplies the row adapter for OptionsFragment's lazy adapter property. Each invoke call returns a
 * new ArrayObjectAdapter whose items are drawn by a ListRowPresenter, and the Lazy holding the
 * result calls it at most once.
 */
package com.meltaren.tv.main.cards;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ListRowPresenter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AdapterFactory extends Lambda<ArrayObjectAdapter> implements Function0<ArrayObjectAdapter> {
   public static final AdapterFactory instance = new AdapterFactory();

   @Override
   public final ArrayObjectAdapter invoke() {
      return new ArrayObjectAdapter(new ListRowPresenter());
   }

   AdapterFactory() {
      // Arity 0 matches Function0, which takes no arguments.
      super(0);
   }
}
