/*
 * Presents the safe-journey questionnaire and turns the driver's answers into an approved or
 * declined next trip. The view reports the current items to checkSubmitReady, which enables submit
 * only when every mandatory item has at least one selection. onSubmitClicked looks for any
 * selected decline option, saves the result through Persistence, and shows the matching popup
 * using the factory's alert dialog helper. Back, cancel and the toolbar back arrow all navigate
 * back through the hosting activity.
 */
package com.elrelia.mobile.asimov.screens.main

import android.content.Context
import com.elrelia.mobile.asimov.activities.MainActivity
import com.elrelia.mobile.asimov.database.Persistence
import com.elrelia.mobile.asimov.enums.ScreensType
import com.elrelia.mobile.asimov.interfaces.simpleInterfaces.SimpleTopToolBarListener
import com.elrelia.mobile.asimov.screens.GRBaseScreen
import com.elrelia.mobile.asimov.screens.ScreenDependencyFactory
import com.elrelia.mobile.asimov.views.main.safeJourney.SafeJourneyView
import com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModelItem

/**********************************
 * description : safe journey screen
 *********************************/
class SafeJourneyScreen constructor(private val screenDependencyFactory: ScreenDependencyFactory) : GRBaseScreen<SafeJourneyView, MainActivity>() {

    companion object {
        @JvmField
        var CLASS_TAG: String = SafeJourneyScreen::class.java.name
    }

    private var view: SafeJourneyView? = null
    /**
     * Taken from the factory once, when the screen is constructed.
     */
    private val persistence: Persistence = screenDependencyFactory.gePersistenceManager()

    override fun createView(context: Context): SafeJourneyView {
        // The view is created on the first call and reused after that.
        return view ?: SafeJourneyView(context).also { view = it }
    }


    /**
     * An empty list, or one with no mandatory items, enables submit. For example, a mandatory item
     * with userSelectionIndexes [] disables it, while optional items with no selection do not.
     */
    fun checkSubmitReady(safeJourneyModelItems: List<SafeJourneyModelItem>) {
        var enableSubmit = true
        for (safeJourneyModelItem: SafeJourneyModelItem in safeJourneyModelItems) {

            if (safeJourneyModelItem.isMandatory) {
                if (safeJourneyModelItem.userSelectionIndexes.size == 0 ) {
                    enableSubmit = false
                    // One unanswered mandatory item is enough, so the rest of the list is skipped.
                    break
                }
            }
        }
        if (enableSubmit) {
            view?.enableSubmit()
        } else {
            view?.disableSubmit()
        }
    }

    override fun getClassTag(): String = CLASS_TAG

    override fun handleBack(): Boolean {
        hostingActivity?.goBack()
        return true
    }

    override fun onActivityDestroy() {
        view?.onActivityDestroy()
    }

    /**
     * Cancel behaves exactly like back and discards the answers without saving anything.
     */
    fun onCancelClicked() {
        handleBack()
    }

    override fun onResume(context: Context) {
        super.onResume(context)

        hostingActivity?.updateToolBarsByScreen(
            ScreensType.SafeJourney,
            object : SimpleTopToolBarListener() {

                override fun onBackArrowPressed() {
                    handleBack()
                }
            }
        )
    }

    override fun onShow(context: Context) {
        super.onShow(context)
    }

    fun onSubmitClicked(safeJourneyModelItems: List<SafeJourneyModelItem>) {
        var declined = false

        // The labeled break stops the whole scan at the first selected decline option. For
        // example, selections [0, 2] with declineOptionsIndexes [2] mark the trip declined.
        outer@ for (safeJourneyModelItem: SafeJourneyModelItem in safeJourneyModelItems) {
            val selected = safeJourneyModelItem.userSelectionIndexes
            val declineIndexes = safeJourneyModelItem.declineOptionsIndexes

            if (selected.isNotEmpty()) { // only if driver did actually select option for item
                // check if driver selected 'decline' option
                for (i: Int in selected) {
                    if (declineIndexes.contains(i)) {
                        declined = true
                        break@outer
                    }
                }
            }
        }

        // Exactly one outcome is saved per submit, and every submit that finds no decline counts
        // as approved.
        if (declined) {
            persistence.saveNextTripDeclined()
            view?.showDeclinedPopup(screenDependencyFactory.alertDialogHelper)
        } else {
            persistence.saveNextTripApproved()
            view?.showApprovedPopup(screenDependencyFactory.alertDialogHelper)
        }
    }
}
