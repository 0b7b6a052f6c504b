/*
 * Opens search from the main fragment: a click replaces the activity's content container with a
 * new SearchFragment in a single transaction.
 */
package com.meltaren.tv.main;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.meltaren.tv.search.SearchFragment;
import com.meltaren2.R;

final class SearchClickListener implements View.OnClickListener {
   final MainFragment mainFragment;

   @Override
   public final void onClick(View it) {
      FragmentActivity activity = this.mainFragment.getActivity();
      // The activity is null when the fragment is detached, and in that case the click is ignored.
      if (activity != null) {
         FragmentManager fragmentManager = activity.getSupportFragmentManager();
         if (fragmentManager != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (transaction != null) {
               // Adding the transaction to the back stack lets Back reverse the replacement and
               // restore the previous content.
               transaction.addToBackStack(null);
               if (transaction != null) {
                  transaction.replace(R.id.content, new SearchFragment());
                  if (transaction != null) {
                     transaction.commit();
                  }
               }
            }
         }
      }

   }

   SearchClickListener(MainFragment mainFragment) {
      this.mainFragment = mainFragment;
   }
}
