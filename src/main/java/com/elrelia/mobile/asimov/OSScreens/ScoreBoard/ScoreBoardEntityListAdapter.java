/*
 * Binds the provider's scoreboard entities to RecyclerView rows. The adapter registers itself as a
 * provider listener. On each update it copies the provider's list into its own data and redraws.
 * Each row is drawn by a ScoreBoardItem using the provider's sort type and user type.
 */
package com.elrelia.mobile.asimov.OSScreens.ScoreBoard;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrelia.mobile.asimov.R;

public class ScoreBoardEntityListAdapter extends BaseQuickAdapter<
        ScoreBoardEntity, BaseViewHolder>
        implements ScoreBoardEntityProvider.DataUpdatedNotificationInterface {

    private ScoreBoardEntityProvider provider;
    RecyclerView recyclerView;

    public ScoreBoardEntityListAdapter(ScoreBoardEntityProvider provider) {
        super(R.layout.item_scoreboard_drivers_list, provider.getScoreboardEntityList());
        this.provider = provider;
        provider.addDataUpdateListener(this);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDataUpdated(ScoreBoardEntityProvider provider) {
        if (provider.getScoreboardEntityList().size() == 0) {
            setEmptyView(R.layout.score_board_empty_state, recyclerView);
        }
        // The copy comes first because getData() may be the very list passed to the constructor,
        // which the provider appends to on later pages; clearing it without the copy would also
        // empty the source.
        ArrayList<ScoreBoardEntity> entities = new ArrayList<ScoreBoardEntity>(provider.getScoreboardEntityList());
        getData().clear();
        getData().addAll(entities);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreBoardEntity item) {
        ScoreBoardItem sbItem = helper.getView(R.id.scoreboard_driver_item_main_layout);
        sbItem.setData(item, provider.getType(), provider.getCurrentUserType());
        // Registers the row's main layout for child-click events, so taps reach the adapter's
        // item-child click listener.
        helper.addOnClickListener(R.id.scoreboard_driver_item_main_layout);
    }
}
