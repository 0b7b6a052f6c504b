/*
 * Forwards a long press on a card to the presenter's card long-click action, passing along the
 * bound item and view holder.
 */
package com.meltaren.tv.main;

import android.view.View;

import androidx.leanback.widget.Presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ItemLongClickListener implements View.OnLongClickListener {
   final CardPresenter presenter;
   final Object item;
   final Presenter.ViewHolder viewHolder;

   @Override
   public final boolean onLongClick(View it) {
      // The action is read at press time; when it is null nothing runs, but the press is still
      // consumed by returning true.
      Function2<Object, Presenter.ViewHolder, Unit> action = this.presenter.getCardLongClickAction();
      if (action != null) {
         action.invoke(this.item, this.viewHolder);
      }

      return true;
   }

   ItemLongClickListener(CardPresenter presenter, Object item, Presenter.ViewHolder viewHolder) {
      this.presenter = presenter;
      this.item = item;
      this.viewHolder = viewHolder;
   }
}
