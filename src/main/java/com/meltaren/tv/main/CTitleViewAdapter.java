/*
 * Maps leanback's title callbacks onto a CTitleView: the search orb, badge image and title text
 * are fetched by id through the view's cache on every call and then updated.
 */
package com.meltaren.tv.main;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.SearchOrbView;
import androidx.leanback.widget.TitleViewAdapter;

import com.meltaren.IdResources;

import kotlin.jvm.internal.Intrinsics;

public final class CTitleViewAdapter extends TitleViewAdapter {
   final CTitleView titleView;

   /**
    * The orb serves as the search affordance; checkExpressionValueIsNotNull throws if the layout
    * has no title_orb view.
    */
   @Override
   public View getSearchAffordanceView() {
      SearchOrbView orbView = (SearchOrbView)this.titleView.findCachedView(IdResources.title_orb);
      Intrinsics.checkExpressionValueIsNotNull(orbView, "title_orb");
      return orbView;
   }

   @Override
   public void setOnSearchClickedListener(View.OnClickListener listener) {
      ((SearchOrbView)this.titleView.findCachedView(IdResources.title_orb)).setOnOrbClickedListener(listener);
   }

   @Override
   public void setBadgeDrawable(Drawable drawable) {
      ((ImageView)this.titleView.findCachedView(IdResources.title_badge)).setImageDrawable(drawable);
   }

   @Override
   public void setTitle(CharSequence title) {
      // A missing title_text view makes the check below throw instead of setting text.
      TextView titleText = (TextView)this.titleView.findCachedView(IdResources.title_text);
      Intrinsics.checkExpressionValueIsNotNull(titleText, "title_text");
      titleText.setText(title);
   }

   @Override
   public void setSearchAffordanceColors(SearchOrbView.Colors colors) {
      SearchOrbView orbView = (SearchOrbView)this.titleView.findCachedView(IdResources.title_orb);
      Intrinsics.checkExpressionValueIsNotNull(orbView, "title_orb");
      orbView.setOrbColors(colors);
   }

   /**
    * Flags are ignored, so the orb, badge and title keep the visibility set in the layout.
    */
   @Override
   public void updateComponentsVisibility(int flags) {
   }

   CTitleViewAdapter(CTitleView view) {
      this.titleView = view;
   }
}
