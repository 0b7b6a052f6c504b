/*
 * Loads a folder row's icon by giving Glide the folder's path, using the fragment's context. The
 * view injector calls action with the icon view, which is cast to ImageView. A fragment with no
 * context raises a NullPointerException through Intrinsics.throwNpe before any load starts.
 */
package com.meltaren.mobile.recording;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

final class ThumbnailBinder implements IViewInjector.Action {
   final RecordingItemBinder binder;
   final File folder;

   @Override
   public void action(View view) {
      this.loadThumbnail((ImageView)view);
   }

   public final void loadThumbnail(ImageView view) {
      Context context = this.binder.factory.owner.getContext();
      if(context == null) {
         Intrinsics.throwNpe();
      }

      RequestManager requestManager = Glide.with(context);
      requestManager.load(this.folder.getPath()).into(view);
   }

   ThumbnailBinder(RecordingItemBinder binder, File data) {
      this.binder = binder;
      this.folder = data;
   }
}
