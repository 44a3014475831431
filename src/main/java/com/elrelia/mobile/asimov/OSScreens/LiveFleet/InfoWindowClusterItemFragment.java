/*
 * Shows the info window for one vehicle by inflating the info_window_item layout and letting
 * InfoWindowHolder fill it. getInstance stores the item and the user type in the arguments bundle,
 * so they survive when the system recreates the fragment. Attach the map listener with
 * setMapComponenetListener before the view is built. The listener is only a field, so after
 * recreation the holder gets it as null.
 */
package com.elrelia.mobile.asimov.OSScreens.LiveFleet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.databinding.InfoWindowItemBinding;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.UserType;
import com.elrelia.mobile.asimov.interfaces.MapComponentListener;
import com.elrelia.mobile.asimov.fe.views.mapComponents.shareWire.FleetClusterSingleItem;

/**
 * Info window over one vehicle on the live fleet map.
 */
public class InfoWindowClusterItemFragment extends Fragment {

    private static final String ARG_ITEM = "InfoWindowClusterItemFragment.item";
    private static final String ARG_USER_TYPE = "InfoWindowClusterItemFragment.userType";

    private MapComponentListener mapComponentListener;

    /**
     * The item goes in as a Parcelable and the user type as a Serializable, matching the
     * getParcelable and getSerializable calls that read them back in onCreateView.
     */
    public static InfoWindowClusterItemFragment getInstance(FleetClusterSingleItem item, UserType userType) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_ITEM, item);
        args.putSerializable(ARG_USER_TYPE, userType);
        InfoWindowClusterItemFragment fragment = new InfoWindowClusterItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public InfoWindowClusterItemFragment setMapComponenetListener(MapComponentListener mapComponentListener) {
        this.mapComponentListener = mapComponentListener;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        InfoWindowItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.info_window_item, container, false);
        Bundle args = requireArguments();
        InfoWindowHolder holder = new InfoWindowHolder(mapComponentListener, binding, (UserType) args.getSerializable(ARG_USER_TYPE));
        FleetClusterSingleItem item = args.getParcelable(ARG_ITEM);
        // A null item, such as one missing from the bundle, leaves the inflated layout unfilled
        // instead of failing.
        if (item != null) {
            holder.setData(item);
        }
        return binding.getRoot();
    }
}
