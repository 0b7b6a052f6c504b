package com.meltaren.tv.main;

import android.view.MenuItem;
import android.widget.PopupMenu;

import app.api.ContentRepository;
import app.model.LiveStream;

/**
 * The item of the owning long-click listener must be a LiveStream, or the cast throws.
 */
final class FavoriteMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
   final FavoriteLongClickListener favoriteListener;

   @Override
   public final boolean onMenuItemClick(MenuItem it) {
      LiveStream stream = (LiveStream)this.favoriteListener.item;
      // Runs for the single menu entry, so both Add and Remove call toggleFavorite.
      ContentRepository.instance.toggleFavorite(stream);
      return true;
   }

   FavoriteMenuItemClickListener(FavoriteLongClickListener listener) {
      this.favoriteListener = listener;
   }
}
