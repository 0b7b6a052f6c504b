/*
 * Long-click action that takes an item and a view holder. It shows a one-entry popup anchored to
 * the pressed card, labelled from the stream's isSelected flag, and passes the stream to
 * MainFavoriteMenuListener, which toggles it.
 */
package com.meltaren.tv.main.browse;

import android.content.Context;
import android.view.View;

import androidx.leanback.widget.Presenter;

import com.meltaren.AnchoredPopupMenu;

import app.model.LiveStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class MainFavoriteMenuHandler extends Lambda implements Function2 {
   public static final MainFavoriteMenuHandler INSTANCE = new MainFavoriteMenuHandler();

   @Override
   public Object invoke(Object item, Object viewHolder) {
      this.showFavoriteMenu(item, (Presenter.ViewHolder) viewHolder);
      return Unit.INSTANCE;
   }

   public final void showFavoriteMenu(Object item, Presenter.ViewHolder viewHolder) {
      // A null item does nothing, and an item that is not a LiveStream throws ClassCastException
      // here.
      LiveStream stream = (LiveStream) item;
      if (stream != null) {
         View view = viewHolder != null ? viewHolder.view : null;
         Context context;
         if (view != null) {
            context = view.getContext();
         } else {
            context = null;
         }

         AnchoredPopupMenu menu;
         if (viewHolder != null) {
            view = viewHolder.view;
         } else {
            view = null;
         }

         // A missing view holder or view throws NullPointerException, because the popup needs an
         // anchor view.
         if (view == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         menu = new AnchoredPopupMenu(context, view);
         // An isSelected stream shows "Remove Favorite", and any other stream shows "Add
         // Favorite".
         String label = stream.isSelected() ? "Remove Favorite" : "Add Favorite";
         menu.getMenu().add(label);
         menu.setOnMenuItemClickListener(new MainFavoriteMenuListener(stream));
         menu.show();
      }

   }

   MainFavoriteMenuHandler() {
      super(2);
   }
}
