/*
 * Click handler for this popup: any item toggles the captured stream's favorite state through
 * ContentRepository and returns true, which marks the click as handled.
 */
package com.meltaren.tv.main.browse;

import android.view.MenuItem;
import android.widget.PopupMenu;

import app.model.LiveStream;
import app.api.ContentRepository;

final class MainFavoriteMenuListener implements PopupMenu.OnMenuItemClickListener {
   MainFavoriteMenuListener(LiveStream channel) {
      this.channel = channel;
   }

   @Override
   public final boolean onMenuItemClick(MenuItem item) {
      ContentRepository repository = ContentRepository.instance;
      LiveStream stream = this.channel;
      repository.toggleFavorite(stream);
      return true;
   }

   final LiveStream channel;
}
