/*
 * On a long press of a card, shows a popup anchored to it with one entry labelled by whether the
 * LiveStream is selected; FavoriteMenuItemClickListener handles the click on that entry.
 */
package com.meltaren.tv.main;

import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import androidx.leanback.widget.ImageCardView;

import app.model.LiveStream;

import com.meltaren.AnchoredPopupMenu;

final class FavoriteLongClickListener implements View.OnLongClickListener {
   final ImageCardView cardView;
   final Object item;

   @Override
   public final boolean onLongClick(View it) {
      PopupMenu popupMenu = new AnchoredPopupMenu(this.cardView.getContext(), this.cardView);
      Menu menu = popupMenu.getMenu();
      // The item is cast to LiveStream, so any other item type throws ClassCastException here.
      LiveStream stream = (LiveStream)this.item;
      String title = stream.isSelected() ? "Remove Favorite" : "Add Favorite";
      menu.add(title);
      popupMenu.setOnMenuItemClickListener(new FavoriteMenuItemClickListener(this));
      popupMenu.show();
      return true;
   }

   FavoriteLongClickListener(ImageCardView cardView, Object item) {
      this.cardView = cardView;
      this.item = item;
   }
}
