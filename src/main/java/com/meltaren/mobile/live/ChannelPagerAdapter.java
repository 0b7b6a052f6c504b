/*
 * Feeds a view pager from a fragment list that setFragments replaces as a whole, and titles the
 * tabs by position: 0 is Info, 1 Related, 2 EPG, and any other position Info.
 */
package com.meltaren.mobile.live;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public final class ChannelPagerAdapter extends FragmentPagerAdapter {
   private final ArrayList<Fragment> fragments;

   @Override
   public Fragment getItem(int position) {
      // position must lie within the current list, or ArrayList throws IndexOutOfBoundsException.
      return this.fragments.get(position);
   }

   @Override
   public int getCount() {
      return this.fragments.size();
   }

   @Override
   public CharSequence getPageTitle(int position) {
      String pageTitle;
      switch(position) {
      case 0:
         pageTitle = "Info";
         break;
      case 1:
         pageTitle = "Related";
         break;
      case 2:
         pageTitle = "EPG";
         break;
      default:
         pageTitle = "Info";
      }

      return pageTitle;
   }

   public final void setFragments(List<Fragment> list) {
      this.fragments.clear();
      this.fragments.addAll(list);
      // Tells the pager the list changed, so it reads getCount and the items again.
      this.notifyDataSetChanged();
   }

   public ChannelPagerAdapter(FragmentManager fm) {
      super(fm);
      this.fragments = new ArrayList<>();
   }
}
