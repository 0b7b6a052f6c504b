/*
 * Shows media played through LibVLC inside a FrameLayout and implements PlayerApi on top of it.
 * Two lazily built SurfaceViews, one for video and one for subtitles, are stacked in the layout. A
 * call to start tears down any earlier player, builds a new LibVLC and MediaPlayer, turns the data
 * source into a Media with decoder and live options, binds the surfaces and begins playback.
 * playerState and targetState change only through setState, which tells the controller and the
 * state listener first. Touch, key and attach events show or hide the controller and restart a
 * timer, and static methods at the end expose private fields and helpers to other code.
 */
package net.cydalor.gmediaplayervlc;

import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.gmediaplayer.core.AspectRatio;
import com.gmediaplayer.core.MediaSource;
import com.gmediaplayer.core.PlayerApi;
import com.gmediaplayer.core.PlayerApi.ErrorListenerApi;
import com.gmediaplayer.core.PlayerApi.InfoListener;
import com.gmediaplayer.core.PlayerApi.OnBufferingUpdateListener;
import com.gmediaplayer.core.PlayerApi.PlayerState;
import com.gmediaplayer.core.PlayerApi.StateListenerApi;
import com.gmediaplayer.core.PlayerApi.VideoSizeListenerApi;
import com.gmediaplayer.core.SubtitleTrack;
import com.gmediaplayer.core.VideoController;
import com.gmediaplayer.core.VideoView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.concurrent.ThreadsKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.videolan.libvlc.IVLCVout;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

public final class VLCPlayer extends FrameLayout implements PlayerApi {
   /**
    * Thread that runs ProgressTask; startProgressJob and release interrupt it.
    */
   private Thread progressJob;
   /**
    * Only stored here; other code reads it through isLooping.
    */
   private boolean looping;
   private MediaSource dataSource;
   /**
    * Holds the video SurfaceView; each constructor reads it first through getVideoLayout, so the
    * view is built during construction.
    */
   private final Lazy videoLayoutLazy;
   private final Lazy subtitleLayoutLazy;
   private int videoWidth;
   private int videoHeight;
   /**
    * Position in milliseconds for a seek requested while not PLAYING; start sets it to the start
    * time.
    */
   private long pendingSeekTime;
   /**
    * Pending timer from setVisibilityTimer; it is disposed before a new one is made and on
    * release.
    */
   private Disposable visibilityTimer;
   private MediaPlayer mediaPlayer;
   private LibVLC libVlc;
   /**
    * Current state and the state being moved toward; both are written only in setState.
    */
   private PlayerState playerState;
   private PlayerState targetState;
   private AspectRatio aspectRatio;
   private VideoController videoController;
   private VideoView videoView;
   private InfoListener onInfoListener;
   private StateListenerApi onStateChangedListener;
   private VideoSizeListenerApi onVideoSizeChangedListener;
   private OnBufferingUpdateListener onBufferingUpdateListener;
   private ErrorListenerApi onErrorListener;

   public AspectRatio getAspectRatio() {
      return this.aspectRatio;
   }

   public long getCurrentPosition() {
      // Also 0 when no MediaPlayer exists, as after stop clears it.
      return this.playerState == PlayerState.RELEASED
          ? 0L : (this.mediaPlayer != null
                  ? (int)this.mediaPlayer.getTime() : 0L);
   }

   public MediaSource getDataSource() {
      return this.dataSource;
   }

   /**
    * Follows the same guard as getCurrentPosition: 0 when RELEASED or without a player, otherwise
    * VLC's length in milliseconds.
    */
   public long getLength() {
      long length;
      if (this.playerState == PlayerState.RELEASED) {
         length = 0L;
      } else {
         MediaPlayer player = this.mediaPlayer;
         long playerLength;
         if (player != null) {
            playerLength = player.getLength();
         } else {
            playerLength = 0L;
         }

         length = playerLength;
      }

      return length;
   }

   public long getLoadedLength() {
      // The loaded length is not tracked by this player.
      return 0L;
   }

   public OnBufferingUpdateListener getOnBufferingUpdateListener() {
      return this.onBufferingUpdateListener;
   }

   public ErrorListenerApi getOnErrorListener() {
      return this.onErrorListener;
   }

   public InfoListener getOnInfoListener() {
      return this.onInfoListener;
   }

   public StateListenerApi getOnStateChangedListener() {
      return this.onStateChangedListener;
   }

   public VideoSizeListenerApi getOnVideoSizeChangedListener() {
      return this.onVideoSizeChangedListener;
   }

   public PlayerState getPlayerState() {
      return this.playerState;
   }

   /**
    * VLC's SPU track id, or -1 when there is no player.
    */
   public int getSelectedTrack() {
      int track;
      if (this.mediaPlayer != null) {
         track = this.mediaPlayer.getSpuTrack();
      } else {
         track = -1;
      }

      return track;
   }

   /**
    * Returns null, not an empty list, when there is no player or VLC gives no track array.
    */
   public List<SubtitleTrack> getSubtitlesTrackList() {
      MediaPlayer player = this.mediaPlayer;
      MediaPlayer.TrackDescription[] spuTracks;
      if (player != null) {
         spuTracks = player.getSpuTracks();
      } else {
         spuTracks = null;
      }

      List<SubtitleTrack> tracks;
      if (spuTracks != null) {
         tracks = new ArrayList<>(spuTracks.length);

         for (int index = 0; index < spuTracks.length; ++index) {
            MediaPlayer.TrackDescription spuTrack = spuTracks[index];
            // Each VLC track keeps its id and name, so ids match those from getSelectedTrack.
            tracks.add(new SubtitleTrack(spuTrack.id, spuTrack.name));
         }
      } else {
         tracks = null;
      }

      return tracks;
   }

   public VideoController getVideoController() {
      return this.videoController;
   }

   public int getVideoHeight() {
      return this.videoHeight;
   }

   public VideoView getVideoView() {
      return this.videoView;
   }

   public int getVideoWidth() {
      return this.videoWidth;
   }

   public boolean isPlaying() {
      return this.playerState == PlayerState.PLAYING;
   }

   /**
    * Both states start as IDLE. The video surface fills the view; the subtitle surface is added
    * after it, at the bottom. The screen stays on while this view is shown.
    */
   public VLCPlayer(Context ctx) {
      super(ctx);
      this.videoLayoutLazy = LazyKt.lazy(new ListeningSurfaceViewFactory(this));
      this.subtitleLayoutLazy = LazyKt.lazy(new SurfaceViewFactory(this));
      this.playerState = PlayerState.IDLE;
      this.targetState = this.playerState;
      // The video surface is added first so that the subtitle surface, added next, is drawn above
      // it.
      this.addView(this.getVideoLayout(), LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
      SurfaceView subtitleLayout = this.getSubtitleLayout();
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
      params.gravity = Gravity.BOTTOM;
      this.addView(subtitleLayout, params);
      this.setKeepScreenOn(true);
      this.aspectRatio = AspectRatio.AR_MATCH_PARENT;
   }

   /**
    * Same setup as the single-argument constructor, with XML attributes passed to FrameLayout.
    */
   public VLCPlayer(Context ctx, AttributeSet attrs) {
      super(ctx, attrs);
      this.videoLayoutLazy = LazyKt.lazy(new ListeningSurfaceViewFactory(this));
      this.subtitleLayoutLazy = LazyKt.lazy(new SurfaceViewFactory(this));
      this.playerState = PlayerState.IDLE;
      this.targetState = this.playerState;
      this.addView(this.getVideoLayout(), LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
      SurfaceView subtitleLayout = this.getSubtitleLayout();
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
      params.gravity = Gravity.BOTTOM;
      this.addView(subtitleLayout, params);
      this.setKeepScreenOn(true);
      this.aspectRatio = AspectRatio.AR_MATCH_PARENT;
   }

   /**
    * Same setup again, also passing the default style attribute.
    */
   public VLCPlayer(Context ctx, AttributeSet attrs, int defStyleAttr) {
      super(ctx, attrs, defStyleAttr);
      this.videoLayoutLazy = LazyKt.lazy(new ListeningSurfaceViewFactory(this));
      this.subtitleLayoutLazy = LazyKt.lazy(new SurfaceViewFactory(this));
      this.playerState = PlayerState.IDLE;
      this.targetState = this.playerState;
      this.addView(this.getVideoLayout(), LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
      SurfaceView subtitleLayout = this.getSubtitleLayout();
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
      params.gravity = Gravity.BOTTOM;
      this.addView(subtitleLayout, params);
      this.setKeepScreenOn(true);
      this.aspectRatio = AspectRatio.AR_MATCH_PARENT;
   }

   /**
    * Interrupts any earlier progress thread, then starts a new non-daemon thread at default
    * priority that runs ProgressTask; any error is printed and not thrown.
    */
   private final void startProgressJob() {
      try {
         Thread progressJob = this.progressJob;
         if (progressJob != null) {
            progressJob.interrupt();
         }

         // The arguments are start = true, isDaemon = false, no class loader, no name, and
         // priority -1, which leaves the default.
         this.progressJob = ThreadsKt.thread(true, false, null, null, -1, new ProgressTask(this));
      } catch (Throwable e) {
         e.printStackTrace();
      }
   }

   /**
    * Each step reads mediaPlayer again and skips when it or its vout is missing, so the method
    * does nothing without a player.
    */
   private final void attachVout() {
      IVLCVout vout;
      if (this.mediaPlayer != null) {
         vout = this.mediaPlayer.getVLCVout();
         if (vout != null) {
            // Detaching first lets the same surfaces be bound again without a second attach.
            vout.detachViews();
         }
      }

      if (this.mediaPlayer != null) {
         vout = this.mediaPlayer.getVLCVout();
         if (vout != null) {
            SurfaceHolder holder = this.getVideoLayout().getHolder();
            vout.setVideoSurface(holder.getSurface(), this.getVideoLayout().getHolder());
         }
      }

      if (this.mediaPlayer != null) {
         vout = this.mediaPlayer.getVLCVout();
         if (vout != null) {
            vout.setSubtitlesView(this.getSubtitleLayout());
         }
      }

      if (this.mediaPlayer != null) {
         vout = this.mediaPlayer.getVLCVout();
         if (vout != null) {
            // Uses this view's current size, which is 0 by 0 if layout has not happened yet.
            vout.setWindowSize(this.getWidth(), this.getHeight());
         }
      }

      if (this.mediaPlayer != null) {
         vout = this.mediaPlayer.getVLCVout();
         if (vout != null) {
            vout.attachViews(NoOpVideoLayoutListener.INSTANCE);
         }
      }

   }

   /**
    * Without a player no listener is set; start calls this after creating the player.
    */
   private final void attachEventListener() {
      MediaPlayer player = this.mediaPlayer;
      if (player != null) {
         player.setEventListener(new PlayerEventListener(this));
      }

   }

   public final void setAspectRatio(AspectRatio value) {
      this.aspectRatio = value;
      this.updateAspectRatio();
   }

   /**
    * Does nothing without a player. The two fixed ratios map to "16:9" and "4:3"; any other value,
    * AR_MATCH_PARENT included, uses the view size, so a 1080 by 1920 view gives "1080:1920".
    */
   private final void updateAspectRatio() {
      MediaPlayer player = this.mediaPlayer;
      if (player != null) {
         AspectRatio ratio = this.getAspectRatio();
         String ratioText;
         switch (ratio) {
            case AR_16_9_FIT_PARENT:
               ratioText = "16:9";
               break;
            case AR_4_3_FIT_PARENT:
               ratioText = "4:3";
               break;
            default:
               ratioText = this.getWidth() + ":" + this.getHeight();
         }

         player.setAspectRatio(ratioText);
      }

   }

   /**
    * The controller gets both states and the listener gets only the new one, and both are told
    * before the fields change, so getPlayerState inside a callback still returns the old state.
    */
   private final void setState(PlayerState state, PlayerState targetState) {
      VideoController controller = this.getVideoController();
      StateListenerApi stateListener;
      if (controller != null) {
         controller.onStateChanged(state, targetState);
      }

      stateListener = this.getOnStateChangedListener();
      if (stateListener != null) {
         stateListener.onStateChanged(state);
      }

      this.playerState = state;
      this.targetState = targetState;
   }

   /**
    * Resumes only from PAUSED; in any other state, or without a player, nothing happens.
    */
   public void play() {
      MediaPlayer player = this.mediaPlayer;
      if (player != null && this.playerState == PlayerState.PAUSED) {
         player.play();
         this.setState(PlayerState.PLAYING, PlayerState.PLAYING);
      }

   }

   /**
    * Acts only while PLAYING, so targetState is set to PLAYING, the state to return to.
    */
   public void pause() {
      if (this.isPlaying() && this.playerState != PlayerState.RELEASED) {
         MediaPlayer player = this.mediaPlayer;
         if (player != null) {
            player.pause();
         }

         this.setState(PlayerState.PAUSED, this.playerState);
      }

   }

   /**
    * Acts only while PLAYING: it stops, detaches views, releases and clears the MediaPlayer, then
    * ends in STOPPED with target IDLE.
    */
   public void stop() {
      if (this.isPlaying() && this.playerState != PlayerState.RELEASED) {
         MediaPlayer player = this.mediaPlayer;
         if (player != null) {
            player.stop();
         }

         // Views are detached before release so the vout no longer refers to the surfaces.
         MediaPlayer current = this.mediaPlayer;
         IVLCVout vout;
         if (current != null) {
            vout = current.getVLCVout();
            if (vout != null) {
               vout.detachViews();
            }
         }

         current = this.mediaPlayer;
         if (current != null) {
            current.release();
            this.mediaPlayer = null;
         }

         this.setState(PlayerState.STOPPED, PlayerState.IDLE);
      }

   }

   /**
    * While PLAYING the state becomes SEEKING with target PLAYING and the time is applied at once,
    * clearing any pending seek; in other states except RELEASED, the position is only stored.
    */
   public void seekTo(long position) {
      if (this.playerState != PlayerState.RELEASED) {
         if (this.isPlaying()) {
            this.setState(PlayerState.SEEKING, this.playerState);
            MediaPlayer player = this.mediaPlayer;
            if (player != null) {
               player.setTime(position);
            }

            this.pendingSeekTime = 0L;
         } else {
            this.pendingSeekTime = position;
         }

      }
   }

   @Override
   public void start(final long startTime) {
      // Release any previous player, using the default target state.
      this.release(PlayerState.IDLE);
      this.libVlc = new LibVLC(this.getContext());
      this.mediaPlayer = new MediaPlayer(this.libVlc);
      // The state is RELEASED right after the new player is created; while it stays so,
      // getCurrentPosition and getLength return 0.
      this.setState(PlayerState.RELEASED, PlayerState.RELEASED);
      // The start time is stored and set on the player before any media has been attached.
      this.pendingSeekTime = startTime;
      MediaPlayer player = this.mediaPlayer;
      if (player != null) {
         player.setTime(this.pendingSeekTime);
      }

      this.attachEventListener();
      player = this.mediaPlayer;
      if (player != null) {
         MediaSource source = this.getDataSource();
         String url;
         Media media;
         // A URL starting with lower-case "http", https included, is parsed into a Uri; anything
         // else, null included, is passed to Media as a local path string.
         if (source != null && (url = source.getUrl()) != null && StringsKt.startsWith(url, "http", false)) {
            MediaSource currentSource = this.getDataSource();
            media = new Media(this.libVlc, Uri.parse(currentSource != null ? currentSource.getUrl() : null));
         } else {
            MediaSource currentSource = this.getDataSource();
            media = new Media(this.libVlc, currentSource != null ? currentSource.getUrl() : null);
         }

         player.setMedia(media);
         Media playerMedia = player.getMedia();
         if (playerMedia != null) {
            MediaSource decoderSource = this.getDataSource();
            // Hardware decoding is on only if the source asks for it; the second argument false
            // means it is not forced.
            playerMedia.setHWDecoderEnabled(decoderSource != null && decoderSource.isHardwareDecoding(), false);
            MediaSource liveSource = this.getDataSource();
            // These options apply only to live sources: looping, HTTP reconnect, skipped decoder
            // steps, and network caching in milliseconds taken from the source.
            if (liveSource != null && liveSource.isLive()) {
               playerMedia.addOption(":loop");
               playerMedia.addOption(":http-reconnect");
               playerMedia.addOption(":avcodec-skiploopfilter");
               playerMedia.addOption(":avcodec-skip-frame");
               playerMedia.addOption(":avcodec-skip-idct");
               StringBuilder builder = (new StringBuilder()).append(":network-caching=");
               MediaSource cachingSource = this.getDataSource();
               playerMedia.addOption(builder.append(cachingSource != null ? cachingSource.getNetworkCaching() : 4000L).toString());
               // VLC takes the start time in whole seconds, so a startTime of 90500 ms gives
               // ":start-time=90".
               playerMedia.addOption(":start-time=" + startTime / 1000);
            }
         }

         // The surfaces are bound before play so the first frames have somewhere to render.
         this.attachVout();
         player.play();
      }

   }

   @Override
   public void release(PlayerState targetState) {
      try {
         Disposable timer = this.visibilityTimer;
         if (timer != null) {
            timer.dispose();
         }

         MediaPlayer player = this.mediaPlayer;
         if (player != null) {
            player.stop();
         }

         MediaPlayer current = this.mediaPlayer;
         if (current != null) {
            current.release();
         }

         LibVLC libVlc = this.libVlc;
         if (libVlc != null) {
            libVlc.release();
         }

         // Only the player reference is cleared; start sets a new one.
         this.mediaPlayer = null;
         VideoView videoView = this.getVideoView();
         if (videoView != null) {
            videoView.onReleased();
         }

         Thread progressJob = this.progressJob;
         if (progressJob != null) {
            progressJob.interrupt();
         }

         // The state is always RELEASED, and the caller picks the target; start passes IDLE.
         this.setState(PlayerState.RELEASED, targetState);
         Log.d("GMediaIjk", "Player Released");
      } catch (Throwable e) {
         e.printStackTrace();
      }
   }

   /**
    * Ignored when RELEASED or without a player; the float is truncated, so 0.9f becomes 0.
    */
   public final void setVolume(float volume) {
      if (this.playerState != PlayerState.RELEASED) {
         MediaPlayer player = this.mediaPlayer;
         if (player != null) {
            player.setVolume((int)volume);
         }

      }
   }

   /**
    * Only stored here; the media options in start do not read it.
    */
   public final void setLooping(boolean looping) {
      this.looping = looping;
   }

   /**
    * start reads this, so it must be set before start is called.
    */
   public final void setDataSource(MediaSource dataSource) {
      this.dataSource = dataSource;
   }

   public void setVideoController(VideoController videoController) {
      this.videoController = videoController;
   }

   public final void setVideoView(VideoView videoView) {
      this.videoView = videoView;
   }

   public void setOnInfoListener(InfoListener onInfoListener) {
      this.onInfoListener = onInfoListener;
   }

   public void setOnStateChangedListener(StateListenerApi onStateChangedListener) {
      this.onStateChangedListener = onStateChangedListener;
   }

   public void setOnVideoSizeChangedListener(VideoSizeListenerApi onVideoSizeChangedListener) {
      this.onVideoSizeChangedListener = onVideoSizeChangedListener;
   }

   public void setOnBufferingUpdateListener(OnBufferingUpdateListener onBufferingUpdateListener) {
      this.onBufferingUpdateListener = onBufferingUpdateListener;
   }

   public void setOnErrorListener(ErrorListenerApi onErrorListener) {
      this.onErrorListener = onErrorListener;
   }

   /**
    * Shows or hides the controls, cancels any pending timer and starts a fresh one, so repeated
    * calls push the tick back 10 seconds from the latest call.
    */
   private final void setVisibilityTimer(boolean visible) {
      VideoController controller = this.getVideoController();
      if (controller != null) {
         controller.setControlsVisible(visible);
      }

      Disposable timer = this.visibilityTimer;
      if (timer != null) {
         timer.dispose();
      }

      // Fires once after 10 seconds on the main thread.
      this.visibilityTimer = Single.timer(10L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new TickConsumer(this), ErrorConsumer.INSTANCE);
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      // Every touch shows the controls and restarts the timer before normal touch handling runs.
      this.setVisibilityTimer(true);
      return super.onTouchEvent(event);
   }

   @Override
   public boolean performClick() {
      return super.performClick();
   }

   @Override
   public boolean onKeyUp(int keyCode, KeyEvent event) {
      // Back is consumed only when the controller is showing, and then it hides the controller.
      if (keyCode == KeyEvent.KEYCODE_BACK) {
         VideoController controller = this.getVideoController();
         if (controller != null && controller.isShowing()) {
            VideoController currentController = this.getVideoController();
            if (currentController != null) {
               currentController.hide();
            }

            return true;
         }
      }

      // Other keys, and Back while the controller is hidden, hide the controls, restart the timer
      // and report the event as not handled.
      this.setVisibilityTimer(false);
      return false;
   }

   @Override
   protected void onConfigurationChanged(Configuration newConfig) {
      super.onConfigurationChanged(newConfig);
      // Waits 250 ms after the change before VideoSizeUpdater runs on this view.
      this.postDelayed(new VideoSizeUpdater(this), 250L);
   }

   /**
    * The cast holds because both lazy factories build SurfaceViews.
    */
   private final SurfaceView getVideoLayout() {
      Lazy lazy = this.videoLayoutLazy;
      return (SurfaceView)lazy.getValue();
   }

   private final SurfaceView getSubtitleLayout() {
      Lazy lazy = this.subtitleLayoutLazy;
      return (SurfaceView)lazy.getValue();
   }

   @Override
   protected void onAttachedToWindow() {
      super.onAttachedToWindow();
      // Skipped in the layout editor preview, where no controller or timer should start.
      if (!this.isInEditMode()) {
         this.setVisibilityTimer(true);
      }

   }

   /**
    * The static methods below forward to private members so that code outside the class can reach
    * them.
    */
   public static final void startProgressJob(final VLCPlayer player) {
      player.startProgressJob();
   }

   public static final void updateAspectRatio(final VLCPlayer player) {
      player.updateAspectRatio();
   }

   public static final void attachVout(final VLCPlayer player) {
      player.attachVout();
   }

   public static final void setState(final VLCPlayer player, PlayerState state, PlayerState targetState) {
      player.setState(state, targetState);
   }

   /**
    * These return the raw fields with no state checks.
    */
   public static final PlayerState playerStateOf(final VLCPlayer player) {
      return player.playerState;
   }

   public static final PlayerState targetStateOf(final VLCPlayer player) {
      return player.targetState;
   }

   public static final MediaPlayer mediaPlayerOf(final VLCPlayer player) {
      return player.mediaPlayer;
   }

   public static final boolean isLooping(final VLCPlayer player) {
      return player.looping;
   }
}
