/*
 * Holds typed references to the views of the bottom insight popup layout, whose root is a
 * ScrollViewWithScrollableController. inflate builds R.layout.insight_popup_template_bottom and
 * hands the root to bind. bind looks up each required child by id and either returns a binding or
 * throws, naming the first id it could not find. The scroller field and getRoot both refer to that
 * same root view; the other fields are its descendants.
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

public final class InsightPopupTemplateBottomBinding implements ViewBinding {
    @NonNull
    private final ScrollViewWithScrollableController rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final View bottomPopupTrendBar;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final ImageView heroImage;

    @NonNull
    public final View obscura;

    @NonNull
    public final ImageView popupCloseButton;

    /**
     * The same object as rootView, not a separate child.
     */
    @NonNull
    public final ScrollViewWithScrollableController scroller;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView viewContainer;

    private InsightPopupTemplateBottomBinding(@NonNull ScrollViewWithScrollableController rootView,
                                              @NonNull Button actionButton, @NonNull View bottomPopupTrendBar,
                                              @NonNull LinearLayout contentContainer, @NonNull ImageView heroImage,
                                              @NonNull View obscura, @NonNull ImageView popupCloseButton,
                                              @NonNull ScrollViewWithScrollableController scroller, @NonNull TextView subTitle,
                                              @NonNull TextView title, @NonNull ImageView viewContainer) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.bottomPopupTrendBar = bottomPopupTrendBar;
        this.contentContainer = contentContainer;
        this.heroImage = heroImage;
        this.obscura = obscura;
        this.popupCloseButton = popupCloseButton;
        this.scroller = scroller;
        this.subTitle = subTitle;
        this.title = title;
        this.viewContainer = viewContainer;
    }

    @Override
    @NonNull
    public ScrollViewWithScrollableController getRoot() {
        return rootView;
    }

    @NonNull
    public static InsightPopupTemplateBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached anywhere and its layout params are
        // not built against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InsightPopupTemplateBottomBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for parent
        // without adding the view; the add happens just below only when asked, so parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.insight_popup_template_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InsightPopupTemplateBottomBinding bind(@NonNull View rootView) {
        // Any missing child breaks out with its id, which is reported below.
        int id;
        missingId:
        {
            id = R.id.actionButton;
            // findChildViewById searches the children of rootView, so a view with this id that is
            // the root itself does not count as found.
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.bottomPopupTrendBar;
            View bottomPopupTrendBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomPopupTrendBar == null) {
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

            // No lookup here because the root is the scroller, so id still holds
            // R.id.popupCloseButton until the next step sets it.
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

            id = R.id.viewContainer;
            ImageView viewContainer = ViewBindings.findChildViewById(rootView, id);
            if (viewContainer == null) {
                break missingId;
            }

            // All nine child lookups succeeded; the root fills both the rootView and scroller
            // slots.
            return new InsightPopupTemplateBottomBinding((ScrollViewWithScrollableController) rootView,
                    actionButton, bottomPopupTrendBar, contentContainer, heroImage, obscura, popupCloseButton,
                    scroller, subTitle, title, viewContainer);
        }
        // getResourceName turns the failed id into its full name; for example, a missing title
        // leaves id at R.id.title, so the message ends with the package followed by ":id/title".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
