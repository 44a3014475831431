/*
 * A toolbar layout that inflates its binding and attaches it to itself when its fields are set up.
 * Every constructor passes through to the four-argument one. After each layout pass it writes the
 * window positions of the drop down and expense report icons into two arrays. The getters return
 * those same arrays, so a caller holding one sees it change after each later layout.
 */
package com.elrelia.mobile.asimov.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elrelia.mobile.asimov.databinding.TopToolBarBinding;
import com.elrelia.mobile.asimov.utilities.ExtensionsKt;

public class TopToolBar extends RelativeLayout {
    private TopToolBarBinding binding = TopToolBarBinding.inflate(LayoutInflater.from(getContext()), this, true);
    // Cached position on screen of the drop down icon
    private int[] dropDownPosition = new int[2];
    /**
     * Cached x and y of the expense report icon in the window, filled in onLayout.
     */
    private int[] expenseReportPosition = new int[2];

    public TopToolBar(Context context) {
        this(context, null);
    }

    public TopToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopToolBar(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    public TopToolBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Shifts the title down by the given top inset.
     *
     * @param windowInsets top inset in pixels
     */
    public void checkWindowInsetsConsideration(final int windowInsets) {
        ExtensionsKt.setTopMarginForConstraintLayoutInPx(binding.title, windowInsets);
    }

    public ImageView getDropDownImageView() {
        return binding.dropDown;
    }

    public int[] getDropDownPosition() {
        return dropDownPosition;
    }

    public ImageView getExpenseReportImageView() {
        return binding.expenseReportIcon;
    }

    public int[] getExpenseReportPosition() {
        return expenseReportPosition;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs after the parent has laid out its children, so the coordinates written in place
        // reflect the current layout.
        binding.dropDown.getLocationInWindow(dropDownPosition);
        binding.expenseReportIcon.getLocationInWindow(expenseReportPosition);
    }
}
