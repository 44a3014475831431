/*
 * Builds a tabbed container: the list constructor inflates the others_container layout, binds it
 * and shows the given screens through a TabsAdapter in a ViewPager linked to a TabLayout. The
 * context-only constructor skips this and leaves every field null, so addTabView needs the list
 * constructor.
 */
package com.elrelia.mobile.asimov.views.main;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.elrelia.mobile.asimov.databinding.OthersContainerBinding;
import com.elrelia.mobile.asimov.screens.main.OthersContainerScreen;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.BaseScreenView;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.Screen;
import com.elrelia.mobile.asimov.views.viewAdapters.TabsAdapter;
import com.elrelia.mobile.drive.R;

import java.util.List;

public class TabsView extends BaseScreenView<OthersContainerScreen> {

    private OthersContainerBinding binding;
    private TabLayout tabLayout;
    private ViewPager pager;


    public TabsView(Context context) {
        super(context);
    }

    public TabsView(Context context, List<? extends Screen> screens) {
        super(context);
        inflate(R.layout.others_container);
        // Binding looks up containerView in the layout just inflated, so inflate must run first.
        binding = DataBindingUtil.bind(findViewById(R.id.containerView));
        tabLayout = binding.tabLayout;
        pager = binding.viewPager;

        initPager(context, screens);

    }


    private void initPager(Context context, List<? extends Screen> screens) {
        TabsAdapter adapter = new TabsAdapter(context, screens);
        pager.setAdapter(adapter);
        // Integer.MAX_VALUE keeps every page's view alive off screen, so switching tabs never
        // rebuilds a screen.
        pager.setOffscreenPageLimit(Integer.MAX_VALUE);
        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // setupWithViewPager builds the tabs from the adapter and keeps tab selection and page
        // position in step.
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
     * Adds the view to the pager directly, bypassing the adapter.
     */
    public void addTabView(View view){
        pager.addView(view);
    }
}
