/*
 * Sticky dashboard header that shows a driver name, an optional fleet elite badge and a date with
 * previous and next buttons. It is built through instantiateFromLayout, which inflates a layout
 * whose root must be this class and links it to a RecyclerView. bindViews then caches the child
 * views. Every setter writes into those cached children, so it must be called only after bindViews
 * has run; setDate and setName also keep their strings for the getters.
 */
package com.elrelia.mobile.asimov.OSScreens.Dashboard.Header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrelia.mobile.asimov.OSScreens.CustomViews.StickyHeader.PinnableEventListener;
import com.elrelia.mobile.asimov.OSScreens.CustomViews.StickyHeader.StickyHeaderView;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo;
import com.elrelia.mobile.asimov.utilities.UiUtils;

public class DashboardStickyHeaderView extends StickyHeaderView {

    private String date;
    private String name;

    private RelativeLayout dateContainer;
    private LinearLayout viewHeaderTitleContainer;
    private TextView headerNameTextView;
    private ImageView fleetEliteBadge;
    private ImageView headerPreviousButton;
    private TextView headerDateTextView;
    private ImageView headerNextButton;

    public DashboardStickyHeaderView(Context context) {
        super(context);
    }

    public DashboardStickyHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DashboardStickyHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The layout's root element must be a DashboardStickyHeaderView, or the cast below throws
     * ClassCastException.
     */
    public static DashboardStickyHeaderView instantiateFromLayout(Context context, int layoutId, RecyclerView recyclerView) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // recyclerView is passed as root so that layout params are generated for it, while
        // attachToRoot false keeps the header out of its children.
        DashboardStickyHeaderView headerView = (DashboardStickyHeaderView) layoutInflater.inflate(layoutId, recyclerView, false);

        headerView.setRecyclerView(recyclerView);

        return headerView;
    }

    @Override
    protected void bindViews() {
        // The superclass binding runs first, then vertical orientation and centred gravity are
        // forced regardless of what the XML sets.
        super.bindViews();
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);

        dateContainer = findViewById(R.id.headerDateLayout);
        viewHeaderTitleContainer = findViewById(R.id.viewHeaderTitleContainer);
        headerNameTextView = findViewById(R.id.headerNameTextView);
        fleetEliteBadge = findViewById(R.id.fleetEliteBadge);
        headerPreviousButton = findViewById(R.id.headerPreviousButton);
        headerDateTextView = findViewById(R.id.headerDateTextView);
        headerNextButton = findViewById(R.id.headerNextButton);
    }

    /**
     * Pin status changes are ignored by this header.
     */
    @Override
    public void onStatusChanged(PinnableEventListener.Status status) {

    }

    /**
     * Returns the last string passed to setDate, or null before any call; it is not read back from
     * the TextView.
     */
    public String getDate() {
        return date;
    }

    public String getName() {
        return name;
    }

    public void setDate(String date) {
        this.date = date;
        headerDateTextView.setText(date);
    }

    public void setEnableTopMarginInTitle(boolean enableMarginInTitle){
        if (enableMarginInTitle){
            // The cast assumes the title container's parent is a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHeaderTitleContainer.getLayoutParams();
            // 20dp is converted to pixels and used as the top margin. setMargins takes
            // pixels.
            int marginPx = UiUtils.get().convertDpToPx(getContext(),
                    20);
            params.setMargins(0, marginPx, 0 ,0);
            // Setting the params again is what makes the changed margin take effect in the next
            // layout pass.
            viewHeaderTitleContainer.setLayoutParams(params);
        }else {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHeaderTitleContainer.getLayoutParams();
            // Clearing all four margins also drops any margin that the XML had set.
            params.setMargins(0, 0, 0 ,0);
            viewHeaderTitleContainer.setLayoutParams(params);
        }
    }

    public void setFleetEliteLevel(DriverInfo driverInfo) {

        // A null driver hides the badge instead of failing.
        if (driverInfo == null){
            fleetEliteBadge.setVisibility(GONE);
            return;
        }
        int userDrawable = driverInfo.getUserFleetEliteDrawable();
        // -1 means the user has no fleet elite badge
        if (userDrawable == -1)
        {
            fleetEliteBadge.setVisibility(View.GONE);
        }
        else
        {
            fleetEliteBadge.setImageResource(userDrawable);
            fleetEliteBadge.setVisibility(View.VISIBLE);
        }
    }

    public void setName(String name) {
        this.name = name;
        // Only null hides the name; an empty string keeps the view visible with no text.
        if (name != null) {
            headerNameTextView.setText(name);
            headerNameTextView.setVisibility(VISIBLE);
        } else
            headerNameTextView.setVisibility(GONE);
    }

    public void setNextButtonClickListener(OnClickListener listener) {
        headerNextButton.setOnClickListener(listener);
    }

    public void setPreviousButtonClickListener(OnClickListener listener) {
        headerPreviousButton.setOnClickListener(listener);
    }

    /**
     * A disabled button no longer delivers clicks to the listener set above.
     */
    public void setPrevButtonEnabled(boolean isEnabled) {
        headerPreviousButton.setEnabled(isEnabled);
    }

    public void setNextButtonEnabled(boolean isEnabled) {
        headerNextButton.setEnabled(isEnabled);
    }

    public void setTimeLineVisibility(boolean isShow) {
        if(isShow){
            headerPreviousButton.setVisibility(VISIBLE);
            headerNextButton.setVisibility(VISIBLE);
            headerDateTextView.setVisibility(VISIBLE);
        }else {
            // INVISIBLE rather than GONE keeps the space of the buttons and the date, so hiding
            // the timeline does not reflow the header.
            headerPreviousButton.setVisibility(INVISIBLE);
            headerNextButton.setVisibility(INVISIBLE);
            headerDateTextView.setVisibility(INVISIBLE);
        }

    }


}
