/*
 * Header bar that inflates a title layout into itself and lets callers replace the title text
 * through updateTitle.
 */
package com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrelia.mobile.asimov.R;

public class TitleHeaderView extends LinearLayout {

    private final Context context = null;
    private View view;
    TextView headerTextView;

    public TitleHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor's preview the layout is not inflated, so headerTextView stays null
        // there.
        if (isInEditMode()) {
            return;
        }
        onCreateView(context);

    }

    public TitleHeaderView(Context context) {
        super(context);
        if (isInEditMode()) {
            return;
        }
        onCreateView(context);
    }

    public TitleHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (isInEditMode()) {
            return;
        }

        onCreateView(context);

    }

    /**
     * Inflates with attachToRoot true, so the returned view is this layout itself rather than the
     * inflated child, and the header text view is looked up within it.
     */
    private View onCreateView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        view = inflater.inflate(R.layout.title_header_view, this, true);
        headerTextView = view.findViewById(R.id.headerTextView);

        return view;
    }

    public void updateTitle(String text){
        headerTextView.setText(text);
    }
}
