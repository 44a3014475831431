/*
 * FragmentPagerAdapter over a caller-supplied fragment list that also tracks which fragment is
 * actually attached at each position. instantiateItem records the instance returned by the
 * superclass, which may be one the FragmentManager restored rather than the list entry.
 * destroyItem drops that record, and getItem prefers a recorded instance over the list entry.
 */
package com.elrelia.mobile.asimov.appintro;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PagerAdapter extends FragmentPagerAdapter {

    /**
     * The caller's list is stored by reference, not copied, so later changes to it alter getCount
     * and getItem.
     */
    private List<Fragment> fragments;
    private Map<Integer, Fragment> retainedFragments;

    public PagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
        retainedFragments = new HashMap<>();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (retainedFragments.containsKey(position)) {
            retainedFragments.remove(position);
        }
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public List<Fragment> getFragments() {
        return fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // An empty list yields null instead of throwing. With a non-empty list, a position outside
        // the list still throws from List.get.
        if (!fragments.isEmpty()) {
            if (retainedFragments.containsKey(position)) {
                return retainedFragments.get(position);
            }
            return fragments.get(position);
        }
        return null;
    }

    /**
     * Returns the map's live values view, so it changes with later instantiate and destroy calls.
     */
    public Collection<Fragment> getRetainedFragments() {
        return retainedFragments.values();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Replaces any earlier entry for this position, keeping one tracked fragment per position.
        retainedFragments.put(position, fragment);
        return fragment;
    }
}
