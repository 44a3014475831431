/*
 * Adapts a list of cluster items to InfoWindowHolder rows for the map info window and gives its
 * listener and user type to each holder it creates. Items come from the constructor or are
 * appended by addData and addItem, and both of these refresh the whole list.
 */
package com.elrelia.mobile.asimov.OSScreens.LiveFleet;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.UserType;
import com.elrelia.mobile.asimov.databinding.InfoWindowItemBinding;
import com.elrelia.mobile.asimov.fe.views.mapComponents.shareWire.FleetClusterSingleItem;
import com.elrelia.mobile.asimov.interfaces.MapComponentListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class InfoWindowRVAdapter extends RecyclerView.Adapter<InfoWindowHolder> {
    /**
     * The adapter keeps its own list; the constructor copies the given collection into it and
     * skips a null collection.
     */
    private List<FleetClusterSingleItem> data = new ArrayList<>();
    private MapComponentListener mapComponenetListener;
    private UserType userType;

    @Override
    public void onBindViewHolder(@NonNull InfoWindowHolder holder, int position) {
        holder.setData(data.get(position));
    }

    @NonNull
    @Override
    public InfoWindowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        InfoWindowItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.info_window_item, parent, false);
        // Every holder shares the same listener and user type, which are fixed when the adapter is
        // built.
        return new InfoWindowHolder(this.mapComponenetListener, binding, this.userType);
    }

    public InfoWindowRVAdapter(MapComponentListener mapComponenetListener, Collection<FleetClusterSingleItem> list, UserType userType) {
        if (list != null) {
            data.addAll(list);
        }
        this.mapComponenetListener = mapComponenetListener;
        this.userType = userType;
    }

    /**
     * Appends in order and then rebinds every row, not just the new ones.
     */
    public void addData(List<FleetClusterSingleItem> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void addItem(FleetClusterSingleItem item){
        data.add(item);
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return data.size();
    }
}
