/*
 * Shows a paged list of scoreboard entities in a RecyclerView backed by a
 * ScoreBoardEntityProvider. setProvider registers the fragment as the provider's data listener and
 * builds the adapter; it may run before or after onCreateView, which attaches whatever adapter
 * exists at that point. Scrolling to the end asks the provider for more entities and shows the
 * loading indicator until onDataUpdated hides it. Row taps are routed to the
 * FragmentTransitionInterface, which must be set before any row is tapped.
 */
package com.elrelia.mobile.asimov.OSScreens.ScoreBoard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.OSScreens.GRBaseFragment;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.UserType;
import com.elrelia.mobile.asimov.interfaces.FragmentActions;
import com.elrelia.mobile.asimov.screens.argumentBundles.LiveFleetArgumentsBundle;
import com.wang.avi.AVLoadingIndicatorView;

public class ScoreBoardListFragment extends GRBaseFragment implements ScoreBoardEntityProvider.DataUpdatedNotificationInterface, FragmentActions {


    /**
     * The host receives this callback from onStart once the fragment is started.
     */
    public interface FragmentLifecycleListener {
        void onRendered(Fragment fragment);
    }

    private AVLoadingIndicatorView loadingIndicator;
    private FragmentLifecycleListener lifecycleListener;
    private ScoreBoardEntityProvider provider;
    private ScoreBoardEntityListAdapter adapter;
    private RecyclerView driverList;
    private FragmentTransitionInterface transitionInterface;

    public ScoreBoardListFragment()
    {

    }

    public static ScoreBoardListFragment newInstance()
    {
        return new ScoreBoardListFragment();
    }

    public FragmentLifecycleListener getLifecycleListener() {
        return lifecycleListener;
    }

    public ScoreBoardEntityProvider getProvider() {
        return this.provider;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The indicator starts visible while data is pending and is hidden when onDataUpdated is called.
        View view = inflater.inflate(R.layout.fragment_scoreboard_list, container, false);

        this.loadingIndicator = (AVLoadingIndicatorView) view.findViewById(R.id.scoreboard_loadingIndicator);
        // A missing provider counts as pending, so the indicator stays up until a provider exists
        // and reports its data.
        if (this.provider == null || this.provider.isDataLoading()) {
            this.loadingIndicator.setVisibility(View.VISIBLE);
            this.loadingIndicator.show();
        } else {
            this.loadingIndicator.setVisibility(View.GONE);
            this.loadingIndicator.hide();
        }

        this.driverList = (RecyclerView) view.findViewById(R.id.scoreboard_driver_list);
        this.driverList.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        this.driverList.addItemDecoration(divider);
        // The adapter is null here if setProvider has not run yet; setProvider attaches its
        // adapter later, once driverList exists.
        this.driverList.setAdapter(adapter);
        this.driverList.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the provider's entity list directly. Group entities go to
                // goToNextOuGroup. Other entities open live fleet for QuickLocator users, and for
                // any other user they open the entity dashboard only when active, so taps on
                // inactive entities do nothing for those users.
                if(ScoreBoardListFragment.this.provider.getScoreboardEntityList().get(position).isGroupEntity())
                {
                    transitionInterface.goToNextOuGroup(ScoreBoardListFragment.this.provider.getScoreboardEntityList().get(position));
                }
                else {
                    if(Dal.getInstance().getDriverInfo().getUserType() == UserType.QuickLocator)
                    {
                        LiveFleetArgumentsBundle data = new LiveFleetArgumentsBundle(1, UserType.QuickLocator, ScoreBoardListFragment.this.provider.getScoreboardEntityList().get(position).getEntity());
                        transitionInterface.launchLiveFleetForEntity(data);
                    }
                    else if(ScoreBoardListFragment.this.provider.getScoreboardEntityList().get(position).isActive())
                    {
                        ScoreBoardEntity selectedEntity = ScoreBoardListFragment.this.provider.getScoreboardEntityList().get(position);
                        transitionInterface.launchEntityDashboard(selectedEntity, ScoreBoardListFragment.this.provider.getOuId());
                    }
                }
            }
        });

        this.driverList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls can trigger paging. The check fires once the last visible
                // row reaches the end: 10 visible rows starting at position 40 with 50 items gives
                // 10 + 40 >= 50.
                if (dy > 0) {
                    int visibleItemCount = recyclerView.getLayoutManager().getChildCount();
                    int totalItemCount = recyclerView.getLayoutManager().getItemCount();
                    int firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                    // These flags stop a new request while one is still loading or when no pages
                    // remain.
                    if (!provider.isLastPage() && !provider.isDataLoading()) {
                        if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount) {
                            loadingIndicator.setVisibility(View.VISIBLE);
                            loadingIndicator.smoothToShow();
                            provider.loadMoreEntities();
                        }
                    }
                }
            }
        });
        return view;
    }

    @Override
    public void onDataUpdated(ScoreBoardEntityProvider provider)
    {
        // The provider may report before the view exists, so the indicator is touched only after
        // onCreateView has created it.
        if(loadingIndicator != null) {
            this.loadingIndicator.setVisibility(View.GONE);
            this.loadingIndicator.hide();
        }
    }

    @Override
    public boolean handleBackPressed() {
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The indicator is hidden when the fragment pauses, whether or not a load is still
        // running.
        this.loadingIndicator.setVisibility(View.GONE);
        this.loadingIndicator.smoothToHide();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (lifecycleListener != null){
            lifecycleListener.onRendered(this);
        }
    }

    public void setLifecycleListener(FragmentLifecycleListener lifecycleListener) {
        this.lifecycleListener = lifecycleListener;
    }

    /**
     * Detaching from the previous provider first means it no longer calls onDataUpdated on this
     * fragment. A fresh adapter is built for the new provider and swapped into the list if the
     * view already exists. The provider must be non-null, since it is dereferenced at once.
     */
    public void setProvider(ScoreBoardEntityProvider provider)
    {
        if(this.provider != null)
        {
            this.provider.removeDataUpdateListener(this);
        }

        this.provider = provider;
        this.provider.addDataUpdateListener(this);
        this.adapter = new ScoreBoardEntityListAdapter(provider);
        this.adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        if(this.driverList != null) {
            this.driverList.setAdapter(this.adapter);
        }
    }

    public void setTransitionInterface(FragmentTransitionInterface interfce)
    {
        this.transitionInterface = interfce;
    }
}
