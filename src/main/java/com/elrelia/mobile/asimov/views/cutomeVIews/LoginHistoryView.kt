/*
 * Shows the stored user login history names from Persistence in a vertical list and reports a
 * tapped name to an optional listener. The adapter is filled once, in init, so later changes to
 * the stored names show only in a newly created view. The click handler reads the listener field
 * at tap time, so setItemClickedListener may be called after construction; taps made before it is
 * set are dropped.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrelia.mobile.asimov.database.Persistence
import com.elrelia.mobile.asimov.databinding.AlertDialogLoginHistoryBinding
import com.elrelia.mobile.asimov.interfaces.loginHistory.UserLoginHistoryDialogListener
import com.elrelia.mobile.asimov.views.viewAdapters.loginHistory.LoginHistoryAdapter

class LoginHistoryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: AlertDialogLoginHistoryBinding = AlertDialogLoginHistoryBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    private val loginHistoryAdapter = LoginHistoryAdapter()

    private var itemClickedListener: UserLoginHistoryDialogListener? = null

    init {
        binding.historyList.layoutManager = LinearLayoutManager(context)
        binding.historyList.adapter = loginHistoryAdapter
        loginHistoryAdapter.addData(Persistence.get().userLoginHistoryNames)
        // The clicked item is cast to String, matching the names list added to the adapter above.
        loginHistoryAdapter.setOnItemClickListener { adapter, view, position ->
            itemClickedListener?.onUserSelected(adapter.getItem(position) as String)
        }
    }

    fun setItemClickedListener(callback: UserLoginHistoryDialogListener) {
        itemClickedListener = callback
    }
}
