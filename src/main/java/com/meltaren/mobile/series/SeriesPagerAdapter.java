/*
 * Pager adapter over a replaceable list of fragments, titling the page at position 1 "Seasons" and
 * every other page "Overview".
 */
package com.meltaren.mobile.series;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public final class SeriesPagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    public SeriesPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public final void setFragments(List<Fragment> list) {
        // The caller's list is copied into this adapter's own list, replacing the old pages, and
        // the pager is told the data changed.
        fragments.clear();
        fragments.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside the current list.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position != 0 && position == 1 ? "Seasons" : "Overview";
    }
}
