/*
 * A ConstraintLayout that inflates its layout into itself on construction and exposes the binding
 * publicly, so callers reach its child views directly.
 */
package com.elrelia.mobile.asimov.customViews.newui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.elrelia.mobile.asimov.databinding.MyRankSectionButtonDisplayOnlyViewBinding

class MyRankSectionButtonDisplayOnlyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding =
        MyRankSectionButtonDisplayOnlyViewBinding.inflate(LayoutInflater.from(context), this, true)

}
