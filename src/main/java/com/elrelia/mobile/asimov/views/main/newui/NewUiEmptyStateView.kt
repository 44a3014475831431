/*
 * Fills a reusable empty-state template whose title, image and message are set from resource ids,
 * as MyTeamView does for each of its empty-state types.
 */
package com.elrelia.mobile.asimov.views.main.newui

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.elrelia.mobile.asimov.databinding.EmptyStateTemplateBinding

class NewUiEmptyStateView @JvmOverloads constructor(context: Context,
                                                    attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private var binding: EmptyStateTemplateBinding = EmptyStateTemplateBinding.inflate(LayoutInflater.from(context), this, true)

    fun setImage(@DrawableRes drawable: Int) {
        binding.emptyStateImg.setImageResource(drawable)
    }

    fun setTitle(@StringRes title: Int) {
        binding.emptyStateTitle.text = context.getString(title)
    }

    /**
     * Bold is only ever applied here, so passing false leaves a bold style from an earlier call in
     * place.
     */
    fun setMessage(@StringRes msg: Int, boldTypeface: Boolean = false) {
        binding.emptyStateMsg.text = context.getString(msg)
        if (boldTypeface) {
            setMessageStyleBold()
        }
    }

    fun setMessageStyleBold() {
        binding.emptyStateMsg.setTypeface(null, Typeface.BOLD)
    }

    fun hideTitle() {
        /* Invisible rather than gone, so the title keeps its space in the layout */
        binding.emptyStateTitle.visibility = INVISIBLE
    }

    /**
     * Clears the background of the template's root view; the background of this outer layout is
     * not touched.
     */
    fun removeBackground() {
        binding.newUiEmptyStateRoot.background = null
    }
}
