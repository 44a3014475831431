/*
 * Fills each row of the live fleet state list, which BaseQuickAdapter inflates from the
 * single-item layout and passes to convert with its vehicle response. The row label is the
 * driver's full name in driver query mode and the vehicle name otherwise, with a placeholder
 * string when that name is null or blank. The state icon is chosen by mapping the response's duty
 * status to a MobileDutyStateEnum value.
 */
package com.elrelia.mobile.asimov.views.viewAdapters.livefleet

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleResponse
import com.elrelia.mobile.asimov.enums.AppApiQueryMode
import com.elrelia.mobile.asimov.enums.MobileDutyStateEnum

class LiveFleetInfoStateDialogAdapter: BaseQuickAdapter<LiveVehicleResponse, BaseViewHolder>(R.layout.live_fleet_info_state_single_item) {

    override fun convert(holder: BaseViewHolder?, response: LiveVehicleResponse?) {
        val name = if (AppApiQueryMode.isInDriverApiQueryMode()) {
            // A null response gives an empty label rather than a placeholder.
            if (response == null) {
                ""
            }
            else if(response.driverFullName.isNullOrBlank()) {
                mContext.getString(R.string.no_driver_placeholder_name)
            }
            else {
                response.driverFullName ?: mContext.getString(R.string.no_driver_placeholder_name)
            }
        }
        else {
            if (response == null) {
                ""
            }
            else if(response.vehicleName.isNullOrBlank()) {
                mContext.getString(R.string.no_vehicle_placeholder_name)
            }
            else {
                response.vehicleName ?: mContext.getString(R.string.no_vehicle_placeholder_name)
            }
        }
        holder?.setText(R.id.itemName, name)
        // A null response or null duty status is mapped as server value 0 before lookup.
        val service_status = MobileDutyStateEnum.getEnumByServerEnum(response?.dutyStatus ?: 0)
            // When the lookup yields null, no image is set and the row keeps the image it already
            // showed.
            service_status?.let {
                when(it){
                    MobileDutyStateEnum.OnDuty -> holder?.setImageResource(R.id.itemState,  R.drawable.ic_livemap_bottom_info_onduty)
                    MobileDutyStateEnum.OffDuty -> holder?.setImageResource(R.id.itemState,  R.drawable.ic_livemap_bottom_info_offduty)
                    MobileDutyStateEnum.Personal -> holder?.setImageResource(R.id.itemState,  R.drawable.ic_livemap_bottom_info_personal)
                    MobileDutyStateEnum.Passenger -> holder?.setImageResource(R.id.itemState,  R.drawable.ic_livemap_bottom_info_passenger)
                }
            }
    }



}
