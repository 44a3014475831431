/*
 * Shows a panel of duty-state choices that slides down from above its parent when shown and back
 * up when hidden. On construction, each of the four choices is shown or removed depending on
 * whether its state element is available. Each choice also gets its label, icon and click handler,
 * and the highlight is set from the stored "dutyUiState" value. If the clicked state is already
 * stored, the panel just hides; otherwise the highlight moves, the new state goes to Dal, and then
 * the panel hides. isInit makes the parked position get set once, and isViewShown makes repeated
 * show or hide calls do nothing.
 */
package com.elrelia.mobile.asimov.views.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.databinding.InTripDutyModeSelectorBinding
import com.elrelia.mobile.asimov.enums.MobileDutyStateEnum
import com.elrelia.mobile.asimov.networking.networkResponses.dutyStates.DutyStateElementsResponse
import com.elrelia.mobile.asimov.utilities.UiUtils
import com.elrelia.sdk.drive.Drive
import com.elrelia.sdk.drive.sdkWrapper.enums.UserCommandManualTripEndReason

class InTripDutyModeSelector @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    /**
     * Set on the first layout pass so the parked offset is applied only once.
     */
    private var isInit = false
    /**
     * Flips when an animation is started, not when it finishes.
     */
    private var isViewShown = false
    private val binding = InTripDutyModeSelectorBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setupButtons()
        updateSelections()
    }

    private fun doDutySelected(mdse: MobileDutyStateEnum) {
        // The stored integer is used as an ordinal into MobileDutyStateEnum.values(), so it must
        // be a valid index; picking the state already stored only hides the panel.
        if (MobileDutyStateEnum.values()[Configurator.get().getInteger("dutyUiState")] == mdse) {
            hide()
            return
        }
        // The highlight is updated first, so the panel shows the choice before the state goes to
        // Dal and the panel slides away.
        when (mdse) {
            MobileDutyStateEnum.OnDuty -> {
                selectOnDuty()
                Dal.getInstance().setDutyState(MobileDutyStateEnum.OnDuty)
            }

            MobileDutyStateEnum.OffDuty -> {
                selectOffDuty()
                // Choosing OffDuty also ends the current trip through Drive before the new state
                // is stored.
                Drive.tripFinished(UserCommandManualTripEndReason.TripEndAppTerminated)
                Dal.getInstance().setDutyState(MobileDutyStateEnum.OffDuty)
            }

            MobileDutyStateEnum.Personal -> {
                selectPersonalDuty()
                Dal.getInstance().setDutyState(MobileDutyStateEnum.Personal)
            }

            MobileDutyStateEnum.Passenger -> {
                selectPassengerDuty()
                Dal.getInstance().setDutyState(MobileDutyStateEnum.Passenger)
            }
        }

        hide()
    }

    private fun isStateElementAvailable(mdse: MobileDutyStateEnum) =
        DutyStateElementsResponse.isStateElementAvailable(mdse)

    private fun selectOffDuty() {
        binding.onDutyView.viewSelectedBg.visibility = View.GONE
        binding.offDutyView.viewSelectedBg.visibility = View.VISIBLE
        binding.personalDutyView.viewSelectedBg.visibility = View.GONE
        binding.passengerDutyView.viewSelectedBg.visibility = View.GONE
    }

    private fun selectOnDuty() {
        binding.onDutyView.viewSelectedBg.visibility = View.VISIBLE
        binding.offDutyView.viewSelectedBg.visibility = View.GONE
        binding.personalDutyView.viewSelectedBg.visibility = View.GONE
        binding.passengerDutyView.viewSelectedBg.visibility = View.GONE
    }

    private fun selectPassengerDuty() {
        binding.onDutyView.viewSelectedBg.visibility = View.GONE
        binding.offDutyView.viewSelectedBg.visibility = View.GONE
        binding.personalDutyView.viewSelectedBg.visibility = View.GONE
        binding.passengerDutyView.viewSelectedBg.visibility = View.VISIBLE
    }

    private fun selectPersonalDuty() {
        binding.onDutyView.viewSelectedBg.visibility = View.GONE
        binding.offDutyView.viewSelectedBg.visibility = View.GONE
        binding.personalDutyView.viewSelectedBg.visibility = View.VISIBLE
        binding.passengerDutyView.viewSelectedBg.visibility = View.GONE
    }

    /**
     * Unavailable states are set to GONE, so the ConstraintLayout lays out only the remaining
     * choices.
     */
    private fun setupButtons() {
        showHideDutyButton(binding.onDutyView.root, isStateElementAvailable(MobileDutyStateEnum.OnDuty))
        showHideDutyButton(binding.personalDutyView.root, isStateElementAvailable(MobileDutyStateEnum.Personal))
        showHideDutyButton(binding.passengerDutyView.root, isStateElementAvailable(MobileDutyStateEnum.Passenger))
        showHideDutyButton(binding.offDutyView.root, isStateElementAvailable(MobileDutyStateEnum.OffDuty))

        binding.onDutyView.dutyStateTextView.setText(R.string.on_duty_text)
        binding.personalDutyView.dutyStateTextView.setText(R.string.trip_history_trip_type_filter2)
        binding.passengerDutyView.dutyStateTextView.setText(R.string.passenger_duty_text)
        binding.offDutyView.dutyStateTextView.setText(R.string.off_duty_text)

        binding.onDutyView.stateImageView.setImageResource(R.drawable.ic_duty_on_icon)
        binding.personalDutyView.stateImageView.setImageResource(R.drawable.ic_duty_personal_icon)
        binding.passengerDutyView.stateImageView.setImageResource(R.drawable.ic_duty_passenger)
        binding.offDutyView.stateImageView.setImageResource(R.drawable.ic_duty_off_icon)

        binding.onDutyView.root.setOnClickListener { doDutySelected(MobileDutyStateEnum.OnDuty) }
        binding.offDutyView.root.setOnClickListener { doDutySelected(MobileDutyStateEnum.OffDuty) }
        binding.personalDutyView.root.setOnClickListener { doDutySelected(MobileDutyStateEnum.Personal) }
        binding.passengerDutyView.root.setOnClickListener { doDutySelected(MobileDutyStateEnum.Passenger) }
    }

    private fun showHideDutyButton(view: View, available: Boolean) {
        view.visibility = if (available) View.VISIBLE else View.GONE
    }

    /**
     * Reads the same stored ordinal as doDutySelected and highlights exactly one of the four
     * choices.
     */
    private fun updateSelections() {
        when (MobileDutyStateEnum.values()[Configurator.get().getInteger("dutyUiState")]) {
            MobileDutyStateEnum.OnDuty -> selectOnDuty()
            MobileDutyStateEnum.OffDuty -> selectOffDuty()
            MobileDutyStateEnum.Personal -> selectPersonalDuty()
            MobileDutyStateEnum.Passenger -> selectPassengerDuty()
        }
    }

    fun hide() {
        if (!isViewShown) {
            return
        }

        // Slides up to the parked position just above its own top, from wherever show() left it,
        // so repeated show/hide pairs return to the parked position.
        animate().y(-this.height.toFloat())
            .setDuration(150)
        isViewShown = false
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (isInit) {
            return
        }
        isInit = true
        // Parks the panel exactly its own height above the parent's top edge, so it starts out of
        // sight. This needs the measured height, which is why it waits for the first layout.
        y = -this.height.toFloat()
    }

    fun show() {
        if (isViewShown) {
            return
        }

        // Refreshes the highlight because the stored state may have changed elsewhere while the
        // panel was hidden.
        updateSelections()

        // Comes to rest 10 dp below the parent's top edge.
        animate().y(UiUtils.get().convertDpToPx(context, 10).toFloat())
            .setDuration(180)
        isViewShown = true
    }
}
