/*
 * Shows driving safety events as draggable overlay windows drawn over other apps while this app is
 * in the background and a trip is active. onBackground runs onOverlayNeededCheck, which applies
 * its gates and then, if the persisted state is On, registers this object with helper.dal for
 * DrivingEvent updates. Each update is filtered again, bound to the helper's event view and
 * appended to eventQueue; only the queue head is attached to the WindowManager, and
 * onViewDisappeared removes it and shows the next. requestNewState persists On or Off and routes
 * any permission request through the rationale dialog and permissionResultCallback. init must run
 * before any other call, because helper and windowManager are lateinit.
 */
package com.elrelia.mobile.asimov.managers.uiOverlay

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.PixelFormat
import android.view.MotionEvent
import android.view.WindowManager
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface
import com.elrelia.mobile.asimov.analytics.AnalyticsAgent
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.eventDistribution.CategoryEventsCount
import com.elrelia.mobile.asimov.dialogs.AlertDialogHelper
import com.elrelia.mobile.asimov.events.DrivingEvent
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType
import com.elrelia.mobile.asimov.runTimePermissions.PermissionRequestListener
import com.elrelia.mobile.asimov.utilities.TAG
import com.elrelia.mobile.asimov.utilities.dismissIfShown
import kotlin.random.Random
import kotlin.random.nextInt

object UiOverlayManager : DalUpdatableInterface, IOverlayBackgroundView {

    /**
     * Assigned only in init; touching it or helper earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var windowManager: WindowManager
    private lateinit var helper: UiOverlayManagerHelper

    private var eventRawX = 0F
    /**
     * eventRawY and layoutParamsY are drag anchors: the raw touch y and the window y captured at
     * ACTION_DOWN, from which every later move recomputes the window position.
     */
    private var eventRawY = 0F
    private var layoutParamsY = 0
    private var layoutParamsX = 0

    /**
     * Set by preformPermissionRequest and invoked with the outcome, either from
     * permissionResultCallback or from the rationale dialog's negative button; onDestroy and
     * onActivityDestroyed drop it.
     */
    private var permissionsRequestCallerCallback: ((granted: Boolean) -> Unit)? = null

    private var manualInstructionsDialog: Dialog? = null

    @SuppressLint("StaticFieldLeak")
    private var permissionRequestDialogBundle: AlertDialogHelper.NewUiTwoButtonDialogBundle? = null

    /**
     * The state to persist once permission is granted; if it is null by then, Off is persisted
     * instead.
     */
    private var requestedNewState: UiOverlayState? = null


    /**
     * Passed to helper.requestPermission. On a grant it persists the pending state and reports
     * true. On a plain denial it only reports false. On a permanent denial it first shows a
     * manual-instructions dialog, whose button dismisses that dialog, and then reports false.
     */
    private val permissionResultCallback = object : PermissionRequestListener {
        override fun onPermissionsRequestResult(permission: String?, granted: Boolean, permanentlyDenied: Boolean?) {

            if (granted) {
                helper.persistNewState(
                    requestedNewState?.ordinal ?: UiOverlayState.Off.ordinal
                )
                requestedNewState = null
                permissionsRequestCallerCallback?.invoke(true)
            } else {

                if (permanentlyDenied == true) {
                    // The button lambda dismisses through the field, so the field must hold the
                    // dialog before the user can tap it.
                    manualInstructionsDialog = helper.getManualInstructionsDialog {
                        manualInstructionsDialog?.dismiss()
                    }
                    manualInstructionsDialog?.show()

                    permissionsRequestCallerCallback?.invoke(false)
                } else {
                    permissionsRequestCallerCallback?.invoke(false)
                }

            }
        }
    }


    @JvmOverloads
    fun requestNewState(
        newState: UiOverlayState,
        callback: ((success: Boolean) -> Unit)?,
        immediatePermissionRequest: Boolean = false
    ) {

        FeatureLogger.log(
            FeatureLoggerType.UiOverlay,
            TAG, "requestNewState: $newState with device permission granted: ${helper.isPermissionGranted}",
            FeatureLogger.FILE_ONLY
        )

        when (newState) {
            UiOverlayState.Off -> {
                // Detaches shown views and empties the queue, so no event stays on screen once the
                // overlay is turned off.
                removeAllOverlayViews()
                helper.persistNewState(UiOverlayState.Off.ordinal)
                removeBackgroundNotification()
                callback?.invoke(true)
            }

            UiOverlayState.On -> {

                if (!helper.isPermissionGranted) {
                    if (!immediatePermissionRequest) {
                        preformPermissionRequest(
                            newState = newState,
                            permissionsRequestCallerCallback = callback
                        )
                    } else {
                        // The stored state becomes On even though drawing is still not allowed;
                        // later checks then show the notification instead of overlays.
                        helper.persistNewState(UiOverlayState.On.ordinal)
                        callback?.invoke(false)
                    }
                    return
                }

                helper.persistNewState(UiOverlayState.On.ordinal)
                AnalyticsAgent.getInstance().reportUserProperty(
                    "Overlay_toggle",
                    "On"
                )
                callback?.invoke(true)

            }
        }

    }


    fun init(
        helper: UiOverlayManagerHelper
    ) {
        this.helper = helper

        // The window service is taken from the helper's context; every addView, updateViewLayout
        // and removeView below goes through it.
        windowManager = helper.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }

    /**
     * A null x or y leaves that axis of the shared layout params unchanged. Only the queue head
     * can be attached, so only it is re-laid out, and only if it currently has a parent.
     */
    override fun updateOverlayPosition(x: Int?, y: Int?) {
        x?.let {
            windowManagerLayoutParams.x = it
        }
        y?.let {
            windowManagerLayoutParams.y = it
        }

        val view = eventQueue.firstOrNull()

        if (view != null && view.parent != null) {
            windowManager.updateViewLayout(view, windowManagerLayoutParams)
        }
    }

    /**
     * Asks the DAL to deliver update on the UI thread, which the WindowManager view calls made
     * from update require.
     */
    override fun returnCallbackMethod(): DalCallbackReturnMethod {
        return DalCallbackReturnMethod.UiThread
    }

    /**
     * Only DrivingEvent is handled and other types are ignored. Role, silent mode, blind profile,
     * permission and passenger duty mode are checked in that order, and any failing check drops
     * the event. A missing permission also clears any shown views and posts the notification.
     */
    override fun update(ddte: DalDataTypeEnum?, o: Any?) {

        when (ddte) {
            DalDataTypeEnum.DrivingEvent -> {

                if (!isUserRolePermittingUiOverlay()) {
                        FeatureLogger.log(
                            FeatureLoggerType.UiOverlay,
                            TAG,
                            "update: User role does not permit UI overlay. Ignoring driving event.",
                            FeatureLogger.FILE_ONLY
                        )
                    return
                }

                if (helper.isInSilentMode) {
                    FeatureLogger.log(
                        FeatureLoggerType.UiOverlay,
                        TAG, "Dal update: Silent mode active, not showing overlay",
                        FeatureLogger.FILE_ONLY
                    )
                    return
                }

                if (helper.isBlindProfile) {
                    FeatureLogger.log(
                        FeatureLoggerType.UiOverlay,
                        TAG, "Dal update: Blind profile active, not showing overlay",
                        FeatureLogger.FILE_ONLY
                    )
                    return
                }

                if (!helper.isPermissionGranted) {
                    removeAllOverlayViews()
                    helper.showNotification()

                    FeatureLogger.log(
                        FeatureLoggerType.UiOverlay,
                        TAG, "Dal update: Permission is not granted, not showing overlay",
                        FeatureLogger.FILE_ONLY
                    )
                    return
                }

                if (helper.isDutyModeStatePassenger) {
                    FeatureLogger.log(
                        FeatureLoggerType.UiOverlay,
                        TAG, "Dal update: In passenger duty mode, not showing overlay",
                        FeatureLogger.FILE_ONLY
                    )
                    return
                }

                // Requires the payload to be a DrivingEvent; any other value, null included,
                // throws ClassCastException here.
                val event = o as DrivingEvent
                onSafetyEvent(event)
            }

            else -> {}
        }
    }

    /**
     * FIFO queue of event views. The first element is the only one that may be attached to the
     * WindowManager; the rest wait for it to disappear.
     */
    private val eventQueue = ArrayList<DraggableBackgroundSafetyEventUi>()

    /**
     * A single params object is shared by every event view, so its x and y carry the current
     * overlay position. TYPE_APPLICATION_OVERLAY needs the draw-over-other-apps permission, and
     * FLAG_NOT_FOCUSABLE leaves key input with the app underneath.
     */
    private val windowManagerLayoutParams = WindowManager.LayoutParams(
        WindowManager.LayoutParams.WRAP_CONTENT, // width
        WindowManager.LayoutParams.WRAP_CONTENT, // height
        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, // type
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, // flags
        PixelFormat.TRANSLUCENT // format
    )


    private fun addEventViewToQueue(safetyEventView: DraggableBackgroundSafetyEventUi) {

        eventQueue.add(safetyEventView)
        FeatureLogger.log(
            FeatureLoggerType.UiOverlay,
            TAG,
            "addEventViewToQueue: New event added to queue. Size of queue: ${eventQueue.size}",
            FeatureLogger.FILE_ONLY
        )

        // A size of 1 means the queue was empty and nothing is showing, so this view is shown now.
        // Otherwise it waits until onViewDisappeared advances the queue.
        if (eventQueue.size == 1) {
            showNextEventInQueue()
        }
    }

    private fun onSafetyEvent(
        event: DrivingEvent
    ) {
        val categoryEvent = helper.convertDrivingEventToCategoryEvent(event)
        addEventViewToQueue(
            safetyEventView = helper.draggableBackgroundSafetyEventUi.apply {
                bind(
                    content = categoryEvent,
                    parentClass = this@UiOverlayManager
                )
            }
        )
    }

    private fun removeAllOverlayViews() {

        // removeOverlayUi detaches only views that are attached; the clear that follows also drops
        // queued views that were never shown.
        eventQueue.forEach {

            removeOverlayUi(it)
        }
        eventQueue.clear()
    }

    /**
     * A null or unattached view is skipped. Any exception from removeView is logged and swallowed,
     * so teardown continues for the rest of the queue.
     */
    private fun removeOverlayUi(overlayUi: DraggableBackgroundSafetyEventUi? = null) {
        try {
            if (overlayUi?.parent != null) {
                windowManager.removeView(overlayUi)
                FeatureLogger.log(
                    FeatureLoggerType.UiOverlay,
                    TAG,
                    "removeOverlayUi: Removed view from WindowManager: $overlayUi",
                    FeatureLogger.FILE_ONLY
                )
            }
        } catch (e: Exception) {
            FeatureLogger.log(
                FeatureLoggerType.UiOverlay,
                TAG,
                "removeOverlayUi: Failed to remove view: ${e.message}",
                FeatureLogger.FILE_ONLY
            )
        }
    }

    fun isFeatureEnabled(): Boolean {
        return helper.isAddonEnabled
    }


    @SuppressLint("ClickableViewAccessibility")
    private fun showNextEventInQueue() {
        if (eventQueue.isEmpty()) {
            FeatureLogger.log(
                FeatureLoggerType.UiOverlay,
                TAG, "showNextEventInQueue: Queue is empty",
                FeatureLogger.FILE_ONLY
            )
            return
        }

        val nextView = eventQueue.first()

        // The head can already be attached, for example after updateOverlayPosition or a repeated
        // call. Adding an attached view again would make WindowManager.addView throw, so it is
        // skipped.
        if (nextView.parent != null) {
            FeatureLogger.log(
                FeatureLoggerType.UiOverlay,
                TAG, "showNextEventInQueue: View is already added to WindowManager. Skipping.",
                FeatureLogger.FILE_ONLY
            )
            return
        }

        // Every newly shown view starts at the persisted position, replacing whatever x and y the
        // previous view left in the shared params.
        val (startX, startY) = helper.displayPosition
        windowManagerLayoutParams.apply {
            x = startX
            y = startY
        }

        // Local to this view's listener; it makes the move analytics event fire once per drag, not
        // on every ACTION_MOVE.
        var dragHasMoved = false

        // Vertical drag only; the x position is kept as is
        nextView.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    dragHasMoved = false
                    nextView.onDragStarted()
                    layoutParamsY = windowManagerLayoutParams.y
                    eventRawY = event.rawY
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    // Example: pressed at rawY 500 with window y 100, then moved to rawY 560,
                    // gives y = 100 + 60 = 160.
                    val y = layoutParamsY + (event.rawY - eventRawY)


                    windowManagerLayoutParams.y = y.toInt()
                    windowManager.updateViewLayout(nextView, windowManagerLayoutParams)

                    if (dragHasMoved.not()) {
                        dragHasMoved = true
                        AnalyticsAgent.getInstance().reportEvent(
                            "InTrip_OverlayMoveIcon"
                        )
                    }
                    true
                }
                MotionEvent.ACTION_UP -> {
                    // The final y is recomputed from the up event and persisted together with the
                    // unchanged x, so the next shown view opens at the dropped spot.
                    val y = layoutParamsY + (event.rawY - eventRawY)

                    helper.persistDisplayPosition(
                        windowManagerLayoutParams.x,
                        y.toInt()
                    )

                    nextView.onDragEnded()
                    dragHasMoved = false
                    true
                }
                else -> {
                    // Other actions, ACTION_CANCEL included, are not consumed and neither persist
                    // the position nor call onDragEnded.
                    false
                }
            }
        }

        FeatureLogger.log(
            FeatureLoggerType.UiOverlay,
            TAG, "showNextEventInQueue: Adding view to WindowManager $nextView",
            FeatureLogger.FILE_ONLY
        )

        // The view is attached before its timer and show animation start; the timer ending is
        // expected to lead back to onViewDisappeared.
        windowManager.addView(nextView, windowManagerLayoutParams)
        nextView.startEventTimer()
        nextView.showView()
    }

    /**
     * Only views still in the queue are detached and removed. Either way, the new head, if any, is
     * then shown.
     */
    override fun onViewDisappeared(view: DraggableBackgroundSafetyEventUi) {

        FeatureLogger.log(
            FeatureLoggerType.UiOverlay,
            TAG,
            "onViewDisappeared: Event $view disappeared, removing and requesting next event",
            FeatureLogger.FILE_ONLY
        )

        if (eventQueue.contains(view)) {
            removeOverlayUi(view)
            eventQueue.remove(view)
        }

        if (eventQueue.isNotEmpty()) {
            showNextEventInQueue()
        }
    }

    fun onBackground() {
        onOverlayNeededCheck()
    }

    /**
     * Unregistering first stops new events from being queued while existing views and the
     * notification are removed.
     */
    fun onForeground() {
        helper.dal.unregister(this)
        removeAllOverlayViews()
        removeBackgroundNotification()
    }

    /**
     * The gates run in a fixed order: addon, role, silent mode, foreground, permission, blind
     * profile, trip. A missing permission posts the notification. Past all gates, Off unregisters
     * and posts the notification, and On registers for DrivingEvent updates.
     */
    fun onOverlayNeededCheck() {

        if (!isFeatureEnabled()) {
            FeatureLogger.log(
                FeatureLoggerType.UiOverlay,
                TAG,
                "onOverlayNeededCheck: Addon is not enabled",
                FeatureLogger.FILE_ONLY
            )
            return
        }

        if (!isUserRolePermittingUiOverlay()) {
            FeatureLogger.log(
                FeatureLoggerType.UiOverlay,
                TAG,
                "onOverlayNeededCheck: User role does not permit UI overlay",
                FeatureLogger.FILE_ONLY
            )
            return
        }

        if (helper.isInSilentMode) {
            FeatureLogger.log(
                FeatureLoggerType.UiOverlay,
                TAG,
                "onOverlayNeededCheck: Silent mode active",
                FeatureLogger.FILE_ONLY
            )

            return
        }

        if (helper.isAppInForeground) {
            FeatureLogger.log(
                FeatureLoggerType.UiOverlay,
                TAG,
                "onOverlayNeededCheck: App is in foreground",
                FeatureLogger.FILE_ONLY
            )
            return
        }

        if (!helper.isPermissionGranted) {
            FeatureLogger.log(
                FeatureLoggerType.UiOverlay,
                TAG, "onOverlayNeededCheck: Permission is not granted",
                FeatureLogger.FILE_ONLY
            )
            helper.showNotification()
            return
        }

        if (helper.isBlindProfile) {
            FeatureLogger.log(
                FeatureLoggerType.UiOverlay,
                TAG, "onOverlayNeededCheck: Blind profile",
                FeatureLogger.FILE_ONLY
            )
            return
        }

        if (!helper.isTripActive) {
            FeatureLogger.log(
                FeatureLoggerType.UiOverlay,
                TAG, "onOverlayNeededCheck: Trip is not active",
                FeatureLogger.FILE_ONLY
            )
            return
        }

        when (helper.currentState) {
            UiOverlayState.Off -> {
                helper.dal.unregister(this)
                if (helper.isAppInForeground.not()) {
                    helper.showNotification()
                }
            }

            UiOverlayState.On -> {
                helper.dal.registerForUpdates(DalDataTypeEnum.DrivingEvent, this)

                FeatureLogger.log(
                    FeatureLoggerType.UiOverlay,
                    TAG,
                    "onOverlayNeededCheck: Always",
                    FeatureLogger.FILE_ONLY
                )

            }
        }
    }

    /**
     * Removes views and the notification and unregisters, so events arriving after the trip are
     * not shown.
     */
    fun onTripEnd() {
        removeAllOverlayViews()
        removeBackgroundNotification()
        helper.dal.unregister(this)
    }

    fun removeBackgroundNotification() {
        helper.removeNotification()
    }

    override fun getOverlayPosition(): Pair<Int, Int> {
        return windowManagerLayoutParams.x to windowManagerLayoutParams.y
    }

    /**
     * Read through the helper on each access, so it reflects whatever was last persisted.
     */
    val currentState: UiOverlayState get() = helper.currentState

    /**
     * The caller's callback and target state are stored before the rationale dialog opens.
     * Positive destroys the dialog and requests the permission, with the result handled by
     * permissionResultCallback. Negative reports false. If the helper returns no bundle, no dialog
     * is shown.
     */
    fun preformPermissionRequest(
        newState: UiOverlayState,
        permissionsRequestCallerCallback: ((granted: Boolean) -> Unit)?
    ) {
        this.permissionsRequestCallerCallback = permissionsRequestCallerCallback
        this.requestedNewState = newState


        permissionRequestDialogBundle =
            helper.getRequestRationalDialog(
                object : AlertDialogHelper.TwoButtonsDialogClickListener {

                    override fun onPositiveClicked(dialog: Dialog) {
                        permissionRequestDialogBundle?.destroy()
                        helper.requestPermission(
                            listener = permissionResultCallback
                        )
                    }

                    override fun onNegativeClicked(dialog: Dialog) {
                        this@UiOverlayManager.permissionsRequestCallerCallback?.invoke(false)
                        permissionRequestDialogBundle?.destroy()
                    }
                }
            ).apply {
                this?.dialog?.show()
            }
    }


    /**
     * The range 2..3 is inclusive, so randomNumber is 2 or 3. The mock goes through the same queue
     * as real events, and the chosen number is returned to the caller. getMock returning null
     * throws at the !! below.
     */
    fun DEBUG_onsafetyEvent(level: Int): Int {
        // Generate a random number between 2 and 3
        val randomNumber = Random.nextInt(2..3)
        // Build a mock event for the given level with the generated number
        val mock = CategoryEventsCount.getMock(
            level, randomNumber
        )
        val safetyEventUi = helper.draggableBackgroundSafetyEventUi
        safetyEventUi.bind(
            mock!!, this@UiOverlayManager
        )

        addEventViewToQueue(safetyEventUi)
        return randomNumber
    }

    fun isUiOverlayPermissionGranted(): Boolean {
        return helper.isPermissionGranted
    }

    /**
     * Releases the dialogs and the caller callback but keeps requestedNewState, unlike
     * onActivityDestroyed.
     */
    fun onDestroy() {
        permissionRequestDialogBundle?.destroy()
        permissionRequestDialogBundle = null
        manualInstructionsDialog?.dismissIfShown()
        manualInstructionsDialog = null
        permissionsRequestCallerCallback = null
    }

    /**
     * Also clears requestedNewState, so a permission grant arriving later persists Off instead of
     * the earlier request.
     */
    fun onActivityDestroyed() {
        permissionRequestDialogBundle?.destroy()
        permissionRequestDialogBundle = null
        manualInstructionsDialog?.dismissIfShown()
        manualInstructionsDialog = null
        permissionsRequestCallerCallback = null
        requestedNewState = null

    }

    /**
     * Returns false when driver info is missing. Otherwise returns true only when the user is none
     * of the three flagged kinds; for example, isV5User true gives false.
     */
    fun isUserRolePermittingUiOverlay(): Boolean {

        val driverInfo = helper.dal.driverInfo ?: return false
        val isV5User = driverInfo.isV5User
        val isQuickLocation = driverInfo.isQuickLocator
        val isMangerOnly = driverInfo.isManagerOnly

        FeatureLogger.log(
            FeatureLoggerType.UiOverlay,
            TAG,
            "isUserRolePermittingUiOverlay: isV5User: $isV5User, isQuickLocation: $isQuickLocation, isMangerOnly: $isMangerOnly",
            FeatureLogger.FILE_ONLY
        )

        return isV5User.not() && isQuickLocation.not() && isMangerOnly.not()
    }

}
