/*
 * Builds the form screen's view: it inflates a layout holding a list plus cancel and submit
 * buttons, and feeds the form template's elements into a DvirViewAdapter. Each edit in the adapter
 * is passed through checkSubmitReady to the screen, which can then call enableSubmit or
 * disableSubmit. Submit hands the screen the adapter's element list, which the rows have edited in
 * place.
 */
package com.elrelia.mobile.asimov.screens.main.dvir.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.elrelia.mobile.asimov.databinding.DvirViewBinding
import com.elrelia.mobile.asimov.screens.main.dvir.DvirScreen
import com.elrelia.mobile.asimov.screens.main.dvir.network.response.DvirUiElement
import com.elrelia.mobile.asimov.screens.main.dvir.network.response.DvirUiModel
import com.elrelia.mobile.asimov.screens.main.dvir.ui.viewAdapter.DvirViewAdapter
import com.elrelia.mobile.asimov.singleActivityArch.magellan.BaseScreenView
import com.elrelia.mobile.asimov.utilities.SingleTapOnClickListener

@SuppressLint("ViewConstructor")
class DvirView(context: Context, uiModel: DvirUiModel) : BaseScreenView<DvirScreen>(context) {

    /**
     * The adapter keeps the template's element objects and mutates them as the user edits;
     * checkSubmitReady is its change callback.
     */
    private val dvirViewAdapter = DvirViewAdapter(uiModel.formTemplate.elements, ::checkSubmitReady)
    private lateinit var binding: DvirViewBinding

    init {
        // Inflated with attachToParent false, so the root is added exactly once by the addView
        // call below.
        binding = DvirViewBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = dvirViewAdapter
        binding.cancel.setOnClickListener(object: SingleTapOnClickListener(){
            override fun onSingleClick(v: View) {
                screen.onCancelClicked()
            }
        })
        binding.submit.setOnClickListener(object: SingleTapOnClickListener(){
            override fun onSingleClick(v: View) {
                // Sends the adapter's current data, which already carries every selection and
                // typed value.
                screen.onSubmitClicked(dvirViewAdapter.data)
            }
        })
    }

    internal fun checkSubmitReady(dvirData: List<DvirUiElement>){
        screen.checkSubmitReady(dvirData)
    }

    fun disableSubmit() {
        binding.submit.isEnabled = false
        // The dimming to 0.2 alpha accompanies disabling; enableSubmit restores full opacity.
        binding.submit.alpha = 0.2f
    }

    fun enableSubmit() {
        binding.submit.isEnabled = true
        binding.submit.alpha = 1f
    }

    fun clearForm(){
        dvirViewAdapter.clearForm()
    }

    fun onActivityDestroyed() {

    }
}
