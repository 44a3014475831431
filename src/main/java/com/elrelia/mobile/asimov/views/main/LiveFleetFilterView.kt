/*
 * Builds the live fleet filter panel: vehicle, driver and landmark search fields, each with its
 * own result list, a read-only sub-unit field that opens an OU tree dialog, and a set of switches.
 * Typing, list taps, switch flips and tree picks are all forwarded to the owning screen. The
 * screen sends results back through the set...SearchData, hide...ResultList and toggle methods.
 * Fields and lists are wired at construction, but switches only in onShow. onDestroy dismisses the
 * dialog and detaches the adapters, list click listeners and switch listeners.
 */
package com.elrelia.mobile.asimov.views.main

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.core.graphics.Insets
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleResponse
import com.elrelia.mobile.asimov.databinding.LiveFleetFilterViewBinding
import com.elrelia.mobile.asimov.interfaces.simpleInterfaces.SimpleTextWatcher
import com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Landmark
import com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy.OuHierarchyResponse
import com.elrelia.mobile.asimov.screens.main.LiveFleetFilterScreen
import com.elrelia.mobile.asimov.singleActivityArch.magellan.BaseScreenView
import com.elrelia.mobile.asimov.utilities.SingleTapOnClickListener
import com.elrelia.mobile.asimov.utilities.UiUtils
import com.elrelia.mobile.asimov.utilities.dismissIfShown
import com.elrelia.mobile.asimov.views.cutomeVIews.SimpleDividerItemDecoration
import com.elrelia.mobile.asimov.views.cutomeVIews.liveMapDashboard.LiveMapDashboardAdapter
import com.elrelia.mobile.asimov.views.cutomeVIews.liveMapDashboard.LiveMapLandmarksSearchAdapter
import com.elrelia.mobile.asimov.views.cutomeVIews.treeView.TreeViewDialog

/**
 * The insets only adjust the scroll view's top margin at construction; a null value is treated as
 * a zero top inset.
 */
class LiveFleetFilterView(context: Context, insets: Insets?) : BaseScreenView<LiveFleetFilterScreen>(context) {

    /**
     * Inflated with attachToParent true, so the layout becomes a child of this view at once.
     */
    private val binding = LiveFleetFilterViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val driverSearchAdapter = LiveMapDashboardAdapter()
    private val vehicleSearchAdapter = LiveMapDashboardAdapter()
    private val landmarksSearchAdapter = LiveMapLandmarksSearchAdapter()
    /**
     * Kept so onDestroy can dismiss a dialog that is still open; it stays null until a tree dialog
     * is actually shown.
     */
    private var showOuTreeDialog: AlertDialog? = null

    /**
     * All controls are configured first, and only then are some hidden, so hidden controls are
     * still fully wired.
     */
    init {
        val scrollView = binding.liveFleetFilterScrollView
        setupViewContainerTopValue(scrollView, insets)
        setupSubUnitsDummyEditText()
        setupVehicleSearchEditText()
        setupVehicleSearchList()
        setupDriverSearchEditText()
        setupDriverSearchList()
        setupLandmarkSearchEditText()
        setupLandmarksSearchList()
        val dal = Dal.getInstance()
        // When driverInfo is null nothing is hidden; for driver-only users the driver search,
        // landmark search and sub-unit controls are removed and only vehicle search remains.
        dal.driverInfo?.apply {
            if (this.isDriverOnly) {
                binding.driverSearch.visibility = GONE
                binding.landmarksSearch.visibility = GONE
                binding.subUnitSwitch.visibility = GONE
                binding.subUnitText.visibility = GONE
                binding.subUnitResults.visibility= GONE

            }
        }

    }

    /**
     * Sizes a result list by its row count at 56dp per row. Zero rows still get 56dp so the empty
     * view fits; 3 rows give 168dp; more than 4 rows are capped at 200dp and the list scrolls
     * inside that height.
     */
    private fun determineRecyclerViewHeight(view: RecyclerView, size: Int) {
        when {
            size == 0 -> UiUtils.get().setViewHeight(view, UiUtils.get().convertDpToPx(context, 56))
            size > 4 -> UiUtils.get().setViewHeight(view, UiUtils.get().convertDpToPx(context, 200))
            else -> UiUtils.get().setViewHeight(view, UiUtils.get().convertDpToPx(context, size * 56))
        }
    }

    /**
     * The enabled check keeps repeated calls from reapplying the dimmed 0.4 alpha.
     */
    private fun disableSwitch(switch: SwitchCompat) {
        if (switch.isEnabled) {
            switch.isEnabled = false
            switch.alpha = 0.4f
        }
    }

    /**
     * Restores full opacity only when the switch was disabled, mirroring disableSwitch.
     */
    private fun enableSwitch(switch: SwitchCompat) {
        if (!switch.isEnabled) {
            switch.isEnabled = true
            switch.alpha = 1f
        }
    }

    private fun scrollDownBy200Dp(): Boolean {
        return Handler(Looper.getMainLooper()).postDelayed({
            binding.liveFleetFilterScrollView.smoothScrollBy(0, UiUtils.get().convertDpToPx(context, 200))
        }, 50)
    }

    /**
     * Every text change starts a driver search; the query is read from the field itself, not from
     * the Editable argument.
     */
    private fun setupDriverSearchEditText() = binding.driverSearch.run {
        setTextSize(16f)
        setFontFamily(R.string.sans_serif_regular, 0)
        setCursorColor(R.color.c15)
        setHint(R.string.trip_history_driver_label)
        setHintColor(R.color.c1)
        setTextColor(R.color.c1)
        setMaxLine(1)
        setUnderlineSelectedColor(R.color.c15)
        addOnTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) = screen.onDriverSearch(binding.driverSearch.text)
        })
    }

    private fun setupDriverSearchList() {
        binding.driverSearchResults.layoutManager = LinearLayoutManager(context)
        binding.driverSearchResults.addItemDecoration(SimpleDividerItemDecoration(context))
        // The empty view is inflated without a parent and shown by the adapter when it holds no
        // rows.
        driverSearchAdapter.setEmptyView(LayoutInflater.from(context).inflate(R.layout.live_map_dashboard_search_item_empty_view, null))
        // The cast assumes the driver adapter only ever receives LiveVehicleResponse items through
        // setDriverSearchData.
        driverSearchAdapter.setOnItemClickListener { adapter, _, position ->
            val driver = adapter.getItem(position) as LiveVehicleResponse
            screen.onDriverPickedInSearch(driver)
        }
        binding.driverSearchResults.adapter = driverSearchAdapter
    }

    private fun setupLandmarkSearchEditText() = binding.landmarksSearch.run {
        setTextSize(16f)
        setFontFamily(R.string.sans_serif_regular, 0)
        setCursorColor(R.color.c15)
        setHint(R.string.landmark)
        setHintColor(R.color.c1)
        setTextColor(R.color.c1)
        setMaxLine(1)
        setUnderlineSelectedColor(R.color.c15)
        addOnTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) = screen.onLandmarksSearch(binding.landmarksSearch.text)
        })
    }

    private fun setupLandmarksSearchList() {
        binding.landmarksSearchResults.layoutManager = LinearLayoutManager(context)
        binding.landmarksSearchResults.addItemDecoration(SimpleDividerItemDecoration(context))
        // Uses the same empty-row layout as the vehicle and driver lists.
        landmarksSearchAdapter.setEmptyView(LayoutInflater.from(context).inflate(R.layout.live_map_dashboard_search_item_empty_view, null))
        // The cast assumes the adapter only holds Landmark items from setLandmarksSearchData.
        landmarksSearchAdapter.setOnItemClickListener { adapter, _, position ->
            val vehicle = adapter.getItem(position) as Landmark
            screen.onLandmarkPickedInSearch(vehicle)
        }
        binding.landmarksSearchResults.adapter = landmarksSearchAdapter
    }

    /**
     * The field acts as a button rather than an input. It cannot take focus and uses TYPE_NULL so
     * no keyboard opens, and a tap goes to onSubUnitClicked. Its text is set only by
     * setSelectedOuName.
     */
    private fun setupSubUnitsDummyEditText() = binding.subUnitResults.run {
        setTextSize(16f)
        setFontFamily(R.string.sans_serif_regular, 0)
        setCursorColor(R.color.c15)
        setTextColor(R.color.c1)
        setMaxLine(1)
        setUnderlineSelectedColor(R.color.c15)
        setHint(R.string.sub_units)
        setIsClickable(true)
        setIsFocusable(false)
        setInputType(InputType.TYPE_NULL)
        setClickListener(object : SingleTapOnClickListener() {
            override fun onSingleClick(view: View) { screen.onSubUnitClicked() }
        })
    }

    /**
     * Runs on every onShow, so each show resets the switches to their defaults. Listeners are
     * attached before the checked values are set, so any switch whose state actually changes
     * reports the new value to the screen.
     */
    private fun setupSwitches() {
        val switches = arrayOf(binding.subUnitSwitch, binding.vehicleModeSwitch, binding.movingVehicleSwitch, binding.parkingVehicleSwitch, binding.noGpsVehicleSwitch)
        screen.setupSwitchColors(*switches)
        binding.subUnitSwitch.setOnCheckedChangeListener { _, isChecked -> screen.onSubUnitSwitchClicked(isChecked) }
        binding.vehicleModeSwitch.setOnCheckedChangeListener { _, isChecked -> screen.onVehicleModeSwitchClicked(isChecked) }
        binding.movingVehicleSwitch.setOnCheckedChangeListener { _, isChecked -> screen.onMovingVehicleSwitchChanged(isChecked) }
        binding.parkingVehicleSwitch.setOnCheckedChangeListener { _, isChecked -> screen.onParkingVehicleSwitchChanged(isChecked) }
        binding.noGpsVehicleSwitch.setOnCheckedChangeListener { _, isChecked -> screen.onNoGpsVehicleSwitchChanged(isChecked) }
        binding.subUnitSwitch.isChecked = false
        binding.vehicleModeSwitch.isChecked = false
        binding.movingVehicleSwitch.isChecked = true
        binding.parkingVehicleSwitch.isChecked = true
        binding.noGpsVehicleSwitch.isChecked = true
        // Hides the vehicle mode group and the sub-unit field to match the unchecked vehicle mode
        // and sub-unit switches set just above.
        toggleVehicleModeView(false)
        toggleSubUnitView(false)
    }

    private fun setupVehicleSearchEditText() {
        binding.vehicleSearch.run {
            setTextSize(16f)
            setFontFamily(R.string.sans_serif_regular, 0)
            setCursorColor(R.color.c15)
            setHint(R.string.trip_history_vehicle_label)
            setHintColor(R.color.c1)
            setTextColor(R.color.c1)
            setMaxLine(1)
            setUnderlineSelectedColor(R.color.c15)
            addOnTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(editable: Editable?) = screen.onVehiclesSearch(binding.vehicleSearch.text)
            })
        }
    }

    private fun setupVehicleSearchList() {
        binding.vehicleSearchResults.layoutManager = LinearLayoutManager(context)
        binding.vehicleSearchResults.addItemDecoration(SimpleDividerItemDecoration(context))
        vehicleSearchAdapter.setEmptyView(LayoutInflater.from(context).inflate(R.layout.live_map_dashboard_search_item_empty_view, null))
        vehicleSearchAdapter.setOnItemClickListener { adapter, _, position ->
            val vehicle = adapter.getItem(position) as LiveVehicleResponse
            screen.onVehiclePickedInSearch(vehicle)
        }
        binding.vehicleSearchResults.adapter = vehicleSearchAdapter
    }

    /**
     * The new margin is the old one, plus the top inset, minus 30 percent of the old margin
     * truncated. For example, a 40px margin with a 24px inset gives 40 + 24 - 12 = 52, and with
     * null insets it gives 28.
     */
    private fun setupViewContainerTopValue(scrollView: androidx.core.widget.NestedScrollView, insets: Insets?) {
        val params = scrollView.layoutParams as ViewGroup.MarginLayoutParams
        val topMargin = params.topMargin
        params.topMargin = topMargin + ((insets?.top ?: 0) - (topMargin * 0.3).toInt())
        scrollView.layoutParams = params
    }

    /**
     * Lets the screen block the sub-unit switch; see disableSwitch for the dimmed look.
     */
    fun disableSubUnitSwitchSwitch() = disableSwitch(binding.subUnitSwitch)

    fun enableSubUnitSwitch() = enableSwitch(binding.subUnitSwitch)

    /**
     * Only hides the list. Its rows stay in the adapter until the next setDriverSearchData call.
     */
    fun hideDriverResultList() {
        binding.driverSearchResults.visibility = GONE
    }

    fun hideLandMarksResultList() {
        binding.landmarksSearchResults.visibility = GONE
    }

    fun hideVehicleResultList() {
        binding.vehicleSearchResults.visibility = GONE
    }

    /**
     * The dialog is dismissed and its reference cleared. Click listeners are removed and adapter
     * data emptied before the adapters are detached from their lists. Switch listeners are cleared
     * so later state changes no longer reach the screen.
     */
    fun onDestroy() {
        showOuTreeDialog?.let { dismissIfShown(it) }
        showOuTreeDialog = null
        driverSearchAdapter.run {
            setOnItemClickListener(null)
            setNewData(null)
        }

        vehicleSearchAdapter.run {
            setOnItemClickListener(null)
            setNewData(null)
        }

        landmarksSearchAdapter.run {
            setOnItemClickListener(null)
            setNewData(null)
        }

        binding.driverSearchResults.adapter = null
        binding.vehicleSearchResults.adapter = null
        binding.landmarksSearchResults.adapter = null
        binding.subUnitSwitch.setOnCheckedChangeListener(null)
        binding.vehicleModeSwitch.setOnCheckedChangeListener(null)
        binding.movingVehicleSwitch.setOnCheckedChangeListener(null)
        binding.parkingVehicleSwitch.setOnCheckedChangeListener(null)
        binding.noGpsVehicleSwitch.setOnCheckedChangeListener(null)
    }

    /**
     * The switches are wired here rather than in init, so their callbacks reach the screen only
     * once the view is shown.
     */
    fun onShow() {
        setupSwitches()
    }

    /**
     * The height is set from the row count before the data is swapped in. Making the list visible
     * undoes hideDriverResultList.
     */
    fun setDriverSearchData(liveVehicles: List<LiveVehicleResponse>) {
        determineRecyclerViewHeight(binding.driverSearchResults, liveVehicles.size)
        driverSearchAdapter.setNewData(liveVehicles)
        binding.driverSearchResults.visibility = VISIBLE
    }

    /**
     * Same flow as setDriverSearchData, applied to the landmark list.
     */
    fun setLandmarksSearchData(landmarks: List<Landmark>) {
        determineRecyclerViewHeight(binding.landmarksSearchResults, landmarks.size)
        landmarksSearchAdapter.setNewData(landmarks)
        binding.landmarksSearchResults.visibility = VISIBLE
    }

    /**
     * Writes the chosen name into the read-only sub-unit field.
     */
    fun setSelectedOuName(ouTreeSelectedName: String) {
        binding.subUnitResults.setText(ouTreeSelectedName)
    }

    /**
     * Same flow as setDriverSearchData, applied to the vehicle list.
     */
    fun setVehicleSearchData(liveVehicles: List<LiveVehicleResponse>) {
        determineRecyclerViewHeight(binding.vehicleSearchResults, liveVehicles.size)
        vehicleSearchAdapter.setNewData(liveVehicles)
        binding.vehicleSearchResults.visibility = VISIBLE
    }

    /**
     * Nothing opens when the response is null or has no sub-OUs, and the stored dialog reference
     * is left unchanged. Otherwise a pick passes the name, id and total element count to the
     * screen.
     */
    fun showOuTreeDialog(response: OuHierarchyResponse?) {
        response?.run {
            val allElements = getSubOus()
            if (allElements != null && allElements.isNotEmpty()) {
                showOuTreeDialog = TreeViewDialog.showOuTreeDialog(context, this) { ouTreeName, ouTreeId, ouTreeTotalElements ->
                    screen.onOuSelectedInOuTrees(ouTreeName, ouTreeId, ouTreeTotalElements)
                }
            }
        }
    }


    /**
     * Shows or hides only the sub-unit field; the switch itself stays visible.
     */
    fun toggleSubUnitView(isVisible: Boolean) {
        if (isVisible) {
            binding.subUnitResults.visibility = VISIBLE
        } else {
            binding.subUnitResults.visibility = GONE
        }
    }

    /**
     * Hiding the group also re-checks all three status switches. Once setupSwitches has attached
     * listeners, any switch that was unchecked reports true to the screen, so hidden filters never
     * stay off.
     */
    fun toggleVehicleModeView(isVisible: Boolean) {
        if (isVisible) {
            binding.vehicleModeSwitches.visibility = VISIBLE
        } else {
            binding.vehicleModeSwitches.visibility = GONE
            binding.movingVehicleSwitch.isChecked = true
            binding.parkingVehicleSwitch.isChecked = true
            binding.noGpsVehicleSwitch.isChecked = true
        }
    }
}
