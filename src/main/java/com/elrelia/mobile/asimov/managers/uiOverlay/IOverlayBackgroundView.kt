package com.elrelia.mobile.asimov.managers.uiOverlay

/**
 * Host of the overlay. DraggableBackgroundSafetyEventUi calls onViewDisappeared once it has slid
 * out and is GONE.
 */
interface IOverlayBackgroundView  {

    /**
     * Update the overlay's position on the screen.
     *
     * @param x New x-coordinate.
     * @param y New y-coordinate.
     */
    fun updateOverlayPosition(x: Int? = null, y: Int? = null)

    /**
     * Retrieve the current position of the overlay.
     *
     * @return A Pair representing (x, y).
     */
    fun getOverlayPosition(): Pair<Int, Int>

    /**
     * Callback triggered when safety event ui disappeared
     */

    fun onViewDisappeared(view: DraggableBackgroundSafetyEventUi)


}
