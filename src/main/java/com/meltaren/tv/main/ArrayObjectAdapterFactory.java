package com.meltaren.tv.main;

import androidx.leanback.widget.d_2;
import androidx.leanback.widget.oa;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless factory shared by all callers; each call still returns a new d_2 around a new oa.
 */
final class ArrayObjectAdapterFactory extends Lambda<d_2> implements Function0<d_2> {
   public static final ArrayObjectAdapterFactory INSTANCE = new ArrayObjectAdapterFactory();

   @Override
   public final d_2 invoke() {
      return new d_2(new oa());
   }

   ArrayObjectAdapterFactory() {
      super(0);
   }
}
