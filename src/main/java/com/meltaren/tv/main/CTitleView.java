/*
 * Custom leanback title bar: each constructor inflates the custom_title_view layout into this
 * RelativeLayout. getTitleViewAdapter hands out a new CTitleViewAdapter each time, and it finds
 * its child views through findCachedView.
 */
package com.meltaren.tv.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.leanback.widget.TitleViewAdapter;

import com.meltaren2.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class CTitleView extends RelativeLayout implements TitleViewAdapter.Provider {
   private HashMap viewCache;

   @Override
   public TitleViewAdapter getTitleViewAdapter() {
      return new CTitleViewAdapter(this);
   }

   public CTitleView(Context context) {
      super(context);
      inflate(this.getContext(), R.layout.custom_title_view, this);
   }

   public CTitleView(Context context, AttributeSet attrs) {
      super(context, attrs);
      Intrinsics.checkParameterIsNotNull(attrs, "attrs");
      inflate(this.getContext(), R.layout.custom_title_view, this);
   }

   public CTitleView(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      Intrinsics.checkParameterIsNotNull(attrs, "attrs");
      inflate(this.getContext(), R.layout.custom_title_view, this);
   }

   /**
    * Looks up a child by id and keeps it in a map created on first use. For example, the first
    * call for title_orb runs findViewById and stores the view, and later calls return the stored
    * one. A null result is stored too, but get then yields null, so that lookup repeats.
    */
   public View findCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }
}
