/*
 * Fills one row of the map info-window list for a vehicle: driver or vehicle name, unit name, a
 * parked time or a speed depending on state, and the address. setData reads the
 * LiveVehicleResponse carried by the cluster item. It branches on the query mode, on the user type
 * given at construction and on whether the stored driver info is driver-only. A tap is forwarded
 * to the MapComponentListener only when clicks are enabled and the item's driver id is non-zero.
 */
package com.elrelia.mobile.asimov.OSScreens.LiveFleet;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.core.di.DI;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.UserType;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleResponse;
import com.elrelia.mobile.asimov.databinding.InfoWindowItemBinding;
import com.elrelia.mobile.asimov.enums.AppApiQueryMode;
import com.elrelia.mobile.asimov.fe.views.mapComponents.shareWire.FleetClusterSingleItem;
import com.elrelia.mobile.asimov.interfaces.MapComponentListener;
import com.elrelia.mobile.asimov.services.LocalizationService;
import com.yariksoffice.lingver.Lingver;

import java.text.SimpleDateFormat;
import java.util.Date;

public class InfoWindowHolder extends RecyclerView.ViewHolder {
    private final InfoWindowItemBinding mBinding;
    private MapComponentListener mapComponenetListener;
    private UserType userType;
    /**
     * Parses a local timestamp without a zone; a parked-since string that does not match this
     * pattern leaves the parked time hidden.
     */
    private SimpleDateFormat stringToDateFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Lingver.getInstance().getLocale());
    private LocalizationService localizationService;
    public InfoWindowHolder(MapComponentListener mapComponenetListener, InfoWindowItemBinding binding, UserType userType) {
        super(binding.getRoot());
        this.mapComponenetListener = mapComponenetListener;
        this.mBinding = binding;
        this.userType = userType;
        localizationService = DI.getRootInjector().getInstance(LocalizationService.class);
    }

    /**
     * States 1 and 2 map to the blue and purple dot drawables, and any other value maps to gray.
     */
    private int getVehicleStateRes(int state){
        switch (state){
            case 1:
                return R.drawable.vehicle_state_blue_dot;
            case 2:
                return R.drawable.vehicle_state_purpule_dot;
            default:
                return R.drawable.vehicle_state_gray_dot;
        }
    }

    public void setData(final FleetClusterSingleItem wrapper) {
        final LiveVehicleResponse item = wrapper.getTag();
        DriverInfo driverInfo = Dal.getInstance().getDriverInfo();
        // In driver query mode the main line shows the driver and the second line the vehicle, and
        // otherwise the roles swap. A '$' in names becomes a space, so "A$B" shows as "A B", and a
        // driver name of "null null" in any case counts as missing.
        if(AppApiQueryMode.isInDriverApiQueryMode()){

            mBinding.driverName.setText(!TextUtils.isEmpty(wrapper.getTag().getDriverName())&&!wrapper.getTag().getDriverName().equalsIgnoreCase("null null")?wrapper.getTag().getDriverName().replace("$"," ").trim()
                    :itemView.getContext().getString(R.string.no_driver_placeholder_name));
            mBinding.entityTypeLabel.setText(itemView.getContext().getString(R.string.info_window_holder_vehicle_label));
            mBinding.vehicleName.setText(itemView.getContext().getString(R.string.live_driver_name_format,item.realmGet$vehicleName()));

        }else {

            mBinding.driverName.setText(!TextUtils.isEmpty(item.realmGet$vehicleName())? item.realmGet$vehicleName().replace("$"," ")
                    : itemView.getContext().getString(R.string.no_vehicle_placeholder_name));
            mBinding.entityTypeLabel.setText(itemView.getContext().getString(R.string.info_window_holder_driver_label));
            // Driver-only accounts see the not-available abbreviation instead of a driver name.
            if(driverInfo!=null&&driverInfo.isDriverOnly()){
                mBinding.vehicleName.setText(itemView.getContext().getString(R.string.not_available_abbrv));

            }else {
                mBinding.vehicleName.setText(itemView.getContext().getString(R.string.live_vehicle_name_format,
                        !TextUtils.isEmpty(wrapper.getTag().getDriverName())?wrapper.getTag().getDriverName().replace("$", " " ).trim()
                                : itemView.getContext().getString(R.string.not_available_abbrv)
                ));
            }
        }



        // The unit name row is hidden entirely when the wrapper carries no unit name.
        if (TextUtils.isEmpty(wrapper.getOuName())) {
            mBinding.liveFleetPopUpOuNameContainer.setVisibility(View.GONE);
        } else {
            mBinding.ouName.setText(wrapper.getOuName());
            mBinding.liveFleetPopUpOuNameContainer.setVisibility(View.VISIBLE);
        }

        UserType type = UserType.NotInitialized;
        // The arrow state set from the driver name here stays only for QuickLocator users, because
        // both other paths below set the arrow again.
        mBinding.arrowImg.setVisibility(TextUtils.isEmpty(wrapper.getTag().getDriverName()) ? View.INVISIBLE : View.VISIBLE);
        if (userType == UserType.QuickLocator) {

        } else {
            // not quicklocator
            if(driverInfo!=null&&driverInfo.isDriverOnly()){
                // Driver-only users get a row that ignores taps and shows no arrow.
                mBinding.getRoot().setOnClickListener(null);
                mBinding.getRoot().setClickable(false);
                mBinding.arrowImg.setVisibility(View.INVISIBLE);
            }else {
                mBinding.arrowImg.setVisibility(View.VISIBLE);
                mBinding.getRoot().setOnClickListener(v -> {
                    // A zero driver id makes the tap do nothing.
                    if(item.realmGet$driverId()!=0){
                        mapComponenetListener.onItemInfoPopupClicked(item);
                    }
                });
            }
        }
            mBinding.parkedSinceRow.setVisibility(View.VISIBLE);
            // State 0 shows a parked-since time: a string in the parser's pattern is re-shown as
            // full month name, two-digit day, year and 24-hour time. Any exception, including a
            // null or malformed string, hides just the value.
            if (item.realmGet$vehicleState() == 0) {
                try {
                    SimpleDateFormat format = new SimpleDateFormat("MMMM dd, yyyy HH:mm", Lingver.getInstance().getLocale());
                    Date date = stringToDateFormatter.parse(wrapper.getParkedSinceString());
                    mBinding.parkedSinceLabel.setText(R.string.live_fleet_vehicle_popup_parked_since);
                    mBinding.parkedSince.setText(itemView.getContext().getString(R.string.info_window_item_parked_since, format.format(date)));
                    mBinding.parkedSince.setVisibility(View.VISIBLE);
                }catch (Exception e){
                    mBinding.parkedSince.setVisibility(View.GONE);
                }
            } else if (item.realmGet$vehicleState() == 1) {
                mBinding.parkedSinceLabel.setText(R.string.speed_title);
                mBinding.parkedSince.setText(localizationService.getSpeedFormatted(item.realmGet$speedKmh()));
                mBinding.parkedSince.setVisibility(View.VISIBLE);
            }else {
                mBinding.parkedSinceRow.setVisibility(View.GONE);
            }


        // The address is shown for every state except 2, trimmed, or as "NA" when it is empty.
        if (item.realmGet$vehicleState() != 2) {
            mBinding.address.setText(!TextUtils.isEmpty(wrapper.getAddressLocation()) ? wrapper.getAddressLocation().trim() : "NA");
            mBinding.liveFleetPopUpAddressContainer.setVisibility(View.VISIBLE);
        } else {
            mBinding.liveFleetPopUpAddressContainer.setVisibility(View.GONE);
        }

    }

}
