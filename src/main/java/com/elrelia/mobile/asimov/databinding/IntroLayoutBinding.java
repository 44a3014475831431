/*
 * Holds typed references to the intro screen's views, whose root is a MaterialCardView. inflate
 * builds R.layout.intro_layout and gives the root to bind. bind finds four required children by id
 * and returns a binding when all exist, or throws with the first missing id's resource name.
 * Callers reach the root through getRoot and the children through the public fields.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.appintro.AppIntroViewPager;

public final class IntroLayoutBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final AppCompatButton nextAsButtonB;

    @NonNull
    public final RelativeLayout onBoardingContainer;

    @NonNull
    public final FrameLayout secondaryIndicator;

    @NonNull
    public final AppIntroViewPager viewPager;

    private IntroLayoutBinding(@NonNull MaterialCardView rootView, @NonNull AppCompatButton nextAsButtonB,
                               @NonNull RelativeLayout onBoardingContainer, @NonNull FrameLayout secondaryIndicator,
                               @NonNull AppIntroViewPager viewPager) {
        this.rootView = rootView;
        this.nextAsButtonB = nextAsButtonB;
        this.onBoardingContainer = onBoardingContainer;
        this.secondaryIndicator = secondaryIndicator;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static IntroLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root is neither attached nor given layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IntroLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // The parent provides layout params only, since attachToRoot is false; adding to parent
        // happens just below when attachToParent is true, and needs a non-null parent.
        View root = inflater.inflate(R.layout.intro_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IntroLayoutBinding bind(@NonNull View rootView) {
        // Any missing child breaks out with its id, which is reported below.
        int id;
        missingId:
        {
            id = R.id.nextAsButtonB;
            // Only the children of rootView are searched, not the root itself.
            AppCompatButton nextAsButtonB = ViewBindings.findChildViewById(rootView, id);
            if (nextAsButtonB == null) {
                break missingId;
            }

            id = R.id.onBoardingContainer;
            RelativeLayout onBoardingContainer = ViewBindings.findChildViewById(rootView, id);
            if (onBoardingContainer == null) {
                break missingId;
            }

            id = R.id.secondaryIndicator;
            FrameLayout secondaryIndicator = ViewBindings.findChildViewById(rootView, id);
            if (secondaryIndicator == null) {
                break missingId;
            }

            // The resource id is view_pager while the field is viewPager, so a rename must keep
            // the two apart.
            id = R.id.view_pager;
            AppIntroViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // All four children were found, so the binding is built with the root cast to
            // MaterialCardView.
            return new IntroLayoutBinding((MaterialCardView) rootView, nextAsButtonB, onBoardingContainer,
                    secondaryIndicator, viewPager);
        }
        // The failing id is turned into its full resource name; a missing pager leaves id at
        // R.id.view_pager, so the message ends in ":id/view_pager".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
