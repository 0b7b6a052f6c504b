/*
 * Supplies the Lazy in CategoryBrowseFragment with its grid adapter, so it runs once per fragment
 * on first access. Cards are drawn by a CardPresenter whose long-click opens
 * CategoryFavoriteMenuHandler's favorite popup.
 */
package com.meltaren.tv.main.browse;

import androidx.leanback.widget.ArrayObjectAdapter;

import com.meltaren.tv.main.CardPresenter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ChannelAdapterFactory extends Lambda<ArrayObjectAdapter> implements Function0<ArrayObjectAdapter> {
   public static final ChannelAdapterFactory INSTANCE = new ChannelAdapterFactory();

   @Override
   public final ArrayObjectAdapter invoke() {
      CardPresenter presenter = new CardPresenter();
      presenter.setCardLongClickAction(CategoryFavoriteMenuHandler.INSTANCE);
      return new ArrayObjectAdapter(presenter);
   }

   ChannelAdapterFactory() {
      super(0);
   }
}
