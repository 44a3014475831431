/*
 * Binds one row of a ranked list of organization units: rank, score, a color bar for safety level,
 * name and a trend arrow. Only rows flagged as parent units are bold and clickable, and a click
 * reports the item and its current position to the listener given at construction.
 */
package com.elrelia.mobile.asimov.views.viewAdapters;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.SafetyColorResBucket;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.core.networking.responses.RankboardResponse;

public class RankboardOuListItemAdapter extends BaseQuickAdapter<RankboardResponse, BaseViewHolder> {

	private OnClickListener listener;

	public RankboardOuListItemAdapter(OnClickListener listener) {
		super(R.layout.rankboard_single_item);
		this.listener = listener;
	}

	/**
	 * The rank shown is the row's adapter position plus one, so the first row reads "1" and the
	 * fifth reads "5".
	 */
	@Override
	protected void convert(BaseViewHolder helper, RankboardResponse item) {
		((TextView) helper.getView(R.id.ouRank)).setText(String.valueOf(helper.getAdapterPosition() + 1));
		((TextView) helper.getView(R.id.ouScore)).setText(String.valueOf(item.getOuScore()));
		// The bar color comes from mapping the unit's safety level to a color resource.
		helper.getView(R.id.ouScore_indicator).setBackgroundColor(ContextCompat.getColor(helper.getConvertView().getContext(), SafetyColorResBucket.getColorRedIsByEnumOrdinal(item.getOuSafetyLevel())));
		helper.setText(R.id.ouName, String.valueOf(item.getOuName()));

		// Makes the arrow visible first, then hides it when the trend is neither Up nor Down, so a
		// recycled row never keeps a stale state.
		helper.setVisible(R.id.trendImage, true);
		if (item.getTrend() == RankboardResponse.RankboardTrend.Up) {
			helper.setImageResource(R.id.trendImage, R.drawable.ic_arrow_up);
		} else if (item.getTrend() == RankboardResponse.RankboardTrend.Down) {
			helper.setImageResource(R.id.trendImage, R.drawable.ic_arrow_down);
		} else {
			helper.setVisible(R.id.trendImage, false);
		}

		// Non-parent rows get a regular typeface and a null click listener, so a recycled row does
		// not keep a parent row's handler.
		if (item.isParentOu()) {
			helper.setTypeface(R.id.ouName, Typeface.DEFAULT_BOLD);
			helper.getView(R.id.rootView).setOnClickListener(view -> {
				// Reads the position at click time rather than bind time, so it stays correct
				// after the list shifts.
				listener.onItemClicked(item, helper.getAdapterPosition());
			});
		} else {
			helper.setTypeface(R.id.ouName, Typeface.DEFAULT);
			helper.getView(R.id.rootView).setOnClickListener(null);
		}
	}

	public interface OnClickListener {
		void onItemClicked(RankboardResponse response, int adapterPosition);
	}
}
