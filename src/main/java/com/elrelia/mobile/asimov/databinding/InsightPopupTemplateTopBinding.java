/*
 * Holds typed references to the views of the top insight popup layout, rooted in a
 * ScrollViewWithScrollableController. inflate creates R.layout.insight_popup_template_top and
 * forwards its root to bind. bind resolves nine required children by id in a fixed order and stops
 * at the first one not found, throwing with that id's resource name. The scroller field and
 * getRoot point at the same root view; each other field is a descendant of it.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.views.cutomeVIews.ScrollViewWithScrollableController;

public final class InsightPopupTemplateTopBinding implements ViewBinding {
    @NonNull
    private final ScrollViewWithScrollableController rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final ImageView heroImage;

    @NonNull
    public final View obscura;

    @NonNull
    public final ImageView popupCloseButton;

    /**
     * The same object as rootView; no child with its own id backs this field.
     */
    @NonNull
    public final ScrollViewWithScrollableController scroller;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final View topPopupTrendBar;

    @NonNull
    public final ImageView viewContainer;

    private InsightPopupTemplateTopBinding(@NonNull ScrollViewWithScrollableController rootView,
                                           @NonNull Button actionButton, @NonNull LinearLayout contentContainer,
                                           @NonNull ImageView heroImage, @NonNull View obscura,
                                           @NonNull ImageView popupCloseButton,
                                           @NonNull ScrollViewWithScrollableController scroller,
                                           @NonNull TextView subTitle, @NonNull TextView title,
                                           @NonNull View topPopupTrendBar, @NonNull ImageView viewContainer) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.contentContainer = contentContainer;
        this.heroImage = heroImage;
        this.obscura = obscura;
        this.popupCloseButton = popupCloseButton;
        this.scroller = scroller;
        this.subTitle = subTitle;
        this.title = title;
        this.topPopupTrendBar = topPopupTrendBar;
        this.viewContainer = viewContainer;
    }

    @Override
    @NonNull
    public ScrollViewWithScrollableController getRoot() {
        return rootView;
    }

    @NonNull
    public static InsightPopupTemplateTopBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so nothing is attached and no container shapes the root's
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InsightPopupTemplateTopBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only for layout params because attachToRoot is false; the view
        // is added to parent just below when attachToParent is true, which requires parent to be
        // non-null.
        View root = inflater.inflate(R.layout.insight_popup_template_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InsightPopupTemplateTopBinding bind(@NonNull View rootView) {
        // Any missing child breaks out with its id, which is reported below.
        int id;
        missingId:
        {
            id = R.id.actionButton;
            // The search covers the children of rootView, so the root cannot satisfy this lookup
            // even if it carries the id.
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.contentContainer;
            LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.heroImage;
            ImageView heroImage = ViewBindings.findChildViewById(rootView, id);
            if (heroImage == null) {
                break missingId;
            }

            id = R.id.obscura;
            View obscura = ViewBindings.findChildViewById(rootView, id);
            if (obscura == null) {
                break missingId;
            }

            id = R.id.popupCloseButton;
            ImageView popupCloseButton = ViewBindings.findChildViewById(rootView, id);
            if (popupCloseButton == null) {
                break missingId;
            }

            // The scroller is the root cast to its class, with no lookup, so id keeps
            // R.id.popupCloseButton until subTitle is looked up.
            ScrollViewWithScrollableController scroller = (ScrollViewWithScrollableController) rootView;

            id = R.id.subTitle;
            TextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.topPopupTrendBar;
            View topPopupTrendBar = ViewBindings.findChildViewById(rootView, id);
            if (topPopupTrendBar == null) {
                break missingId;
            }

            id = R.id.viewContainer;
            ImageView viewContainer = ViewBindings.findChildViewById(rootView, id);
            if (viewContainer == null) {
                break missingId;
            }

            // All nine children were found; the root goes into both the rootView and scroller
            // parameters.
            return new InsightPopupTemplateTopBinding((ScrollViewWithScrollableController) rootView,
                    actionButton, contentContainer, heroImage, obscura, popupCloseButton, scroller, subTitle,
                    title, topPopupTrendBar, viewContainer);
        }
        // getResourceName expands the failing id into its full name; for example, a missing
        // topPopupTrendBar leaves id at R.id.topPopupTrendBar, so the message ends in
        // ":id/topPopupTrendBar".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
