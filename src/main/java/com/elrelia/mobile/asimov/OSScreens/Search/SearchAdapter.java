/*
 * Binds search results from a shared provider into rows of R.layout.item_search, bolding the part
 * of each display name that matches the provider's current term. The adapter registers itself with
 * the provider on construction. Each data-updated callback copies the provider's fresh entity list
 * into the adapter and redraws. For QuickLocator users the score column is hidden; for other users
 * each row shows the safety score and a colored indicator. The term is read from the provider at
 * bind time, so rows reflect whatever term it holds when they are drawn.
 */
package com.elrelia.mobile.asimov.OSScreens.Search;

import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrelia.mobile.asimov.OSScreens.ScoreBoard.ScoreBoardEntity;
import com.elrelia.mobile.asimov.OSScreens.ScoreBoard.ScoreBoardEntityProvider;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.UserType;

public class SearchAdapter extends BaseQuickAdapter<ScoreBoardEntity, BaseViewHolder> implements ScoreBoardEntityProvider.DataUpdatedNotificationInterface {

    private boolean isQuickLocator;

    private ScoreBoardEntityProvider provider;

    @Override
    protected void convert(BaseViewHolder helper, ScoreBoardEntity item) {

        // Routes taps on the whole row layout to the adapter's child-click listener.
        helper.addOnClickListener(R.id.item_search_main_layout);
        helper.setText(R.id.item_search_title, getBoldedText(item.getDisplayName(), provider.getTerm()));



        if(isQuickLocator){
            helper.setVisible(R.id.scoreContainer, false);
        }else{
            helper.setText(R.id.item_search_score_driver, String.valueOf(item.getSafetyScore()));
            setIndicatorColor(item, helper.getView(R.id.item_search_indicator));
            helper.setVisible(R.id.scoreContainer, true);

        }

        // The first-layout block is hidden while no term is entered and for vehicle entities;
        // INVISIBLE still reserves its space in the row.
        if(provider.getTerm().equals("") || item.getEntity().isVehicle()){
            helper.getView(R.id.item_search_first_layout).setVisibility(View.INVISIBLE);

        }else{
            helper.getView(R.id.item_search_first_layout).setVisibility(View.VISIBLE);
        }


    }

    /**
     * The user type is read once here, so a different type needs a new adapter.
     */
    public SearchAdapter(UserType userType, ScoreBoardEntityProvider provider) {
        super(R.layout.item_search, provider.getScoreboardEntityList());
        this.provider = provider;
        provider.addDataUpdateListener(this);
        isQuickLocator = userType == UserType.QuickLocator;

    }

    private SpannableStringBuilder getBoldedText(String entityName, String searchTerm){
        SpannableStringBuilder boldedText = new SpannableStringBuilder(entityName);
        // Matching is case-insensitive because both strings are lowered. For name "Truck 12" and
        // term "ck", start is 3 and end is 5, so "ck" is bolded. A term that is not found gives
        // start -1, and no span is added.
        int start = entityName.toLowerCase().indexOf(searchTerm.toLowerCase());
        int end = start + searchTerm.length();
        if (start >= 0 && end >= start) {
            boldedText.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        }

        return boldedText;
    }

    private void setIndicatorColor(ScoreBoardEntity entity, View indicatorView){
        // Safety levels 1, 2 and 3 map to green, yellow and red; any other value, such as 0, falls
        // back to gray.
        switch(entity.getSafetyLevel()){
            case 1:
                indicatorView.setBackgroundResource(R.color.eventGreen);
                break;
            case 2:
                indicatorView.setBackgroundResource(R.color.eventYellow);
                break;
            case 3:
                indicatorView.setBackgroundResource(R.color.eventRed);
                break;
            default:
                indicatorView.setBackgroundResource(R.color.gray);
                break;
        }
        // Inactive entities get the CLEAR tint mode and active ones get LIGHTEN, applied on top of
        // the level color set above.
        if(!entity.isActive()){
            indicatorView.setBackgroundTintMode(PorterDuff.Mode.CLEAR);

        }else{
            indicatorView.setBackgroundTintMode(PorterDuff.Mode.LIGHTEN);
        }

    }

    @Override
    public void onDataUpdated(ScoreBoardEntityProvider provider) {
        this.provider = provider;

        // Clearing first replaces the old rows rather than appending the new list after them.
        getData().clear();
        getData().addAll(this.provider.getScoreboardEntityList());
        notifyDataSetChanged();

    }
}
