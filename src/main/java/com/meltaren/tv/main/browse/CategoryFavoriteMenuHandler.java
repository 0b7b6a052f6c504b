/*
 * Long-click action installed on grid cards by ChannelAdapterFactory. It shows a one-entry popup
 * anchored to the pressed card, labelled from the stream's isSelected flag, and gives the stream
 * to CategoryFavoriteMenuListener, which toggles it.
 */
package com.meltaren.tv.main.browse;

import android.content.Context;
import android.view.View;

import androidx.leanback.widget.Presenter;

import com.meltaren.AnchoredPopupMenu;

import app.model.LiveStream;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class CategoryFavoriteMenuHandler extends Lambda implements Function2 {
   public static final CategoryFavoriteMenuHandler INSTANCE = new CategoryFavoriteMenuHandler();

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
         // A stream with isSelected true gets "Remove Favorite", and any other stream gets "Add
         // Favorite".
         String label = stream.isSelected() ? "Remove Favorite" : "Add Favorite";
         menu.getMenu().add(label);
         menu.setOnMenuItemClickListener(new CategoryFavoriteMenuListener(stream));
         menu.show();
      }

   }

   CategoryFavoriteMenuHandler() {
      super(2);
   }
}
