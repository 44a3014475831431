/*
 * A drill-down scoreboard is shown as a stack of list fragments in a pager that cannot be swiped.
 * initView builds the adapter with one root fragment whose title and sort depend on the user type.
 * goToNextOuGroup pushes a child page built from the current provider, and doOnBack steps back. A
 * page-change listener then pops the deeper pages once scrolling settles. Each page change calls
 * updateHeaderFromProvider, which drives the host activity's toolbar, bottom bar and filter icon.
 * Sort, order and filter changes go to the current page's provider, and initView must run before
 * any method that reads the pager or adapter.
 */
package com.elrelia.mobile.asimov.views.main;

import android.content.Context;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.OSScreens.ScoreBoard.FragmentTransitionInterface;
import com.elrelia.mobile.asimov.OSScreens.ScoreBoard.ScoreBoardEntity;
import com.elrelia.mobile.asimov.OSScreens.ScoreBoard.ScoreBoardEntityProvider;
import com.elrelia.mobile.asimov.OSScreens.ScoreBoard.ScoreBoardFragmentPagerAdapter;
import com.elrelia.mobile.asimov.OSScreens.ScoreBoard.ScoreBoardListFragment;
import com.elrelia.mobile.asimov.OSScreens.ScoreBoard.ScoreBoardViewPager;
import com.elrelia.mobile.asimov.OSScreens.ScoreBoard.SortingType;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.activities.MainActivity;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.UserType;
import com.elrelia.mobile.asimov.enums.OriginSource;
import com.elrelia.mobile.asimov.fe.dialogs.ScoreBoardFilterDialog;
import com.elrelia.mobile.asimov.interfaces.simpleInterfaces.SimpleTopToolBarListener;
import com.elrelia.mobile.asimov.screens.argumentBundles.DashboardArgumentsBundle;
import com.elrelia.mobile.asimov.screens.argumentBundles.LiveFleetArgumentsBundle;
import com.elrelia.mobile.asimov.screens.argumentBundles.OthersContainerScreenArgumentBundle;
import com.elrelia.mobile.asimov.screens.argumentBundles.SearchArgumentsBundle;
import com.elrelia.mobile.asimov.screens.argumentBundles.TripHistoryArgumentsBundle;
import com.elrelia.mobile.asimov.screens.main.LiveFleetScreen;
import com.elrelia.mobile.asimov.screens.main.OthersContainerScreen;
import com.elrelia.mobile.asimov.screens.main.ScoreboardScreen;
import com.elrelia.mobile.asimov.screens.main.SearchScreen;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.BaseScreenView;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.Screen;
import com.elrelia.mobile.asimov.views.cutomeVIews.dutyState.newui.SelectedDashboardDateRange;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ScoreboardView extends BaseScreenView<ScoreboardScreen> implements DalUpdatableInterface,
        FragmentTransitionInterface, ScoreBoardFilterDialog.OnFilterSelected, View.OnClickListener {

    public static final String CLASS_TAG = "com.elrelia.mobile.asimov.views.main.ScoreboardView";
    private View rootView;
    public ScoreBoardViewPager viewPager;
    /**
     * Mirrors the last order pushed to a provider; setDescendingOrder compares against it, so the
     * first call with true is ignored.
     */
    private boolean descendingSort = true;
    // Adapter holding the scoreboard list fragments shown in the pager.
    private ScoreBoardFragmentPagerAdapter adapter;
    /**
     * Installed on the host activity by every header refresh. Back delegates to doOnBack, so the
     * toolbar arrow and system back share the same stack logic. Search reads userType when
     * pressed, so it sees the value set in initView.
     */
    private SimpleTopToolBarListener topToolBarListener = new SimpleTopToolBarListener() {

        @Override
        public void onBackArrowPressed() {
            doOnBack();
        }

        @Override
        public void onSearchPressed() {
            SearchArgumentsBundle bundle = new SearchArgumentsBundle(userType, OriginSource.Scoreboard);
            Screen screenByScreenClassTagName = getScreen().getHostingActivity().getScreenByScreenClassTagName(SearchScreen.CLASS_TAG, bundle);
            getScreen().getHostingActivity().goTo(screenByScreenClassTagName);
        }
    };
    private UserType userType;

    /**
     * Only inflates the layout; viewPager and adapter stay null until initView runs.
     */
    public ScoreboardView(Context context) {
        super(context);
        rootView = inflate(R.layout.fragment_scoreboards);
    }


    /**
     * On page 0 this leaves to the dashboard; deeper, it goes up one level. For example, on page 2
     * back moves to page 1, and page 2 is popped once the scroll goes idle.
     */
    public void doOnBack() {
        // Check if there are previous layers to show
        if (viewPager.getCurrentItem() > 0) {
            goToPreviousFragment();
        } else {
            this.getScreen().returnToDashboard();
        }
    }

    /**
     * setCurrentItem updates the current index at once, so the lookup below reads the root
     * fragment even while the animation runs. The deeper pages are popped afterwards by the idle
     * listener.
     */
    public void goToFirstView() {
        viewPager.setCurrentItem(0, true);
        final ScoreBoardListFragment currentFragment = (ScoreBoardListFragment) adapter.getItem(viewPager.getCurrentItem());
        updateHeaderFromProvider(currentFragment.getProvider(), viewPager.getCurrentItem());
    }


    /**
     * Adds a fragment for the given entity to the pager and moves to it.
     *
     * @param entity An entity to set to the next fragment
     */
    @Override
    public void goToNextOuGroup(ScoreBoardEntity entity) {
        // The screen is told the entity's display name before the child page is built.
        getScreen().goToNextOuGroup(entity.getDisplayName());
        // The child provider copies the current page's sort type, filter and active flag, so
        // drilling down keeps the user's choices.
        final ScoreBoardEntityProvider provider = ((ScoreBoardListFragment) getAdapter(this).
                getItem(viewPager.getCurrentItem())).
                getProvider();
        ScoreBoardEntityProvider newProvider = new ScoreBoardEntityProvider(entity, provider.getType(),
                provider.getFilter(), provider.isActiveEntity(), userType);
        ScoreBoardListFragment fragment = ScoreBoardListFragment.newInstance();
        fragment.setProvider(newProvider);
        fragment.setTransitionInterface(this);
        // The idle listener keeps the current page last, so the appended fragment lands at current
        // + 1. For example, from page 0 with one fragment, the size becomes 2 and the pager moves
        // to page 1.
        adapter.addFragment(fragment);
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
        // The new position is non-zero, so the header hides the bottom bar and shows the back
        // arrow.
        updateHeaderFromProvider(newProvider, viewPager.getCurrentItem());
    }

    public void initView() {
        viewPager = (ScoreBoardViewPager) rootView.findViewById(R.id.scoreboard_listfragments_container);


//      Resets the stored filter selection to the default one
        final int defaultSelectedFilter = R.id.radioAll;
        // Each initView resets the stored dialog selection to the All radio button, matching the
        // All filter given to the root provider below.
        Configurator.get().updateConfigurationAndSyncToDB("scoreBoardFilterSelection",
                defaultSelectedFilter);

        adapter = new ScoreBoardFragmentPagerAdapter(getScreen().getActivity().getSupportFragmentManager());

//      This sets the default sorting value according to user type
        SortingType selection = SortingType.SafetyScore;
        String topTitle = getContext().getString(R.string.top_tool_bar_score_board_scoreboard_title);

        // User type should be initialized according to driver info that's stored in the dal
        DriverInfo driverInfo = Dal.getInstance().getDriverInfo();
        // Without stored driver info the user is treated as a Driver.
        userType = driverInfo != null ? driverInfo.getUserType() : UserType.Driver;
        // QuickLocator users get the drivers title and name sorting; everyone else keeps the
        // scoreboard title and safety-score sorting.
        if (userType == UserType.QuickLocator) {
            topTitle = getContext().getString(R.string.top_tool_bar_score_board_drivers_title);
            selection = SortingType.Name;
            this.descendingSort = true;
        }

        ScoreBoardEntityProvider provider = new ScoreBoardEntityProvider(topTitle,
                selection, true, true, userType,
                ScoreBoardFilterDialog.ScoreBoardFilter.All);

        ScoreBoardListFragment firstFragment = ScoreBoardListFragment.newInstance();
        firstFragment.setProvider(provider);
        firstFragment.setTransitionInterface(this);
        adapter.addFragment(firstFragment);

        viewPager.setAdapter(adapter);
        // Swiping is disabled, so pages change only through goToNextOuGroup, goToPreviousFragment
        // and goToFirstView.
        viewPager.setAllowedSwipeDirection(ScoreBoardViewPager.SwipeDirection.none);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // Once the scroll settles, any page after the current one is popped, so the
                    // pager behaves like a stack: going back discards the deeper levels. All
                    // trailing fragments are removed per idle event.
                    while (viewPager.getCurrentItem() < getAdapter(ScoreboardView.this).fragments.size() - 1) {
                        getAdapter(ScoreboardView.this).popFragment();
                    }
                }
            }
        });

        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
    }

    /**
     * Static accessor used by the anonymous listener and goToNextOuGroup; it returns null before
     * initView.
     */
    static ScoreBoardFragmentPagerAdapter getAdapter(ScoreboardView view) {
        return view.adapter;
    }

    @Override
    public void launchEntityDashboard(ScoreBoardEntity ouNode, int duration) {

        TripHistoryArgumentsBundle historyBundle = new TripHistoryArgumentsBundle(ouNode.getId(), ouNode.getDisplayName());
        // Both bundles take the node's id and display name, so the dashboard and trip history open
        // on the same entity.
        DashboardArgumentsBundle dashboardArgumentsBundle = new DashboardArgumentsBundle(Integer.valueOf(ouNode.getId()), duration, ouNode.getDisplayName());
        Date today = new Date();
        // The range carries the last-seven-days label, both dates set to the current time, and an
        // empty list.
        SelectedDashboardDateRange selectedDateRange = new SelectedDashboardDateRange(getContext(),
                getContext().getString(R.string.date_header_last_seven_days), today, today, new ArrayList<>());
        OthersContainerScreenArgumentBundle othersContainerScreenArgumentBundle = new OthersContainerScreenArgumentBundle(historyBundle,
                dashboardArgumentsBundle,
                selectedDateRange);
        Screen screenByScreenClassTagName = ((MainActivity) getScreen().getActivity()).getScreenByScreenClassTagName(OthersContainerScreen.CLASS_TAG, othersContainerScreenArgumentBundle);
        getScreen().getHostingActivity().goTo(screenByScreenClassTagName);
    }


    @Override
    public void launchLiveFleetForEntity(LiveFleetArgumentsBundle bundle) {
        // Casts the activity to MainActivity to resolve the live fleet screen from its tag and the
        // given bundle.
        Screen screenByScreenClassTagName = ((MainActivity) getScreen().getActivity()).getScreenByScreenClassTagName(LiveFleetScreen.CLASS_TAG, bundle);
        getScreen().getHostingActivity().goTo(screenByScreenClassTagName);
    }


    /**
     * Re-applies the toolbar state of whichever page is current. Returning to this screen
     * therefore restores that level's title, bars, listener and filter icon.
     */
    public void onScreenAppearing() {
        final ScoreBoardListFragment currentFragment = (ScoreBoardListFragment) adapter.getItem(viewPager.getCurrentItem());
        updateHeaderFromProvider(currentFragment.getProvider(), viewPager.getCurrentItem());
    }

    /**
     * @param provider The provider is used for the header in case that it is the initial fragment and for the name used
     *                 in the top toolbar.
     * @param position the position of the adapter
     */
    private void updateHeaderFromProvider(ScoreBoardEntityProvider provider, int position) {

        // The root page gets the scoreboard or drivers title, no back arrow and a visible bottom
        // bar. Child pages hide the bottom bar, show the back arrow and take the provider's title.
        if (position == 0) {
            DriverInfo driverInfo = Dal.getInstance().getDriverInfo();
            String newTitle = getContext().getString(R.string.top_tool_bar_score_board_scoreboard_title);
            if (driverInfo != null && driverInfo.isQuickLocator()) {
                //no scoreboard title
                newTitle = getContext().getString(R.string.top_tool_bar_score_board_drivers_title);
            }

            getScreen().getHostingActivity().toggleTopBarBackArrow(false);
            getScreen().getHostingActivity().setTopToolbarTitle(newTitle);
            getScreen().getHostingActivity().showBottomToolBar();
            getScreen().onScoreboardParentShown();

        } else {
            getScreen().getHostingActivity().hideBottomToolBar(true);
            getScreen().getHostingActivity().toggleTopBarBackArrow(true);
            getScreen().getHostingActivity().setTopToolbarTitle(provider.getTitle());
            getScreen().onScoreboardChiledShown();
        }

        // In both branches the provider adopts the screen's current sorting type, so a level
        // opened or revisited follows the screen-wide sort. The filter icon then reflects this
        // provider's own filter.
        provider.setType(getScreen().getCurrentSortingType());
        updateFilterView(provider.getFilter());
        getScreen().getHostingActivity().setTopToolbarListener(topToolBarListener);
        getScreen().getHostingActivity().toggleTopBarSearchIcon(true);
    }


    private void updateFilterView(ScoreBoardFilterDialog.ScoreBoardFilter filter) {
        MainActivity activity = getScreen().getHostingActivity();
        activity.toggleTopBarFilterButton(true);
        // Only the All filter shows the disabled icon; any other filter shows the enabled one.
        activity.updateFilterImage(filter == ScoreBoardFilterDialog.ScoreBoardFilter.All ? R.drawable.filter_icon_disabled : R.drawable.filter_icon_enabled);
        // The click listener is set again on every header refresh; clicks reach onClick, which
        // opens the filter dialog.
        activity.findViewById(R.id.filterIcon).setOnClickListener(this);
    }

    public void setSelectedSorting(SortingType type) {
        // Safety net: falls back to sorting by name for unexpected values
        try {
            // Known values pass through unchanged, and any other enum value becomes Name. A null
            // type makes the enum switch throw, which the catch logs before also falling back to
            // Name.
            switch (type) {
                case Name:
                case SafetyScore:
                case HoursDriven:
                case DistanceDriven:
                case IdlingRate:
                    //Do nothing, all is fine
                    break;
                default:
                    type = SortingType.Name;
                    break;
            }
        } catch (Exception e) {
            Logger.log("ScoreBoardFragment", "Failed to retrieve Text from drop down menu with exception: "
                    + e.getMessage() + " Using SortingType.Name for now...", Logger.ERROR);
            type = SortingType.Name;
        }
        // Only the current page's provider is changed; other levels pick up the screen's sorting
        // when their header is refreshed.
        getCurrentProvider().setType(type);
    }

    /**
     * Used in order to get the most recent provider associated with the current adapter Item
     */
    private ScoreBoardEntityProvider getCurrentProvider() {
        // Reads the fragment at the pager's current index, so the pager and adapter must already
        // be set up by initView.
        return ((ScoreBoardListFragment) getAdapter(this).
                getItem(viewPager.getCurrentItem()))
                .getProvider();
    }

    @Override
    public void onFilterSelected(ScoreBoardFilterDialog.ScoreBoardFilter filter) {
        // The icon is updated first, then the filter goes to the current level's provider only;
        // other levels keep their own filter.
        updateFilterView(filter);
        getCurrentProvider().setDutyStatusFilter(filter);
    }

    public void setDescendingOrder(boolean sortOrder) {
        // Calls that repeat the stored order are ignored and never reach the provider.
        if (this.descendingSort != sortOrder) {
            this.descendingSort = sortOrder;
            getCurrentProvider().setDescendingSort(descendingSort);
        }
    }

    @Override
    public DalCallbackReturnMethod returnCallbackMethod() {
        // DAL callbacks arrive on the UI thread, so update may touch providers and views directly.
        return DalCallbackReturnMethod.UiThread;
    }

    public void onResume() {
        // Registration on resume and removal on pause mean token refreshes that happen while
        // paused are never delivered here.
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.RefreshTokenSuccessful, this);
    }

    public void onPause() {
        Dal.getInstance().unregister(this);
    }


    @Override
    public void update(DalDataTypeEnum ddte, Object o) {
        // Only RefreshTokenSuccessful is handled, and it reloads just the current page's data;
        // other types are ignored.
        switch (ddte) {
            case RefreshTokenSuccessful:
                ScoreBoardEntityProvider currentProvider = getCurrentProvider();
                currentProvider.updateData();
                break;
        }
    }

    private void goToPreviousFragment() {
        // Called only from doOnBack when the current page is above 0. The trailing page is popped
        // later by the idle listener.
        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
        final ScoreBoardListFragment currentFragment = (ScoreBoardListFragment) adapter.getItem(viewPager.getCurrentItem());
        ScoreBoardEntityProvider provider = currentFragment.getProvider();

        updateHeaderFromProvider(provider, viewPager.getCurrentItem());
    }

    /**
     * Removes the ScoreBoardListFragments still held by the support fragment manager.
     */
    public void onActivityDestroyed() {
        // If initView never ran, adapter is null and nothing is removed.
        if (adapter != null) {
            FragmentManager supportFragmentManager = getScreen().getHostingActivity().getSupportFragmentManager();
            List<Fragment> fragments = supportFragmentManager.getFragments();
            for (int i = 0; i < fragments.size(); i++) {
                Fragment fragment = fragments.get(i);
                if (fragment instanceof ScoreBoardListFragment) {
                    // commitNowAllowingStateLoss removes the fragment at once, even after the
                    // activity's state has been saved.
                    supportFragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
                    Logger.simpleLog("@#$", "Called transaction to remove ScoreBoardListFragment: " + fragment.toString());
                }
            }
        }
    }

    @Override
    public void saveHierarchyState(SparseArray<Parcelable> savedInstanceState) {

    }

    @Override
    public void onClick(View view) {
        // The dialog gets this view as its listener, so the choice comes back through
        // onFilterSelected; it is tagged with the dialog's class name.
        ScoreBoardFilterDialog.newInstance(this).show(getScreen().getActivity().getSupportFragmentManager(), ScoreBoardFilterDialog.class.getName());
    }
}
