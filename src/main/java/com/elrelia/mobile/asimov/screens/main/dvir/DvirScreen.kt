/*
 * Runs the DVIR form screen: parses a DvirUiModel from the configurator's dvirUi JSON, or from the
 * dvirUi.json asset when that is blank, and hands it to a cached DvirView. The view calls back
 * into checkSubmitReady to toggle the submit button, and into onSubmitClicked, which turns the
 * items into a DvirSubmitForm, saves it through persistence and navigates back.
 */
package com.elrelia.mobile.asimov.screens.main.dvir

import android.content.Context

import com.google.gson.Gson
import com.elrelia.mobile.asimov.activities.MainActivity
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.database.Persistence
import com.elrelia.mobile.asimov.enums.ScreensType
import com.elrelia.mobile.asimov.interfaces.simpleInterfaces.SimpleTopToolBarListener
import com.elrelia.mobile.asimov.screens.GRBaseScreen
import com.elrelia.mobile.asimov.screens.ScreenDependencyFactory
import com.elrelia.mobile.asimov.screens.main.dvir.model.DvirSubmitForm
import com.elrelia.mobile.asimov.screens.main.dvir.model.DvirSubmitFormElement
import com.elrelia.mobile.asimov.screens.main.dvir.network.response.DvirUiElement
import com.elrelia.mobile.asimov.screens.main.dvir.network.response.DvirUiModel
import com.elrelia.mobile.asimov.screens.main.dvir.ui.DvirView
import com.elrelia.mobile.asimov.utilities.hideSoftKeyboard
import com.elrelia.mobile.asimov.utilities.launchInMillis
import com.elrelia.mobile.asimov.utilities.SystemUtils
import com.newrelic.agent.android.instrumentation.Instrumented

import io.realm.RealmList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

@Instrumented
class DvirScreen(private val screenDependencyFactory: ScreenDependencyFactory) : GRBaseScreen<DvirView, MainActivity>() {


    /**
     * Created by createView and reused afterwards; it is null until then, hence the safe calls.
     */
    private var view: DvirView? = null
    private val configurator: Configurator = screenDependencyFactory.configurator
    private val persistence: Persistence = screenDependencyFactory.gePersistenceManager()
    /**
     * Parsed during construction, so it must stay declared after configurator; the cached view and
     * every submitted form read this same instance.
     */
    private val uiModel = createFormModel()

    override fun createView(context: Context): DvirView {
        if (view == null) {
            view = DvirView(context, uiModel)
        }
        return view!!
    }

    /**
     * The !! throws if the configurator has no dvirUi entry at all; only a blank value falls back
     * to the bundled asset.
     */
    private fun createFormModel(): DvirUiModel = Gson().fromJson(
            configurator.getString("dvirUi")!!.ifBlank { null } ?: getDefaultDvirUi()
            , DvirUiModel::class.java)

    private fun getDefaultDvirUi() = SystemUtils.readToStringFromAssetFolder("dvirUi.json")

    /**
     * Two passes: any mandatory item with nothing selected disables submit. Otherwise one
     * selection or one non-blank text input anywhere enables it, so empty items plus an
     * inputSingleLine value "x" still enable it.
     */
    fun checkSubmitReady(dvirModelItems: List<DvirUiElement>) {
        dvirModelItems.forEach {
            if (it.isMandatory && it.selected.isEmpty()) {
                view?.disableSubmit()
                return
            }
        }

        dvirModelItems.forEach {
            if (it.selected.isNotEmpty()) {
                view?.enableSubmit()
                return
            }
            //check if one of the input pass:
            it.options.forEach { optionEls ->
                if (optionEls.optionType.equals("inputMultiLine") ||
                        optionEls.optionType.equals("inputSingleLine")) {

                    if (optionEls.value.isNotBlank()) {
                        view?.enableSubmit()
                        return
                    }
                }
            }
        }

        view?.disableSubmit()
    }

    override fun getClassTag(): String {
        return CLASS_TAG
    }

    /**
     * Always reports the back press as handled, even when no hosting activity is attached.
     */
    override fun handleBack(): Boolean {
        view?.hideSoftKeyboard()
        hostingActivity?.goBack()
        return true
    }

    override fun onActivityDestroy() {
        view?.onActivityDestroyed()
    }

    fun onCancelClicked() {
        handleBack()
    }

    override fun onResume(context: Context) {
        super.onResume(context)
        // Re-registered on every resume so the toolbar back arrow goes through the same handleBack
        // path as the system back key.
        hostingActivity?.updateToolBarsByScreen(ScreensType.DVIR, object : SimpleTopToolBarListener() {
            override fun onBackArrowPressed() {
                handleBack()
            }
        })
    }

    /**
     * Hides the keyboard first, then builds and saves the form inside the block passed to
     * launchInMillis on a Main-dispatcher scope.
     */
    fun onSubmitClicked(data: List<DvirUiElement>) {
        view?.hideSoftKeyboard()
        launchInMillis(CoroutineScope(Dispatchers.Main), 150) {
            val submitFormElements = RealmList<DvirSubmitFormElement>()
            data.forEach {
                //add custom input to selected list
                it.options.forEach { optionEl ->
                    if (optionEl.optionType == "inputSingleLine" ||
                            optionEl.optionType == "inputMultiLine") {
                        if (optionEl.value.isNotBlank()) {
                            // Mutates the caller's items: typed text becomes an extra selected
                            // entry, so the submitted element holds both the chosen options and
                            // the free text.
                            it.selected.add(optionEl.value)
                        }
                    }
                }
                DvirSubmitFormElement().let { element ->
                    element.key = it.key
                    element.selected = RealmList<String>().apply { addAll(it.selected) }
                    submitFormElements.add(element)
                }
            }

            DvirSubmitForm().let {
                it.id = screenDependencyFactory.generateGuid()
                it.formVersionId = uiModel.formVersionId
                it.formTypeId = uiModel.formTypeId
                it.mobileDeviceId = configurator.getInteger("mobileDeviceInternalId")
                it.elements = submitFormElements
                it.submitTime = screenDependencyFactory.systemCurrentTimeMillis
                // The template's validity window is stored with the form so
                // DvirSubmitForm.isFormValid can later judge the form on its own.
                it.validFormTimeInMinutes = uiModel.formTemplate.validTimeInMinutes
                persistence.saveNextDvirForm(it)
            }
            handleBack()
        }
    }

    companion object {
        @JvmField
        var CLASS_TAG: String = DvirScreen::class.java.name
    }
}
