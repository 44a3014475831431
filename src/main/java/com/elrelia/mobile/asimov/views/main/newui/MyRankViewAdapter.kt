/*
 * setData replaces the whole list and redraws every row. bind sets every view on each call,
 * because holders are reused across rows. Showing the star reads the signed-in driver from Dal on
 * every bind.
 */
package com.elrelia.mobile.asimov.views.main.newui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.databinding.MyRankLeaderboardCardItemBinding

/**
 * Rows of the My Rank leaderboard: name, score and a severity mark. A team (OU) shows its
 * initials in a circle; the signed-in driver's own row gets a star. A tap hands the row's item
 * to onItemClicked.
 */
class MyRankViewAdapter(private val onItemClicked: (MyRankItemModel) -> Unit) :
    RecyclerView.Adapter<MyRankViewAdapter.ViewHolder>() {

    private var items: List<MyRankItemModel> = emptyList()

    inner class ViewHolder(val binding: MyRankLeaderboardCardItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MyRankItemModel) {
            val context = binding.root.context
            binding.name.text = item.name
            binding.score.text = item.score.toString()
            // Tints the severity mark with the item's color resource, resolved against the row's
            // context.
            binding.severity.setColorFilter(ContextCompat.getColor(context, item.colorResIdBySeverity))
            val isOu = item.isEntityOu()
            binding.myRankOuCircle.visibility = if (isOu) View.VISIBLE else View.GONE
            binding.nameAbr.visibility = if (isOu) View.VISIBLE else View.GONE
            // Non-OU rows clear the text so a recycled holder does not keep another row's
            // initials.
            binding.nameAbr.text = if (isOu) item.getAbbreviation() else ""
            val driverInfo = Dal.getInstance().driverInfo
            // The star needs a driver entity whose id equals the signed-in driver's userId; with
            // no driver info, no row is starred.
            val isMe = item.isEntityDriver() && driverInfo != null && driverInfo.`realmGet$userId`() == item.entityId
            // INVISIBLE rather than GONE keeps the star's space, so rows stay aligned.
            binding.myRankItemStar.visibility = if (isMe) View.VISIBLE else View.INVISIBLE
            // Re-set on each bind so the tap reports the item now shown.
            binding.container.setOnClickListener { onItemClicked(item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(MyRankLeaderboardCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount(): Int = items.size

    @SuppressLint("NotifyDataSetChanged")
    fun setData(items: List<MyRankItemModel>) {
        // The given list is stored as is, and every row is redrawn.
        this.items = items
        notifyDataSetChanged()
    }
}
