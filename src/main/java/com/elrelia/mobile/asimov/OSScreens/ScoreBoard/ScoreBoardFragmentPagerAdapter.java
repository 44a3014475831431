/*
 * Backs a view pager with a stack of scoreboard list fragments. addFragment pushes a fragment and
 * popFragment removes the last one. Each change calls notifyDataSetChanged, so the pager asks
 * getItemPosition where its pages now sit.
 */
package com.elrelia.mobile.asimov.OSScreens.ScoreBoard;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ScoreBoardFragmentPagerAdapter extends FragmentStatePagerAdapter {

    public List<ScoreBoardListFragment> fragments = new ArrayList<>();

    public ScoreBoardFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    private void deleteFragment(int indexToDelete) {
        fragments.remove(indexToDelete);
        notifyDataSetChanged();
    }

    public void addFragment(ScoreBoardListFragment fragment) {
        fragments.add(fragment);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    /**
     * Fragments no longer in the list report POSITION_NONE, so the pager drops their pages.
     * Fragments still present report their current index.
     */
    @Override
    public int getItemPosition(Object object) {

        ScoreBoardListFragment fragment = (ScoreBoardListFragment) object;
        int index = fragments.indexOf(fragment);
        if (index >= 0)
            return index;

        return POSITION_NONE;
    }

    /**
     * On an empty list, the index is -1 and remove throws IndexOutOfBoundsException.
     */
    public void popFragment() {
        deleteFragment(fragments.size() - 1);
    }
}
