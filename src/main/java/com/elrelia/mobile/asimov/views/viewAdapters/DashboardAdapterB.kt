/*
 * Shows a fixed set of dashboard sections, each supplying its own ready-made view, and forwards
 * loading, pause and resume events to every section in list order.
 */
package com.elrelia.mobile.asimov.views.viewAdapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.DashboardSectionInterface

class DashboardAdapterB : RecyclerView.Adapter<DashboardAdapterB.ViewHolder>() {
    var dashboardSections: MutableList<DashboardSectionInterface> = ArrayList()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    }

    /**
     * viewType equals position, so it indexes the section directly; each section's view is wrapped
     * once and never rebound.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(dashboardSections[viewType].getView())
    }

    override fun getItemCount(): Int {
        return dashboardSections.size
    }

    /**
     * A distinct type per position keeps RecyclerView from handing one section's holder to another
     * section.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }


    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    fun onLoading() {
        for (dsi in dashboardSections)
            dsi.onLoading()
    }

    fun onPause() {
        for (dsi in dashboardSections)
            dsi.onPause()
    }

    fun onResume() {
        for (dsi in dashboardSections)
            dsi.onResume()
    }
}
