package com.meltaren.tv.main;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ListRowPresenter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless factory shared by all callers; each call still returns a new ArrayObjectAdapter around a new ListRowPresenter.
 */
final class ArrayObjectAdapterFactory extends Lambda<ArrayObjectAdapter> implements Function0<ArrayObjectAdapter> {
   public static final ArrayObjectAdapterFactory INSTANCE = new ArrayObjectAdapterFactory();

   @Override
   public final ArrayObjectAdapter invoke() {
      return new ArrayObjectAdapter(new ListRowPresenter());
   }

   ArrayObjectAdapterFactory() {
      super(0);
   }
}
