/*
 * Runs a bottom navigation bar of five BottomToolbarButtonsContainer buttons with a "wave" view
 * that slides under whichever one is current. A tap first goes through SingleTapOnClickListener to
 * the BottomToolBarListener, and the bar changes its look only if that callback returns true. The
 * change goes through handleButtonPressedUi, which records selectedSpace, lifts the chosen button,
 * lowers the other four and moves the wave. Each onLayout pass re-reads every button's window
 * position into arrays the getters hand out, and re-places the wave by driver type. The listener
 * must be set and setUserInfo called before the settings and live-map buttons react to taps.
 */
package com.elrelia.mobile.asimov.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo
import com.elrelia.mobile.asimov.databinding.BottomToolBarBBinding
import com.elrelia.mobile.asimov.enums.BottomToolBarSpaces
import com.elrelia.mobile.asimov.interfaces.BottomToolBarListener
import com.elrelia.mobile.asimov.interfaces.IBottomToolBar
import com.elrelia.mobile.asimov.utilities.SingleTapOnClickListener

class BottomToolBarB @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), IBottomToolBar {

    private val binding: BottomToolBarBBinding = BottomToolBarBBinding.inflate(LayoutInflater.from(context), this, true).also {
    }
    /**
     * Window [x, y] of each button, refilled on every layout pass. The getters return these same
     * arrays, so a caller holding one sees later updates, and all values are zero before the first
     * layout.
     */
    private val dashBoardPosition = IntArray(2)
    private val settingsPosition = IntArray(2)
    private val tripHistoryPosition = IntArray(2)
    private val notificationsPosition = IntArray(2)
    private val liveFleetPosition = IntArray(2)

    /**
     * setupByUserType only forwards to this manager; the view itself stores nothing from that
     * call.
     */
    private val bottomNavigationManager = BottomNavigationManager(this)

    private var listener: BottomToolBarListener? = null
    /**
     * Space last shown as selected, null until the first accepted tap or resetToSpace. It
     * suppresses repeat selection and tells onLayout where to put the wave for ordinary drivers.
     */
    private var selectedSpace: BottomToolBarSpaces? = null
    private var toolbarTop = 0
    private var driverInfo: DriverInfo? = null

    private val dal: Dal = Dal.getInstance()
    init {
        setupItemClickListeners()
    }

    /**
     * Centers the wave under the button. For example, container.x = 200, width = 120 and wave
     * width = 40 give 200 + 60 - 20 = 240, with integer halves truncated. Widths are zero before
     * layout, which is why onLayout calls this again. The animator starts by itself on the next
     * frame, and a later call retargets the translation.
     */
    private fun animateWave(container: BottomToolbarButtonsContainer) {
        // Animate the wave to slide under the button
        binding.btbWave.animate()
            .translationX(container.x + container.width / 2 - binding.btbWave.width / 2)
            .setDuration(80)
    }

    private fun handleButtonPressedUi(space: BottomToolBarSpaces) {
        // The listener callback has already run before this check, so re-tapping the current
        // button still notifies the listener, but the UI work is skipped.
        if (selectedSpace == space) return

        selectedSpace = space
        // Each update method selects exactly one button and deselects the other four, so only one
        // button is lifted at a time.
        when (space) {
            BottomToolBarSpaces.Dashboard -> updateDashboardButtonPressed()
            BottomToolBarSpaces.Settings -> updateSettingsButtonPressed()
            BottomToolBarSpaces.TripHistory -> updateTripHistoryButtonPressed()
            BottomToolBarSpaces.LiveFleet -> updateLiveFleetButtonPressed()
            BottomToolBarSpaces.ScoreBoard -> updateScoreboardButtonPressed()
            BottomToolBarSpaces.Notifications -> updateNotificationButtonPressed()
        }
    }


    /**
     * Every handler asks the listener first and moves the UI only on a true result, so the
     * listener can refuse a navigation. With no listener set, taps do nothing.
     */
    private fun setupItemClickListeners() {
        binding.dashboardBtn.setOnClickListener(object : SingleTapOnClickListener() {
            override fun onSingleClick(view: View) {
                listener?.takeIf { it.onDashboardScreenPressed() }?.let {
                    handleButtonPressedUi(BottomToolBarSpaces.Dashboard)
                }
            }
        })

        binding.settingsBtn.setOnClickListener(object : SingleTapOnClickListener() {
            override fun onSingleClick(view: View) {
                // Taps are ignored until setUserInfo has stored driverInfo; the `!!` below cannot
                // throw because this takeIf has just checked the field. Virtual drivers get
                // onDowSettingsPressed, and all others get onSettingsPressed.
                listener?.takeIf { driverInfo != null }?.let {
                    if (driverInfo!!.isVirtualDriver()) {
                        if (it.onDowSettingsPressed()) {
                            handleButtonPressedUi(BottomToolBarSpaces.Settings)
                        }
                    } else if (it.onSettingsPressed()) {
                        handleButtonPressedUi(BottomToolBarSpaces.Settings)
                    }
                }
            }
        })

        binding.tripHistoryBtn.setOnClickListener(object : SingleTapOnClickListener() {
            override fun onSingleClick(view: View) {
                listener?.takeIf { it.onTripHistoryPressed() }?.let {
                    handleButtonPressedUi(BottomToolBarSpaces.TripHistory)
                }
            }
        })

        binding.liveMapBtn.setOnClickListener(object : SingleTapOnClickListener() {
            override fun onSingleClick(view: View) {
                // The same split as settings: virtual drivers call onLocationMapPressed, others
                // onLiveFleetPressed, and both paths mark LiveFleet as selected.
                listener?.takeIf { driverInfo != null }?.let {
                    if (driverInfo!!.isVirtualDriver()) {
                        if (it.onLocationMapPressed()) {
                            handleButtonPressedUi(BottomToolBarSpaces.LiveFleet)
                        }
                    } else if (it.onLiveFleetPressed()) {
                        handleButtonPressedUi(BottomToolBarSpaces.LiveFleet)
                    }
                }
            }
        })

        binding.notificationsBtn.setOnClickListener(object : SingleTapOnClickListener() {
            override fun onSingleClick(view: View) {
                listener?.takeIf { it.onNotificationPressed() }?.let {
                    handleButtonPressedUi(BottomToolBarSpaces.Notifications)
                }
            }
        })
    }

    /**
     * The wave is sent first; select and deselect only start their own animations, so all of them
     * run at the same time.
     */
    private fun updateDashboardButtonPressed() {
        val currentButton = binding.dashboardBtn
        animateWave(currentButton)
        binding.settingsBtn.deselect()
        binding.tripHistoryBtn.deselect()
        binding.liveMapBtn.deselect()
        binding.notificationsBtn.deselect()
        binding.dashboardBtn.select()
    }

    private fun updateLiveFleetButtonPressed() {
        val currentButton = binding.liveMapBtn
        animateWave(currentButton)
        binding.settingsBtn.deselect()
        binding.tripHistoryBtn.deselect()
        binding.liveMapBtn.select()
        binding.notificationsBtn.deselect()
        binding.dashboardBtn.deselect()


    }


    private fun updateNotificationButtonPressed() {
        val currentButton = binding.notificationsBtn
        animateWave(currentButton)
        binding.settingsBtn.deselect()
        binding.tripHistoryBtn.deselect()
        binding.liveMapBtn.deselect()
        binding.notificationsBtn.select()
        binding.dashboardBtn.deselect()
    }

    private fun updateScoreboardButtonPressed() {
    }

    private fun updateSettingsButtonPressed() {
        val currentButton = binding.settingsBtn
        animateWave(currentButton)
        binding.settingsBtn.select()
        binding.tripHistoryBtn.deselect()
        binding.liveMapBtn.deselect()
        binding.notificationsBtn.deselect()
        binding.dashboardBtn.deselect()
    }

    private fun updateTripHistoryButtonPressed() {
        val currentButton = binding.tripHistoryBtn
        animateWave(currentButton)
        binding.settingsBtn.deselect()
        binding.tripHistoryBtn.select()
        binding.liveMapBtn.deselect()
        binding.notificationsBtn.deselect()
        binding.dashboardBtn.deselect()
    }


    /**
     * Icon views and live position arrays are exposed through IBottomToolBar so other code can
     * locate a specific button on screen.
     */
    override fun getDashBoardImageView(): ImageView = binding.dashboardBtn.getImageView()

    override fun getDashBoardPosition(): IntArray = dashBoardPosition

    override fun getLiveFleetImageView(): ImageView = binding.liveMapBtn.getImageView()

    override fun getLivefleetPosition(): IntArray = liveFleetPosition

    override fun getNotificationsImageView(): ImageView = binding.notificationsBtn.getImageView()

    override fun getNotificationsPosition(): IntArray = notificationsPosition

    override fun getScoreBoardImageView(): ImageView? = null
    override fun getScoreBoardPosition(): IntArray = IntArray(0)

    override fun getSettingsImageView(): ImageView = binding.settingsBtn.getImageView()

    override fun getSettingsPosition(): IntArray = settingsPosition

    override fun getTripHistoryImageView(): ImageView = binding.tripHistoryBtn.getImageView()

    override fun getTripHistoryPosition(): IntArray = tripHistoryPosition


    /**
     * GONE takes the buttons out of the LinearLayout, so the space is shared out again and the
     * next onLayout refreshes positions and the wave; selectedSpace is left unchanged.
     */
    override fun hideAll() {
        binding.dashboardBtn.visibility = View.GONE
        binding.tripHistoryBtn.visibility = View.GONE
        binding.liveMapBtn.visibility = View.GONE
        binding.notificationsBtn.visibility = View.GONE
        binding.settingsBtn.visibility = View.GONE
    }

    override fun hideCradleDotOnSettings() {
        binding.settingsBtn.hideDotIndicator()
    }

    /**
     * The critical-conditions dot and the notification badge are the same view, so hiding either
     * one clears what the other showed.
     */
    override fun hideCriticalConditionsDotOnNotifications() {
        binding.notificationsBtn.hideDotIndicator()
    }

    override fun hideDashboard() {
        binding.dashboardBtn.visibility = View.GONE
    }

    override fun hideLiveFleet() {
        binding.liveMapBtn.visibility = View.GONE
    }


    override fun hideNotificationBadge() {
        binding.notificationsBtn.hideDotIndicator()
    }

    override fun hideNotifications() {
        binding.notificationsBtn.visibility = View.GONE
    }


    override fun hideScoreBoard() {
    }

    override fun hideSettings() {
        binding.settingsBtn.visibility = View.GONE
    }


    override fun hideTripHistory() {
        binding.tripHistoryBtn.visibility = View.GONE
    }

    /**
     * Runs after every layout, for example when a button is shown or hidden, so the position
     * arrays and the wave follow the buttons' new places.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // getLocationInWindow writes into the arrays in place, which keeps the references returned
        // by the getters valid.
        binding.dashboardBtn.getLocationInWindow(dashBoardPosition)
        binding.settingsBtn.getLocationInWindow(settingsPosition)
        binding.tripHistoryBtn.getLocationInWindow(tripHistoryPosition)
        binding.notificationsBtn.getLocationInWindow(notificationsPosition)
        binding.liveMapBtn.getLocationInWindow(liveFleetPosition)
        toolbarTop = right

        // The driver type here comes from Dal, not from the field set by setUserInfo.
        // Quick-locator drivers get the wave under notifications when silentModeAddon is on, and
        // under live map otherwise. Virtual drivers get it under settings only when the addon is
        // on, and otherwise it stays put. Neither branch consults selectedSpace.
        if (dal.getDriverInfo()?.isQuickLocator() == true) {
            val isSilentModeAddonActivated =
                Configurator.get().getBoolean("silentModeAddon")
            if (isSilentModeAddonActivated) {
                animateWave(binding.notificationsBtn)
            } else {
                animateWave(binding.liveMapBtn)
            }
        } else if (dal.getDriverInfo()?.isVirtualDriver == true) {
            val isSilentModeAddonActivated =
                Configurator.get().getBoolean("silentModeAddon")
            if (isSilentModeAddonActivated) {
                animateWave(binding.settingsBtn)
            }
        } else {
            // For other drivers the wave follows the last selection; null (nothing picked yet)
            // leaves the wave where it is.
            when (selectedSpace) {
                BottomToolBarSpaces.Dashboard -> animateWave(binding.dashboardBtn)
                BottomToolBarSpaces.TripHistory -> animateWave(binding.tripHistoryBtn)
                BottomToolBarSpaces.Settings -> animateWave(binding.settingsBtn)
                BottomToolBarSpaces.Notifications -> animateWave(binding.notificationsBtn)
                BottomToolBarSpaces.LiveFleet -> animateWave(binding.liveMapBtn)
                else -> {}
            }
        }
    }

    /**
     * Selects a space without calling the listener, so code can sync the bar to a screen opened
     * some other way; it does nothing if that space is already selected.
     */
    override fun resetToSpace(space: BottomToolBarSpaces) {
        handleButtonPressedUi(space)
    }

    override fun setOnNavigationItemSelectedListener(listener: BottomToolBarListener?) {
        this.listener = listener
    }

    /**
     * Only stored; it decides which listener callbacks the settings and live-map taps use.
     */
    override fun setUserInfo(driverInfo: DriverInfo) {
        this.driverInfo = driverInfo
    }

    override fun setupByUserType(driverInfo: DriverInfo) {
        this.bottomNavigationManager.setupAccordingToDriverInfo(driverInfo)
    }


    /**
     * Showing buttons changes the layout, and the next onLayout puts the positions and wave back
     * in line.
     */
    override fun showAll() {
        binding.dashboardBtn.visibility = View.VISIBLE
        binding.tripHistoryBtn.visibility = View.VISIBLE
        binding.liveMapBtn.visibility = View.VISIBLE
        binding.notificationsBtn.visibility = View.VISIBLE
        binding.settingsBtn.visibility = View.VISIBLE
    }

    override fun showCradleDotOnSettings() {
       binding.settingsBtn.showDotIndicator()
    }

    override fun showCriticalConditionsDotOnNotifications() {
        binding.notificationsBtn.showDotIndicator()
    }

    override fun showDashboard() {
        binding.dashboardBtn.visibility = View.VISIBLE
    }

    override fun showLiveFleet() {
        binding.liveMapBtn.visibility = View.VISIBLE
    }


    /**
     * Shows the same dot used for critical conditions.
     */
    override fun showNotificationBadge() {
        binding.notificationsBtn.showDotIndicator()
    }

    override fun showNotifications() {
        binding.notificationsBtn.visibility = View.VISIBLE
    }


    override fun showScoreBoard() {
    }

    override fun showSettings() {
        binding.settingsBtn.visibility = View.VISIBLE
    }


    override fun showTripHistory() {
        binding.tripHistoryBtn.visibility = View.VISIBLE
    }

    /**
     * The dot carries no number: 3 shows it, while 0 or any negative value hides it.
     */
    override fun updateBadgeCounter(counter: Int) {
        if (counter > 0) showNotificationBadge() else hideNotificationBadge()
    }

}
