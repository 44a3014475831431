/*
 * Shows rankboard lists for ou ids, one RankboardOuListView per level, as pages of a pager that
 * work like a stack. updateUi appends a list and scrolls forward. Tapping an entry in a list calls
 * updateUi again with that entry's ou id, so each tap goes one level deeper. When scrolling stops
 * on an earlier page, every later page is dropped. onScreenAppearing sets the host toolbars by
 * depth: the first page gets the rankboard title and the bottom toolbar, and deeper pages get a
 * back arrow that routes to the screen's handleBack, with the current list's ou name as title.
 */
package com.elrelia.mobile.asimov.views.main;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.core.networking.responses.RankboardResponse;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo;
import com.elrelia.mobile.asimov.fe.viewpagers.CustomViewPager;
import com.elrelia.mobile.asimov.interfaces.simpleInterfaces.SimpleTopToolBarListener;
import com.elrelia.mobile.asimov.screens.main.RankboardScreen;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.BaseScreenView;
import com.elrelia.mobile.asimov.views.cutomeVIews.rankBoard.RankboardOuListView;
import com.elrelia.mobile.asimov.views.viewAdapters.ViewsAdapter;

public class RankboardView extends BaseScreenView<RankboardScreen> {
    /**
     * Installed as the toolbar listener only while a page after the first is shown; the first page
     * sets it to null.
     */
    private SimpleTopToolBarListener topToolBarListener = new SimpleTopToolBarListener() {
        @Override
        public void onBackArrowPressed() {
            RankboardView.this.getScreen().handleBack();
        }
    };

    private CustomViewPager pager;
    private ViewsAdapter adapter;

    public RankboardView(Context context) {
        super(context);
        View view = inflate(R.layout.ranking_board);
        pager = view.findViewById(R.id.rankBoardViewPager);
        adapter = new ViewsAdapter();
        pager.setAdapter(adapter);

        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                switch (state){
                    case ViewPager.SCROLL_STATE_IDLE:
                        // Once the pager settles on an earlier page, drop every view past it
                        CustomViewPager pager = RankboardView.this.pager;
                        int currentItemIndex = pager.getCurrentItem();
                        int adapterSize = RankboardView.this.adapter.getViews().size();
                        // All pages past the current one are removed. For example, with 3 pages and
                        // the current index at 0, the last two pages are dropped, leaving 1.
                        while (currentItemIndex < adapterSize - 1) {
                            RankboardView.this.removeViewFromAdapter();
                            // Re-reading the size after each removal is what lets the loop end.
                            adapterSize = RankboardView.this.adapter.getViews().size();
                        }

                        break;

                    case ViewPager.SCROLL_STATE_DRAGGING:
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        break;
                }
            }
        });
    }

    /**
     * Builds the list for ouId and appends it. A tap inside that list recurses with the tapped
     * entry's id and name, bumps the screen's displayed index and refreshes the toolbars for the
     * new page.
     */
    public void updateUi(int ouId, String rootOuName){
        RankboardOuListView ouListView = new RankboardOuListView(getContext(),ouId);
        ouListView.setRootOuName(rootOuName);
        ouListView.setClickListener((RankboardResponse response) -> {
            RankboardView.this.updateUi(response.getOuId(), response.getOuName());
            getScreen().increamentDisplayedIndex();
            RankboardView.this.onScreenAppearing();
        });
        addViewToAdapter(ouListView);
    }

    private void addViewToAdapter(View view) {
        adapter.addView(view);
        int currentItemIndex = pager.getCurrentItem();
        // The view is appended at the end while the pager moves to current + 1. These match when
        // the current page is the last one, which the idle trimming keeps true between scrolls.
        pager.setCurrentItem(currentItemIndex + 1, true);
    }

    private void removeViewFromAdapter() {
        adapter.removeView();
    }

    public String getCurrentDisplayedOuName(){
        // Every page is cast to RankboardOuListView; when no view is found, the plain rankboard
        // title is used instead.
        RankboardOuListView ruleXmlListView = ((RankboardOuListView) adapter.getView(pager.getCurrentItem()));
        return ruleXmlListView != null ? ruleXmlListView.getOuName() : getContext().getString(R.string.rankboard_lower_letters);
    }

    public void goToFirstView() {
        pager.setCurrentItem(0,true);
        onScreenAppearing();
    }

    public void goToPreviousView() {
        int currentItemIndex = pager.getCurrentItem();
        // On the first page this asks for index -1, which ViewPager clamps to 0. Once scrolling
        // settles, the page that was left is dropped by the idle handler.
        pager.setCurrentItem(currentItemIndex - 1, true);
        onScreenAppearing();
    }

    public void onScreenAppearing() {
        // Index 0 is the root list, the only page that keeps the bottom toolbar and has no back
        // arrow.
        int First_Item_Index = 0;
        if (pager.getCurrentItem() == First_Item_Index) {
            DriverInfo currentDriver = Dal.getInstance().getDriverInfo();

            String rankboardTitle = getContext().getString(R.string.rankboard_lower_letters);

            if (currentDriver != null && currentDriver.isQuickLocator()) rankboardTitle = getContext().getString(R.string.rankboard_lower_letters);

            // Set the Top Toolbar
            getScreen().getHostingActivity().toggleTopBarBackArrow(false);
            getScreen().getHostingActivity().setTopToolbarListener(null);
            getScreen().getHostingActivity().setTopToolbarTitle(rankboardTitle);

            // Show the bottom toolbar
            getScreen().getHostingActivity().showBottomToolBar();


        }else{
            // Hide the bottom Toolbar
            getScreen().getHostingActivity().hideBottomToolBar(true);

            // Set the Top Toolbar
            getScreen().getHostingActivity().toggleTopBarBackArrow(true);
            getScreen().getHostingActivity().setTopToolbarListener(topToolBarListener);
            getScreen().getHostingActivity().setTopToolbarTitle(getCurrentDisplayedOuName());
        }

        // The search icon is hidden at every depth.
        getScreen().getHostingActivity().toggleTopBarSearchIcon(false);
    }

    public void resetPager(){
        // Clears both the pager's child views and the adapter's list, so a later updateUi starts
        // from an empty stack.
        pager.removeAllViews();
        adapter.removeViews();
    }
}
