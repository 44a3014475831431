/*
 * Shows a searchable, paged list of entities from a ScoreBoardEntityProvider and opens another
 * screen when a row is tapped. setArgumentsBundle must be called before onResume, which reads the
 * bundle and then rebuilds the provider, adapter, listeners and tabs. Typing is debounced and then
 * sets the provider's term. The provider calls back into onDataUpdated, which switches between the
 * list and the empty-state text and hides the spinner. A row tap waits briefly, then records
 * history and analytics and navigates based on the bundle's redirect flag and user type.
 */
package com.elrelia.mobile.asimov.views.main;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.google.android.material.tabs.TabLayout;
import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.OSScreens.ScoreBoard.ScoreBoardEntity;
import com.elrelia.mobile.asimov.OSScreens.ScoreBoard.ScoreBoardEntityProvider;
import com.elrelia.mobile.asimov.OSScreens.Search.SearchAdapter;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.activities.MainActivity;
import com.elrelia.mobile.asimov.analytics.AnalyticsAgent;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuEntity;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.UserType;
import com.elrelia.mobile.asimov.database.Persistence;
import com.elrelia.mobile.asimov.enums.AppApiQueryMode;
import com.elrelia.mobile.asimov.enums.OriginSource;
import com.elrelia.mobile.asimov.fe.listeners.SimpleOnTextWatcher;
import com.elrelia.mobile.asimov.screens.argumentBundles.DashboardArgumentsBundle;
import com.elrelia.mobile.asimov.screens.argumentBundles.LiveFleetArgumentsBundle;
import com.elrelia.mobile.asimov.screens.argumentBundles.OthersContainerScreenArgumentBundle;
import com.elrelia.mobile.asimov.screens.argumentBundles.SearchArgumentsBundle;
import com.elrelia.mobile.asimov.screens.argumentBundles.TripHistoryArgumentsBundle;
import com.elrelia.mobile.asimov.screens.main.LiveFleetScreen;
import com.elrelia.mobile.asimov.screens.main.OthersContainerScreen;
import com.elrelia.mobile.asimov.screens.main.SearchScreen;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.BaseScreenView;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.Screen;
import com.elrelia.mobile.asimov.utilities.SingleTapOnClickListener;
import com.elrelia.mobile.asimov.utilities.UiUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.Timer;
import java.util.TimerTask;

public class SearchView extends BaseScreenView<SearchScreen> implements ScoreBoardEntityProvider.DataUpdatedNotificationInterface {
  public static final String CLASS_TAG = SearchView.class.getName();
  protected RecyclerView mListView;
  protected ImageView back;
  protected EditText searchView;
  protected AVLoadingIndicatorView loadingIndicator;
  protected TextView emptyListNotification;
  /**
   * Debounce delay in milliseconds: a search runs only after 300 ms pass with no further text
   * change.
   */
  private final long DELAY = 300;
  private ScoreBoardEntityProvider provider;
  private SearchAdapter mSearchAdapter;
  private Context appContext;
  private TabLayout tabLayout;
  private Handler searchItemClickHandler;
  /**
   * Set by the keyboard's search action so that the debounced task still pending from the last
   * keystroke skips its search instead of running a second one.
   */
  private boolean searchButtonWasClicked = false;
  /**
   * Replaced after every cancel, because a java.util.Timer that has been cancelled cannot schedule
   * new tasks.
   */
  private Timer timer = new Timer();
  private RecyclerView.OnItemTouchListener itemTouchListener;
  private RecyclerView.OnScrollListener scrollListener;
  private TextWatcher searchTextWatcher;
  private TabLayout.OnTabSelectedListener tabSelectedListener;
  private SearchArgumentsBundle bundle;
  private boolean showVehicles;
  private boolean redirectToUserDashboard;
  private OriginSource searchSource;
  private UserType userType;
  private boolean descendingOrder;


  public SearchView(Context context) {
    super(context);
    appContext = Application.getContextFromApplicationClass();
    View view = inflate(R.layout.activity_search);
    mListView = view.findViewById(R.id.search_recycler_view);
    back = view.findViewById(R.id.search_toolbar_back_image);
    searchView = view.findViewById(R.id.search_view);
    loadingIndicator = view.findViewById(R.id.search_loadingIndicator);
    emptyListNotification = view.findViewById(R.id.search_empty_view);
    // Looked up on this view itself rather than on the inflated layout like the other views.
    tabLayout = findViewById(R.id.tabLayout);
  }

  /**
   * Chooses one of three states. A null list, or an empty list with an empty term, shows "no data
   * available". An empty list with term "abc" shows "no results". A list of 3 items shows the list
   * and hides the notice.
   */
  private void checkEmptyHistory() {
    if (provider.getScoreboardEntityList() != null && (provider.getScoreboardEntityList().size() != 0 || !provider.getTerm().isEmpty())) {
      if (provider.getScoreboardEntityList() == null || (provider.getScoreboardEntityList().size() == 0 && !provider.getTerm().isEmpty())) {
        emptyListNotification.setText(R.string.search_no_results);
        emptyListNotification.setVisibility(View.VISIBLE);
        mListView.setVisibility(View.GONE);
      } else {
        emptyListNotification.setVisibility(View.GONE);
        mListView.setVisibility(View.VISIBLE);
      }
    } else {
      emptyListNotification.setText(R.string.no_data_available);
      emptyListNotification.setVisibility(View.VISIBLE);
      mListView.setVisibility(View.GONE);
    }
  }

  /**
   * The spinner shown here is hidden again in onDataUpdated once the provider reports data for the
   * new term.
   */
  private void performSearch() {
    loadingIndicator.setVisibility(View.VISIBLE);
    loadingIndicator.smoothToShow();
    provider.setTerm(searchView.getText().toString());
  }

  private void setupBackBtn() {
    back.setOnClickListener(new SingleTapOnClickListener() {
      @Override
      public void onSingleClick(View view) {
        handleBackPressed();
      }
    });
  }

  /**
   * Called on every onResume, so each earlier listener is removed before a new one is added;
   * otherwise repeated resumes would stack listeners and a single tap would navigate more than
   * once. The old provider is unhooked so it can no longer update this view.
   */
  private void setupList() {
    if (provider != null) {
      provider.removeDataUpdateListener(this);
    }
    // Each resume starts a fresh provider with an empty term, built from the showVehicles and
    // userType values just read from the bundle.
    provider = new ScoreBoardEntityProvider("", showVehicles, userType);
    provider.addDataUpdateListener(this);
    mSearchAdapter = new SearchAdapter(userType, provider);
    mListView.setLayoutManager(new LinearLayoutManager(appContext));
    if (mListView != null) {
      mListView.setAdapter(mSearchAdapter);
    }
    checkEmptyHistory();
    if (itemTouchListener != null) {
      mListView.removeOnItemTouchListener(itemTouchListener);
    }
    itemTouchListener = new OnItemChildClickListener() {
      @Override
      public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The keyboard is hidden first, and the 600 ms delay below gives it time to close before
        // navigation.
        UiUtils.get().hideSoftKeyboard(getRootView());

        // Drops any tap still waiting, so only the most recent tap leads to navigation.
        if (searchItemClickHandler != null) {
          searchItemClickHandler.removeCallbacksAndMessages(null);
          searchItemClickHandler = null;
        }
        // Handle the tap after a short delay so the keyboard can close first
        searchItemClickHandler = new Handler();
        searchItemClickHandler.postDelayed(() -> {
          OuEntity ouEntity;
          // With an empty query the position indexes the provider's list; otherwise it indexes the
          // adapter's current data.
          if (searchView.getText().toString().equals("")) {
            ouEntity = (provider.getScoreboardEntityList().get(position)).getEntity();
          } else {
            ouEntity = ((ScoreBoardEntity) adapter.getData().get(position)).getEntity();
          }
          // Only drivers and vehicles go into search history. The analytics event below reports
          // any non-driver as a vehicle tap.
          if (ouEntity.isDriver() || ouEntity.isVehicle()) {
            Persistence.get().saveOrUpdateSearchHistoryEntity(ouEntity);
          }

          if (ouEntity.isDriver()) {
            AnalyticsAgent.getInstance().reportEvent("Dashboard_Search_Driver_Name_tap");
          } else {
            AnalyticsAgent.getInstance().reportEvent("Dashboard_Search_Vehicle_name_tap");
          }

          ScoreBoardEntity entity = provider.getScoreboardEntityList().get(position);

          if (redirectToUserDashboard) {
            // For QuickLocator users, all three live-map visibility settings are switched on
            // before opening LiveFleetScreen focused on the tapped entity.
            if(userType == UserType.QuickLocator){
              Configurator.get().updateConfigurations("liveMapVisibilityNoGpsVehicles", true);
              Configurator.get().updateConfigurations("liveMapVisibilityMovingVehicles", true);
              Configurator.get().updateConfigurations("liveMapVisibilityParkingVehicles", true);
              LiveFleetArgumentsBundle liveFleetArgumentsBundle = new LiveFleetArgumentsBundle(1,userType,provider.getScoreboardEntityList().get(position).getEntity());
              Screen searchScreen = getScreen().getHostingActivity().getScreenByScreenClassTagName(LiveFleetScreen.CLASS_TAG, liveFleetArgumentsBundle);
              getScreen().getHostingActivity().goTo(searchScreen);
            }
            else if (!entity.getEntity().isDriver() && !entity.getEntity().isVehicle()) {
              Logger.log(SimpleClickListener.TAG, "We tapped on an entity that is not a driver or a vehicle or a quicklocator type used in Search Screen", Logger.FILE_ONLY);
              return;
            } else {
              // Drivers and vehicles open the container screen with trip history and dashboard
              // bundles built from the same entity's id and display name, plus the provider's OU
              // id.
              TripHistoryArgumentsBundle tripHistoryArgumentsBundle = new TripHistoryArgumentsBundle(entity.getId(), entity.getDisplayName());
              DashboardArgumentsBundle dashboardArgumentsBundle = new DashboardArgumentsBundle(Integer.valueOf(entity.getId()), provider.getOuId(), entity.getDisplayName());
              OthersContainerScreenArgumentBundle othersContainerScreenArgumentBundle = new OthersContainerScreenArgumentBundle(tripHistoryArgumentsBundle, dashboardArgumentsBundle, null);
              Screen screen = getScreen().getHostingActivity().getScreenByScreenClassTagName(OthersContainerScreen.CLASS_TAG, othersContainerScreenArgumentBundle);
              getScreen().getHostingActivity().goTo(screen);
            }
          } else {
            LiveFleetArgumentsBundle liveFleetArgumentsBundle = new LiveFleetArgumentsBundle(1,UserType.QuickLocator,provider.getScoreboardEntityList().get(position).getEntity());
            Screen searchScreen = getScreen().getHostingActivity().getScreenByScreenClassTagName(LiveFleetScreen.CLASS_TAG, liveFleetArgumentsBundle);
            getScreen().getHostingActivity().goTo(searchScreen);
          }
        }, 600L);
      }
    };
    mListView.addOnItemTouchListener(itemTouchListener);

    if (scrollListener != null) {
      mListView.removeOnScrollListener(scrollListener);
    }
    scrollListener = new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Pages only on downward scrolls. For example, 10 visible rows, a first visible position
        // of 40 and 50 items in total give 50 >= 50, so the next page loads. The isLastPage and
        // isDataLoading checks stop duplicate requests while a page is in flight.
        if (dy > 0) {
          int visibleItemCount = recyclerView.getLayoutManager().getChildCount();
          int totalItemCount = recyclerView.getLayoutManager().getItemCount();
          int pastVisibleItems = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
          if (!provider.isLastPage() && !provider.isDataLoading()) {
            if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
              loadingIndicator.setVisibility(View.VISIBLE);
              loadingIndicator.smoothToShow();
              provider.loadMoreEntities();
            }
          }
        }
      }
    };
    mListView.addOnScrollListener(scrollListener);
  }

  private void setupSearchView() {
    if (searchTextWatcher != null) {
      searchView.removeTextChangedListener(searchTextWatcher);
    }
    searchTextWatcher = new SimpleOnTextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        // Analytics is reported once per session, choosing the vehicle or driver event by the
        // current API mode.
        if (Dal.getInstance().shouldUseVehicleOrientedApis()) {
          AnalyticsAgent.getInstance().reportOnceInSessionEvent("Dashboard_Search_Vehicle_name_enter");
        } else {
          AnalyticsAgent.getInstance().reportOnceInSessionEvent("Dashboard_Search_Driver_Name_enter");
        }
        // Typing clears the flag. If the user then presses search, the flag becomes true and the
        // search runs at once. When this task fires later, it sees the flag, skips its search and
        // resets the flag.
        searchButtonWasClicked = false;
        // Debounce typing before running the search
        timer.cancel();
        timer = new java.util.Timer();
        timer.schedule(
          new java.util.TimerTask() {
            @Override
            public void run() {
              // TimerTask runs on the Timer's background thread, so the work is posted to the main
              // looper because performSearch touches views.
              new Handler(Looper.getMainLooper()).post(
                new Runnable() {
                  @Override
                  public void run() {
                    if (!searchButtonWasClicked) {
                      performSearch();
                    } else {
                      searchButtonWasClicked = false;
                    }
                  }
                }
              );
            }
          },
          DELAY
        );
      }
    };
    searchView.addTextChangedListener(searchTextWatcher);
    searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true consumes only the search action; other editor actions fall through to
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          searchButtonWasClicked = true;
          performSearch();
          return true;
        }
        return false;
      }
    });
    UiUtils.get().setCursorDrawableColor(searchView, ContextCompat.getColor(appContext, R.color.search_cursor));

    DriverInfo driverInfo = Dal.getInstance().getDriverInfo();
    // The driver/vehicle tabs are hidden when there is no driver info or the user is driver-only.
    if ((driverInfo == null || driverInfo.isDriverOnly())) {
      tabLayout.setVisibility(View.GONE);
    }else {
      if (tabSelectedListener != null) {
        tabLayout.removeOnTabSelectedListener(tabSelectedListener);
      }
      // The tab for the current query mode is selected before the new listener is attached, so
      // this preselection does not report analytics or change the mode.
      tabLayout.getTabAt(AppApiQueryMode.getCurrentApQueryModeOrdinal()).select();
      tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
          // Tab position 0 maps to driver and any other position to vehicle. The mode is then set
          // from the position through AppApiQueryMode.getEnumType.
          if (tab.getPosition() == 0) {
            AnalyticsAgent.getInstance().reportEvent("Dashboard_Search_Driver_tap");
          } else {
            AnalyticsAgent.getInstance().reportEvent("Dashboard_Search_Vehicle_tap");
          }
          AppApiQueryMode.setMode(AppApiQueryMode.getEnumType(tab.getPosition()));
        }
        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }
        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
      };
      tabLayout.addOnTabSelectedListener(tabSelectedListener);
      tabLayout.setVisibility(View.VISIBLE);
    }
  }

  /**
   * If hideSoftKeyboard returns true, this press only closes the keyboard; a later press navigates
   * back according to the source read from the bundle in onResume. A source not listed in the
   * switch causes no navigation.
   */
  public void handleBackPressed() {
    if (!UiUtils.get().hideSoftKeyboard(getRootView())) {

      AnalyticsAgent.getInstance().reportEvent("Dashboard_Search_Cancel_tap");
      switch (searchSource) {
        case LocalDashboard:
          getScreen().goBackToDashBoard();
          break;
        case Scoreboard:
          getScreen().goBackToScoreboard();
          break;
        case LiveFleet:
          getScreen().goBackToLiveFleet();
          break;
      }
    }
  }

  @Override
  public void onDataUpdated(ScoreBoardEntityProvider provider) {
    checkEmptyHistory();
    loadingIndicator.setVisibility(View.GONE);
    loadingIndicator.smoothToHide();
  }

  public void onPause() {
    // Cancels any pending debounced search so none runs while paused; the next keystroke creates a
    // new timer.
    timer.cancel();
    UiUtils.get().hideSoftKeyboard(getRootView());
    loadingIndicator.setVisibility(View.GONE);
    loadingIndicator.smoothToHide();
  }

  /**
   * Requires setArgumentsBundle to have been called first. The bundle fields are read before
   * setupList because the provider and adapter are built from userType and showVehicles.
   */
  public void onResume() {
    searchSource = bundle.getSource();
    userType = bundle.getUserType();
    redirectToUserDashboard = bundle.isRedirectToUserDashboard();
    showVehicles = bundle.isShowVehicles();
    setupList();
    setupSearchView();
    setupBackBtn();
    ((MainActivity) getScreen().getActivity()).updateToolBarsByScreen(CLASS_TAG, null);
    // An empty search box triggers the initial unfiltered load by setting the empty term on the
    // new provider.
    if (searchView != null && searchView.getText().toString().equals("")) {
      provider.setTerm("");
    }
    UiUtils.get().showSoftKeyboard(getContext());
  }

  /**
   * Stored only; its values take effect on the next onResume.
   */
  public void setArgumentsBundle(SearchArgumentsBundle bundle) {
    this.bundle = bundle;
  }
}
