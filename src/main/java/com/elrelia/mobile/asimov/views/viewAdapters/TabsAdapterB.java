/*
 * Adapts a fixed list of screens to a ViewPager: the page count, titles and page views all come
 * from the list. Pages are the screens' own views, and the adapter never adds them to or removes
 * them from the pager container.
 */
package com.elrelia.mobile.asimov.views.viewAdapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.elrelia.mobile.asimov.singleActivityArch.magellan.Screen;

import java.util.List;

public class TabsAdapterB extends PagerAdapter {

	private final Context context;
	private final List<? extends Screen> tabScreens;

	public TabsAdapterB(Context context, List<? extends Screen> tabScreens) {
		this.context = context;
		this.tabScreens = tabScreens;
	}

	public Screen getCurrentScreen(int position) {
		return tabScreens.get(position);
	}

	@Override
	public int getCount() {
		return tabScreens.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return tabScreens.get(position).getTitle(context);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Returns the screen's view as the page key without adding it to the container.
		return tabScreens.get(position).getView();
	}

	@Override
	public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
		// The page key is the view itself, so matching is by identity.
		return view == object;
	}

	@Override
	public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
	}
}
