/*
 * Holds typed references to the views of the middle insight popup layout, whose root is a
 * ScrollViewWithScrollableController. inflate builds R.layout.insight_popup_template_middle and
 * passes the root to bind. bind finds seven required children by id and returns a binding only
 * when all are present; otherwise it throws with the name of the first missing id. The scroller
 * field is the root itself, the same object getRoot returns.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.views.cutomeVIews.ScrollViewWithScrollableController;

public final class InsightPopupTemplateMiddleBinding implements ViewBinding {
    @NonNull
    private final ScrollViewWithScrollableController rootView;

    @NonNull
    public final AppCompatTextView footer;

    @NonNull
    public final ImageView heroImage;

    @NonNull
    public final View middlePopupTrendBar;

    @NonNull
    public final View obscura;

    @NonNull
    public final AppCompatTextView popUpTitle;

    @NonNull
    public final ImageView popupCloseButton;

    /**
     * Refers to the root view, not to a child found by id.
     */
    @NonNull
    public final ScrollViewWithScrollableController scroller;

    @NonNull
    public final ImageView viewContainer;

    private InsightPopupTemplateMiddleBinding(@NonNull ScrollViewWithScrollableController rootView,
                                              @NonNull AppCompatTextView footer, @NonNull ImageView heroImage,
                                              @NonNull View middlePopupTrendBar, @NonNull View obscura,
                                              @NonNull AppCompatTextView popUpTitle, @NonNull ImageView popupCloseButton,
                                              @NonNull ScrollViewWithScrollableController scroller,
                                              @NonNull ImageView viewContainer) {
        this.rootView = rootView;
        this.footer = footer;
        this.heroImage = heroImage;
        this.middlePopupTrendBar = middlePopupTrendBar;
        this.obscura = obscura;
        this.popUpTitle = popUpTitle;
        this.popupCloseButton = popupCloseButton;
        this.scroller = scroller;
        this.viewContainer = viewContainer;
    }

    @Override
    @NonNull
    public ScrollViewWithScrollableController getRoot() {
        return rootView;
    }

    @NonNull
    public static InsightPopupTemplateMiddleBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the view is left unattached and its layout params are not
        // resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InsightPopupTemplateMiddleBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while attachToRoot stays false; the view is added to
        // parent only below, and only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.insight_popup_template_middle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InsightPopupTemplateMiddleBinding bind(@NonNull View rootView) {
        // Any missing child breaks out with its id, which is reported below.
        int id;
        missingId:
        {
            id = R.id.footer;
            // Only the root's descendants are searched, not the root itself.
            AppCompatTextView footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            id = R.id.heroImage;
            ImageView heroImage = ViewBindings.findChildViewById(rootView, id);
            if (heroImage == null) {
                break missingId;
            }

            id = R.id.middlePopupTrendBar;
            View middlePopupTrendBar = ViewBindings.findChildViewById(rootView, id);
            if (middlePopupTrendBar == null) {
                break missingId;
            }

            id = R.id.obscura;
            View obscura = ViewBindings.findChildViewById(rootView, id);
            if (obscura == null) {
                break missingId;
            }

            id = R.id.popUpTitle;
            AppCompatTextView popUpTitle = ViewBindings.findChildViewById(rootView, id);
            if (popUpTitle == null) {
                break missingId;
            }

            id = R.id.popupCloseButton;
            ImageView popupCloseButton = ViewBindings.findChildViewById(rootView, id);
            if (popupCloseButton == null) {
                break missingId;
            }

            // The scroller comes from the root rather than a lookup, so id is left at
            // R.id.popupCloseButton until the viewContainer step.
            ScrollViewWithScrollableController scroller = (ScrollViewWithScrollableController) rootView;

            id = R.id.viewContainer;
            ImageView viewContainer = ViewBindings.findChildViewById(rootView, id);
            if (viewContainer == null) {
                break missingId;
            }

            // Reached only after all seven children were found; rootView and scroller receive the
            // same root object.
            return new InsightPopupTemplateMiddleBinding((ScrollViewWithScrollableController) rootView,
                    footer, heroImage, middlePopupTrendBar, obscura, popUpTitle, popupCloseButton, scroller,
                    viewContainer);
        }
        // The message carries the full resource name of the id that failed; if footer were absent,
        // id would still hold R.id.footer and the text would end in ":id/footer".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
