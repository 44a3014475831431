/*
 * Keeps a stack of prebuilt dashboard section views together with a stack of titles. addView
 * pushes to both and inserts the new row at the end, removeView pops both and removes that row,
 * and popTitle pops only a title. Because every position has its own view type, onCreateViewHolder
 * can take the matching section's view directly, so binding does nothing.
 */
package com.elrelia.mobile.asimov.views.viewAdapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.DashboardSectionInterface

class TeamsBoardAdapter: RecyclerView.Adapter<TeamsBoardAdapter.ViewHolder>() {


    private val views: ArrayList<DashboardSectionInterface> = arrayListOf()

    val titleStack: MutableList<String> = arrayListOf()

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // viewType equals the position, so this fetches the section view for that row.
        val tv = views[viewType]
        return ViewHolder(tv.getView())
    }

    override fun getItemCount(): Int {
        return views.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

    }

    fun addView(view: DashboardSectionInterface, ouName: String) {

        titleStack.add(ouName)
        views.add(view)
        notifyItemInserted(views.size -1)
    }

    fun getRankViewByPosition(position: Int): DashboardSectionInterface {
        // Returns the top of the stack, the most recently added section.
        return views.last()
    }

    /**
     * Only titles are popped here; when one title is left the removal empties the list and last()
     * throws NoSuchElementException.
     */
    fun popTitle(): String{
        titleStack.removeAt(titleStack.size - 1)
        return titleStack.last()
    }

    fun removeView() {
        val lastPos = views.size - 1
        // An empty stack is left untouched rather than removing at index -1.
        if(lastPos < 0){
            return
        }
        titleStack.removeAt(titleStack.size - 1)
        views.removeAt(lastPos)
        notifyItemRemoved(lastPos)
    }

    // Each position gets its own view type so onCreateViewHolder can pick the matching view
    override fun getItemViewType(position: Int): Int {
        return position
    }

}
