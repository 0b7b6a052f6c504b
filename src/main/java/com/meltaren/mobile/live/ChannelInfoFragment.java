/*
 * Shows one live stream's name, icon and currently airing program, keyed by a stream id. The id
 * can come from the factory, which also stores it in the arguments under "channelIndex". After a
 * recreation, onCreate reads it back from those arguments, and showChannel can change it later.
 * bindChannelInfo looks up the stream and its active EPG event in ContentRepository and fills the
 * views, but only once onViewCreated has set isViewCreated; after that, showChannel rebinds at
 * once. Views are found through an id-to-View map that onDestroyView empties, so a new view
 * hierarchy is looked up afresh.
 */
package com.meltaren.mobile.live;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.api.ContentRepository;
import app.cache.CacheHelpersKt;
import app.model.EpgProgram;
import app.model.LiveStream;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.meltaren.IdResources;
import com.meltaren2.R;

import java.util.Arrays;
import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ChannelInfoFragment extends Fragment {
   /**
    * Single shared factory; create(int) builds an instance with its stream id already set and
    * saved in the arguments.
    */
   public static final ChannelInfoFragment.InfoFragmentFactory factory = new ChannelInfoFragment.InfoFragmentFactory((DefaultConstructorMarker)null);
   /**
    * Maps view ids to views found under getView(); created on the first lookup and emptied in
    * onDestroyView.
    */
   private HashMap viewCache;
   /**
    * Stays -1 until the factory (or, after a recreation, its arguments) or showChannel sets it.
    */
   private int streamId = -1;
   /**
    * Set in onViewCreated and cleared in onDestroy; while false, bindChannelInfo returns at once,
    * so showChannel only records the id.
    */
   private boolean isViewCreated;

   /**
    * Static writer the factory uses to reach the private field before the fragment is attached.
    */
   public static final void setStreamId(ChannelInfoFragment fragment, int streamId) {
      fragment.streamId = streamId;
   }

   /**
    * Does nothing until onViewCreated has set isViewCreated, or when no stream matches
    * streamId; every view lookup is null-checked because the layout may lack any of them.
    */
   private final void bindChannelInfo() {
      if (this.isViewCreated) {
         // A stream id that matches nothing, including the -1 default, leaves every view as it
         // was.
         LiveStream stream = ContentRepository.instance.findStreamById(this.streamId);
         if (stream != null) {
            TextView channelTitle = (TextView)this.findCachedView(IdResources.txtChannelName);
            if (channelTitle != null) {
               channelTitle.setText(stream.getName());
            }

            ImageView icon = (ImageView)this.findCachedView(IdResources.imgIcon);
            if (icon != null) {
               Context context = icon.getContext();
               RequestManager requestManager = Glide.with(context);
               String iconUrl = stream.getStreamIcon();
               requestManager.load(iconUrl).into(icon);
            }

            // The active event is looked up by both the stream's name and its EPG channel id.
            EpgProgram program = ContentRepository.instance.findActiveEvent(stream.getName(), stream.getEpgChannelId());
            if (program != null) {
               TextView currentProgram = (TextView)this.findCachedView(IdResources.txtCurrentProgram);
               if (currentProgram != null) {
                  String format = "%s - %s";
                  // formatTime gets the 12-hour pattern "hh:mm a", and the two %s slots take that
                  // result and the title; a formatted time of "02:30 PM" with the title "News"
                  // gives "02:30 PM - News".
                  Object[] args = new Object[]{CacheHelpersKt.formatTime(program.getStartTimestamp(), "hh:mm a"), program.getTitle()};
                  String text = String.format(format, Arrays.copyOf(args, args.length));
                  currentProgram.setText(text);
               }

               ProgressBar progress = (ProgressBar)this.findCachedView(IdResources.programProgress);
               if (progress != null) {
                  progress.setProgress(program.getProgressPercent());
               }

               TextView cpSummary = (TextView)this.findCachedView(IdResources.txtCPSummary);
               if (cpSummary != null) {
                  cpSummary.setText(program.getDescription());
               }
            } else {
               // With no active event, the three program views are reset rather than left showing
               // the previous stream's program.
               TextView currentProgram = (TextView)this.findCachedView(IdResources.txtCurrentProgram);
               if (currentProgram != null) {
                  currentProgram.setText("No Program Information");
               }

               ProgressBar progress = (ProgressBar)this.findCachedView(IdResources.programProgress);
               if (progress != null) {
                  progress.setProgress(0);
               }

               TextView cpSummary = (TextView)this.findCachedView(IdResources.txtCPSummary);
               if (cpSummary != null) {
                  cpSummary.setText("");
               }
            }
         }
      }

   }

   @Override
   public void onDestroy() {
      // Once the fragment is destroyed, later showChannel calls only store the id and no longer
      // touch views.
      this.isViewCreated = false;
      super.onDestroy();
   }

   public void clearViewCache() {
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   /**
    * Returns the cached view for id, or else finds it under getView() and caches it. It returns
    * null without caching while there is no root view. A cached null looks the same as a missing
    * entry, so a failed lookup is retried on every call.
    */
   public View findCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View cached = (View)this.viewCache.get(id);
      View view = cached;
      if (cached == null) {
         View root = this.getView();
         if (root == null) {
            return null;
         }

         view = root.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   /**
    * Records the new id and rebinds now if the view exists; otherwise onViewCreated binds it
    * later.
    */
   public final void showChannel(int streamId) {
      this.streamId = streamId;
      this.bindChannelInfo();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // A fragment the system recreates comes back through the no-arg constructor with the
      // default; it takes the factory's stream id back from its arguments.
      if (this.streamId == -1 && this.getArguments() != null) {
         // Falls back to -1 when the arguments lack the key, so nothing binds.
         this.streamId = this.getArguments().getInt("channelIndex", -1);
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Not attached to the container here; the fragment manager adds the returned view.
      return inflater.inflate(R.layout.fragment_info, container, false);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Emptied after the view goes, so a recreated view is never served views from the old
      // hierarchy.
      this.clearViewCache();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // The flag must be set before the call, since bindChannelInfo does nothing while it is
      // false.
      this.isViewCreated = true;
      this.bindChannelInfo();
   }

   public static final class InfoFragmentFactory {
      public final ChannelInfoFragment create(int streamId) {
         ChannelInfoFragment fragment = new ChannelInfoFragment();
         // Sets the stream id before the fragment is attached, so onViewCreated binds that stream.
         ChannelInfoFragment.setStreamId(fragment, streamId);
         Bundle arguments = new Bundle();
         // The same id is saved under "channelIndex", the key onCreate reads after a recreation.
         arguments.putInt("channelIndex", streamId);
         fragment.setArguments(arguments);
         return fragment;
      }

      private InfoFragmentFactory() {
      }

      /**
       * Used by the static factory field; it ignores the marker and delegates to the private
       * constructor.
       */
      public InfoFragmentFactory(DefaultConstructorMarker marker) {
         this();
      }
   }
}
