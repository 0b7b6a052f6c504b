package com.meltaren.tv.main;

import android.view.View;

import androidx.leanback.widget.Presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Passes the item and its holder to the presenter's long-click action if one is set. It returns
 * true either way, so the press is always consumed.
 */
final class ItemLongClickListener implements View.OnLongClickListener {
   final CardPresenter handler;
   final Object item;
   final Presenter.ViewHolder itemAction;

   @Override
   public final boolean onLongClick(View it) {
      Function2<Object, Presenter.ViewHolder, Unit> action = this.handler.getCardLongClickAction();
      if (action != null) {
         Object clickedItem = this.item;
         Unit result = action.invoke(clickedItem, this.itemAction);
      }

      return true;
   }

   ItemLongClickListener(CardPresenter handler, Object item, Presenter.ViewHolder itemAction) {
      this.handler = handler;
      this.item = item;
      this.itemAction = itemAction;
   }
}
