/*
 * Lazy initializer for MovieListFragment's SlimAdapter: it creates the adapter, binds the
 * movie_card layout through MovieCardItemBinder and attaches it to the fragment's recycler view.
 */
package com.meltaren.mobile.movie;

import androidx.recyclerview.widget.RecyclerView;

import com.meltaren.IdResources;
import com.meltaren2.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import net.idik.lib.slimadapter.SlimAdapter;

final class MovieAdapterProvider extends Lambda<SlimAdapter> implements Function0<SlimAdapter> {
   final MovieListFragment fragment;

   @Override
   public final SlimAdapter invoke() {
      SlimAdapter adapter = SlimAdapter.create();
      adapter.register(R.layout.movie_card, new MovieCardItemBinder(this));
      // Runs on the first getAdapter call, so it attaches to whatever the fragment's view cache
      // returns for recyclerView at that moment.
      adapter.attachTo(new RecyclerView[]{(RecyclerView)this.fragment.findCachedViewById(IdResources.recyclerView)});
      return adapter;
   }

   MovieAdapterProvider(MovieListFragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
