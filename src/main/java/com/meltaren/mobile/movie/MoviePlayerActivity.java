/*
 * Plays one VOD stream, chosen by the "stream" intent extra, and shows its title, poster and
 * details in an overlay. attachOverlay sets the order of steps. It inflates the overlay layout
 * first. loadStreamFromIntent then finds the stream, builds a MediaSource from its channel URL and
 * starts playback. Last, bindMovieDetails fills the title and poster and starts a VOD-info request
 * whose result MovieDetailsConsumer writes into the views. User and server info are read lazily
 * from AppCache, and onDestroy disposes the info subscription.
 */
package com.meltaren.mobile.movie;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.api.ContentRepository;
import app.api.PlayerApi;
import app.api.XCodesApiFactory;
import app.cache.AppCache;
import app.model.LiveStream;
import app.model.ServerInfo;
import app.model.UserInfo;
import com.gmediaplayer.core.MediaSource;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.meltaren.IdResources;
import com.meltaren.utils.AppConfig;
import com.meltaren.mobile.VodPlayerActivity;
import com.meltaren2.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class MoviePlayerActivity extends VodPlayerActivity {
   /**
    * Set by loadStreamFromIntent; null when no stream has the requested id.
    */
   private LiveStream movie;
   /**
    * The VOD info request started in bindMovieDetails and disposed in onDestroy.
    */
   private Disposable subscription;
   /**
    * Read from AppCache on first use, which is when the channel URL is built.
    */
   private final Lazy userInfoLazy = LazyKt.lazy(UserInfoProvider.INSTANCE);
   private final Lazy serverInfoLazy = LazyKt.lazy(ServerInfoProvider.INSTANCE);
   private HashMap viewCache;

   private final void bindMovieDetails() {
      // The poster view is found directly rather than through the id cache.
      ImageView imgPoster = this.findViewById(R.id.imgPoster);
      TextView txtTitle = (TextView)this.findCachedViewById(IdResources.txtTitle);
      LiveStream current = this.movie;
      String posterUrl = null;
      String title;
      if (current != null) {
         title = current.getName();
      } else {
         title = null;
      }

      txtTitle.setText(title);
      RequestManager requestManager = Glide.with(this);
      current = this.movie;
      if (current != null) {
         posterUrl = current.getStreamIcon();
      }

      requestManager.load(posterUrl).into(imgPoster);
      UserInfo userInfo = AppCache.instance.getUserInfo();
      // A new API client on each call, built from the configured base URL and the cached user's
      // username and password.
      PlayerApi playerApi = XCodesApiFactory.Companion.create$default(XCodesApiFactory.Companion, AppConfig.INSTANCE.getBaseUrl(), userInfo.getUsername(), userInfo.getPassword(), false, 8, null);
      current = this.movie;
      int streamId;
      if (current != null) {
         streamId = current.getStreamId();
      } else {
         // With no movie, the info request is made for id -1.
         streamId = -1;
      }

      // Fetched on the io scheduler and delivered on the main thread, where MovieDetailsConsumer
      // sets the text views.
      this.subscription = playerApi.getVodInfo(streamId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MovieDetailsConsumer(this), PlayerErrorLogger.INSTANCE);
   }

   private final void loadStreamFromIntent() {
      Intent intent = this.getIntent();
      int streamId;
      if (intent != null) {
         // -1 when the intent lacks the extra; it then finds no stream and movie stays null.
         streamId = intent.getIntExtra("stream", -1);
      } else {
         streamId = -1;
      }

      this.movie = ContentRepository.instance.findStreamById(streamId);
      MediaSource source = new MediaSource();
      LiveStream current = this.movie;
      String value;
      if (current != null) {
         // The URL is built from the stream with the lazily loaded user and server info; it is
         // null when there is no stream.
         value = current.channelUrl(this.getUserInfo(), this.getServer());
      } else {
         value = null;
      }

      source.setUrl(value);
      this.play(source);
      current = this.movie;
      if (current != null) {
         value = current.getName();
         if (value != null) {
            this.setVideoTitle(value);
            return;
         }
      }

      // An empty title is shown when there is no stream or the stream has no name.
      this.setVideoTitle("");
   }

   @Override
   public void attachOverlay(ViewGroup container) {
      // The layout must be added first, because bindMovieDetails looks up the title and poster
      // views inside it.
      container.addView(this.getLayoutInflater().inflate(R.layout.activity_mobile_movie, container, false));
      this.loadStreamFromIntent();
      this.bindMovieDetails();
   }

   @Override
   protected void onDestroy() {
      Disposable disposable = this.subscription;
      if (disposable != null) {
         disposable.dispose();
      }

      super.onDestroy();
   }

   private final ServerInfo getServer() {
      return (ServerInfo)this.serverInfoLazy.getValue();
   }

   private final UserInfo getUserInfo() {
      return (UserInfo)this.userInfoLazy.getValue();
   }

   /**
    * Unlike the fragments' caches, this looks up ids across the whole activity and has no
    * root-view check.
    */
   public View findCachedViewById(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View cached = (View)this.viewCache.get(id);
      View view = cached;
      if (cached == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }
}
