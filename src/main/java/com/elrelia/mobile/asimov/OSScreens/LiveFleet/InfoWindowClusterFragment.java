/*
 * Builds a cluster's info window as a bare vertical RecyclerView whose rows come from
 * InfoWindowRVAdapter, fed with the cluster's items, the user type and the map listener. All three
 * come in through the constructor and are kept only in fields, not in the arguments bundle. When
 * the system recreates the fragment through the no-argument constructor, the cluster is null and
 * the fragment removes itself in onCreate.
 */
package com.elrelia.mobile.asimov.OSScreens.LiveFleet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.UserType;
import com.elrelia.mobile.asimov.interfaces.MapComponentListener;
import com.elrelia.mobile.asimov.fe.views.mapComponents.shareWire.FleetClusterSingleItem;
import com.elrelia.mobile.asimov.fe.views.mapComponents.shareWire.lib.Cluster;

/**
 * Info window over a cluster of vehicles on the live fleet map: one row per vehicle of the
 * cluster.
 */
public class InfoWindowClusterFragment extends Fragment {

    private final Cluster<FleetClusterSingleItem> cluster;
    private final UserType userType;
    private final MapComponentListener mapComponentListener;

    public InfoWindowClusterFragment() {
        this(null, null, null);
    }

    public InfoWindowClusterFragment(Cluster<FleetClusterSingleItem> cluster, UserType userType, MapComponentListener mapComponentListener) {
        this.cluster = cluster;
        this.userType = userType;
        this.mapComponentListener = mapComponentListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (cluster == null) {
            // commitAllowingStateLoss lets the removal be committed even after the host's state
            // has been saved, as can happen while the fragment is being restored.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // The null check covers a fragment created without a cluster, whose removal from onCreate
        // may not have run yet when the view is built.
        list.setAdapter(new InfoWindowRVAdapter(mapComponentListener, cluster != null ? cluster.getItems() : null, userType));
        return list;
    }
}
