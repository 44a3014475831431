/*
 * Shows a list of screens as tabs, with a TabLayout bound to a ViewPager whose pages come from a
 * TabsAdapter over those screens. Only the two-argument constructor inflates the layout, binds it,
 * sets a 56 dp top margin on the container and wires the pager. The one-argument constructor does
 * none of this and leaves pager and tabLayout null. addTabView puts a screen's root view straight
 * into the pager.
 */
package com.elrelia.mobile.asimov.views.main;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.databinding.OthersContainerBinding;
import com.elrelia.mobile.asimov.screens.main.OthersContainerScreen;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.BaseScreenView;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.Screen;
import com.elrelia.mobile.asimov.utilities.UiUtils;
import com.elrelia.mobile.asimov.views.viewAdapters.TabsAdapter;

import java.util.List;

public class OthersContainerTabsView extends BaseScreenView<OthersContainerScreen> {

    private TabLayout tabLayout;
    private ViewPager pager;
    private OthersContainerBinding binding;

    public OthersContainerTabsView(Context context) {
        super(context);
    }

    public OthersContainerTabsView(Context context, List<? extends Screen> screens) {
        super(context);
        inflate(R.layout.others_container);
        binding = DataBindingUtil.bind(findViewById(R.id.containerView));
        setupViewContainerTopValue(binding.containerView);
        tabLayout = binding.tabLayout;
        pager = binding.viewPager;
        initPager(context, screens);
    }

    public void addTabView(View root) {
        pager.addView(root);
    }

    private void initPager(Context context, List<? extends Screen> screens) {
        TabsAdapter adapter = new TabsAdapter(context, screens);
        pager.setAdapter(adapter);
        // Integer.MAX_VALUE keeps every page alive, so tab contents are kept when the user
        // switches tabs.
        pager.setOffscreenPageLimit(Integer.MAX_VALUE);
        // The page listener moves the tab indicator as the pager scrolls, and setupWithViewPager
        // also builds the tabs from the adapter and selects pages on tab taps.
        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setupWithViewPager(pager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Only the top margin changes: 56 dp is converted to pixels and the left, right and bottom
     * margins are kept. The cast requires the root's parent to supply FrameLayout.LayoutParams.
     */
    private void setupViewContainerTopValue(LinearLayout root) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) root.getLayoutParams();
        int topMargin = UiUtils.get().convertDpToPxNew(getContext(), 56);
        params.setMargins(params.leftMargin, topMargin, params.rightMargin, params.bottomMargin);
        root.setLayoutParams(params);
    }
}
