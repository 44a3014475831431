/*
 * A ConstraintLayout that inflates a single safety event item layout into itself and exposes the
 * binding publicly, so callers fill its child views directly through the binding rather than
 * through methods here.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.elrelia.mobile.asimov.databinding.OtherDashboardSafetyEventSingleItemBinding

class OtherDashboardSafetyEventItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    val binding: OtherDashboardSafetyEventSingleItemBinding = OtherDashboardSafetyEventSingleItemBinding.inflate(
        LayoutInflater.from(context), this, true
    )
}
