/*
 * Shows the current trip mode as an icon (business for on-duty, private for personal, passenger)
 * and lets the user switch from on-duty to passenger. On construction, outside the layout editor,
 * it reads the duty mode from MobileDutyStatusModel and sets the icon without storing or sending
 * anything. A tap while on-duty, when the passenger state element is available, opens a confirm
 * dialog. Confirming calls setMode with upload, which stores the state through Dal and, unless the
 * user is a BLE user, sends the trip mode with the trip's start timestamp. The host registers a
 * callback through linkParent and calls onDestroy to dismiss an open dialog.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews.drivingMode

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.Logger
import com.elrelia.mobile.asimov.OSScreens.Drawer.MobileDutyStatusModel
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.be.ed.processors.Trip
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.core.di.DI
import com.elrelia.mobile.asimov.databinding.DrivingModeSelectorBinding
import com.elrelia.mobile.asimov.dialogs.AlertDialogHelper
import com.elrelia.mobile.asimov.enums.MobileDutyStateEnum
import com.elrelia.mobile.asimov.networking.networkResponses.dutyStates.DutyStateElementsResponse
import com.elrelia.mobile.asimov.networking.sjAdapter.app_layer.V5CommFactory
import java.util.Locale

class DrivingModeSelector : ConstraintLayout {
    private var alertDialog: Dialog? = null
    /**
     * Null until the constructor's first setMode call; setMode compares against it to skip
     * repeated updates.
     */
    var currentState: MobileDutyStateEnum? = null
    /**
     * Set through linkParent and invoked only after the user confirms the switch to passenger.
     */
    private var dutyModeChangedListener: (()-> Unit)? = null
    val binding: DrivingModeSelectorBinding
    /**
     * Stays null in the layout editor, in which case updateServerWithNewMode sends nothing.
     */
    var trip : Trip? = null


    /**
     * The shorter constructors delegate to the four-argument one with zero style defaults.
     */
    constructor(context: Context) : this(context, null, 0, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : this(context,attrs,defStyle,0)
    constructor(context: Context, attrs: AttributeSet?,defStyleAttr: Int, defStyleRes: Int):super(context,attrs,defStyleAttr,defStyleRes){
        // Attaching to this view makes the inflated layout's views children of this
        // ConstraintLayout.
        binding = (DrivingModeSelectorBinding.inflate(LayoutInflater.from(context), this, true))
        // In the layout editor preview the injector lookup, click listener and duty-mode read are
        // skipped, leaving only the inflated layout.
        if( ! isInEditMode) {
            trip = DI.getRootInjector().getInstance(Trip::class.java)

            binding.tripModeIndicator.setOnClickListener {
                onTripIndicatorTapped()
            }

            // Uses the default uploadToServer of false, so the initial sync never writes to Dal or
            // the network.
            onShow()
        }
    }

    private fun onShow(switchIfOnTrip:Boolean=false){
        // The server value Personal maps to Personal and Passenger maps to Passenger; any other
        // value, including an unknown one, falls back to OnDuty.
        if(MobileDutyStatusModel.getDutyMode() == MobileDutyStateEnum.Personal.serverEnum){
            setMode(MobileDutyStateEnum.Personal)
        }
        else if(MobileDutyStatusModel.getDutyMode() == MobileDutyStateEnum.Passenger.serverEnum){
            setMode(MobileDutyStateEnum.Passenger)
        }
        else{
            setMode(MobileDutyStateEnum.OnDuty)
        }
    }


    /**
     * Acts only when currentState is OnDuty and the passenger element is available; in every other
     * case the tap does nothing.
     */
    private fun onTripIndicatorTapped() {
        // on-duty
        if((DutyStateElementsResponse.isStateElementAvailable(MobileDutyStateEnum.Passenger)) &&
                (  currentState == MobileDutyStateEnum.OnDuty)){
            // The context cast requires this view to be inflated with an Activity context, or it
            // throws ClassCastException.
            alertDialog = AlertDialogHelper.get().makeTwoButtonsDialog(
                    context as Activity,-1,  R.string.change_to_passenger_msg ,
                    R.string.trip_end_suspect_yes, { dialog, _ ->

                setMode(MobileDutyStateEnum.Passenger, true)
                // setMode runs first, so the listener and the log line both see currentState as
                // Passenger.
                dutyModeChangedListener?.invoke()
                val msg = String.format(Locale.ENGLISH, "User changed trip mode while driving to [%s]", currentState?.name)
                Logger.log("DrivingMode", msg, Logger.INFO)
            }, R.string.trip_end_suspect_no, { dialog, _ -> dialog.dismiss() }
            )
            alertDialog?.show()
        }
    }



    private fun setMode(state: MobileDutyStateEnum,
                        uploadToServer : Boolean = false) {
        // A call with the state already shown does nothing; for example, setMode(Passenger, true)
        // while already Passenger neither redraws nor uploads.
        if(currentState != state) {
            currentState = state
            // The else branch gives any other enum value the business icon.
            when (currentState) {
                MobileDutyStateEnum.OnDuty -> binding.tripModeIndicator.setImageResource(R.drawable.ic_driving_business)
                MobileDutyStateEnum.Personal -> binding.tripModeIndicator.setImageResource(R.drawable.ic_driving_private)
                MobileDutyStateEnum.Passenger -> binding.tripModeIndicator.setImageResource(R.drawable.ic_driving_passenger)
                else -> binding.tripModeIndicator.setImageResource(R.drawable.ic_driving_business)
            }

            // Only the confirmed dialog path passes true.
            if(uploadToServer) {
                Dal.getInstance().setDutyState(state)
                // When isBleUser is set, the state is still stored locally, but no trip-mode
                // message is sent.
                if( ! Configurator.get().getBoolean("isBleUser")
                ) {
                    updateServerWithNewMode()
                }
            }
        }
    }

    private fun updateServerWithNewMode() {
        // This configuration flag suppresses the trip-mode message entirely.
        if(!Configurator.get().getBoolean("developersPreventTripModeMsg")) {
            trip?.let{
                val tripStartTS =it.state.startTimestamp
                // The duty mode is read from MobileDutyStatusModel after the Dal write in setMode.
                V5CommFactory.getAppToEventAdapter().sendTripMode(tripStartTS, MobileDutyStatusModel.getDutyMode())
            }
        }
    }

    /**
     * Calling with no argument or null clears the listener.
     */
    fun linkParent(listener: (()-> Unit)? =null){
       this.dutyModeChangedListener = listener
    }

    fun onDestroy(){
        // A dialog that was created but is no longer showing is left as is.
        if(alertDialog!=null && alertDialog!!.isShowing){
            alertDialog!!.dismiss()
            alertDialog = null
        }
    }
}
