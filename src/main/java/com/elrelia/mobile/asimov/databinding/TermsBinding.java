/*
 * Binds the terms layout, whose root is a MaterialCardView holding a WebView, a loading indicator
 * and agree and decline buttons inside two ConstraintLayouts. inflate builds the tree and hands
 * the root to bind. bind resolves six children by id and either returns a binding with all six set
 * or throws naming the first it could not find.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.elrelia.mobile.asimov.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class TermsBinding implements ViewBinding {
    /**
     * A MaterialCardView rather than a layout class is the root here; bind casts to it, so the
     * layout's top element must be one.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final AppCompatButton agreeButton;

    @NonNull
    public final ConstraintLayout bottomSection;

    @NonNull
    public final AppCompatButton declineButton;

    @NonNull
    public final AVLoadingIndicatorView loadingIndicator;

    @NonNull
    public final ConstraintLayout termsContainer;

    /**
     * Only a reference; this class loads no content and changes no WebView settings.
     */
    @NonNull
    public final WebView webview;

    /**
     * agreeButton and declineButton share AppCompatButton, and bottomSection and termsContainer
     * share ConstraintLayout, so bind's call must keep this order or those pairs swap without a
     * compile error.
     */
    private TermsBinding(@NonNull MaterialCardView rootView,
            @NonNull AppCompatButton agreeButton, @NonNull ConstraintLayout bottomSection,
            @NonNull AppCompatButton declineButton,
            @NonNull AVLoadingIndicatorView loadingIndicator,
            @NonNull ConstraintLayout termsContainer, @NonNull WebView webview) {
        this.rootView = rootView;
        this.agreeButton = agreeButton;
        this.bottomSection = bottomSection;
        this.declineButton = declineButton;
        this.loadingIndicator = loadingIndicator;
        this.termsContainer = termsContainer;
        this.webview = webview;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static TermsBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent: the card's layout_* attributes produce no params until the caller adds
        // getRoot() to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TermsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the card itself, which bind needs; true would return the
        // parent instead.
        View root = inflater.inflate(R.layout.terms, parent, false);
        // A true attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TermsBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block at the first missing view; its id is reported below.
        int id;
        missingId: {
            // R.id.agreeButton is also used by terms_update_view; lookups search only below this
            // rootView, so the shared id finds this layout's button.
            id = R.id.agreeButton;
            AppCompatButton agreeButton = ViewBindings.findChildViewById(rootView, id);
            if (agreeButton == null) {
                break missingId;
            }

            id = R.id.bottomSection;
            ConstraintLayout bottomSection = ViewBindings.findChildViewById(rootView, id);
            if (bottomSection == null) {
                break missingId;
            }

            id = R.id.declineButton;
            AppCompatButton declineButton = ViewBindings.findChildViewById(rootView, id);
            if (declineButton == null) {
                break missingId;
            }

            id = R.id.loadingIndicator;
            AVLoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            id = R.id.termsContainer;
            ConstraintLayout termsContainer = ViewBindings.findChildViewById(rootView, id);
            if (termsContainer == null) {
                break missingId;
            }

            // Checked last, so a tree missing both the indicator and the webview reports only the
            // indicator's id.
            id = R.id.webview;
            WebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }

            // A root other than MaterialCardView makes this cast throw ClassCastException.
            return new TermsBinding((MaterialCardView) rootView, agreeButton, bottomSection,
                    declineButton, loadingIndicator, termsContainer, webview);
        }
        // Converts the failing id into a package:id/name string for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
