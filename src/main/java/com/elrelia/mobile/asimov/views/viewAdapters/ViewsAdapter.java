/*
 * Holds a growable list of views as ViewPager pages. It adds each view to the container when the
 * pager asks for it and removes it when the pager releases it. It reports each view's current
 * index so the pager can reposition or drop pages after the list changes.
 */
package com.elrelia.mobile.asimov.views.viewAdapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewsAdapter extends PagerAdapter {

	private List<View> views;

	public ViewsAdapter() {
		views = new ArrayList<>();
	}

	public void addView(View view) {
		views.add(view);
		notifyDataSetChanged();
	}

	public void removeView() {
		// Removes the last view; on an empty list this throws IndexOutOfBoundsException.
		views.remove(views.size() - 1);
		notifyDataSetChanged();
	}

	public void removeViews() {
		// Unlike addView and removeView, this does not call notifyDataSetChanged, so callers must
		// notify the pager themselves.
		views.clear();
	}

	public View getView(int index) {
		return views.get(index);
	}

	public List<View> getViews() {
		// Returns the live list, so changes made through it skip notification.
		return views;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public int getItemPosition(@NonNull Object object) {
		// A view still in the list keeps its current index; one that has been removed gets
		// POSITION_NONE so the pager destroys its page.
		int index = views.indexOf((View) object);
		if (index >= 0) return index;

		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(@NonNull ViewGroup container, int position) {
		View view = views.get(position);
		container.addView(view);
		return view;
	}

	@Override
	public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
		container.removeView((View) object);
	}
}
