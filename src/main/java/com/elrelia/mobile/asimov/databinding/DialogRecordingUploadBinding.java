/*
 * Inflates the dialog_recording_upload layout and holds typed references to its ScrollView root
 * and six child views: a Button, four EditText fields and a TextView. Both inflate overloads end
 * in bind. bind finds every child by resource id and only then calls the private constructor, so
 * an instance exists only when all six views were found. Each reference is a public final field
 * set once, and getRoot returns the root view.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

public final class DialogRecordingUploadBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;
    @NonNull
    public final Button proceedButton;
    @NonNull
    public final EditText testDescription;
    @NonNull
    public final EditText testDuration;
    @NonNull
    public final EditText testName;
    @NonNull
    public final TextView testNumbersText;
    @NonNull
    public final EditText testOriginator;

    /**
     * Private, so bind is the only way to get an instance; it copies references without checking
     * them and relies on bind having rejected nulls.
     */
    private DialogRecordingUploadBinding(@NonNull ScrollView rootView, @NonNull Button proceedButton, @NonNull EditText testDescription, @NonNull EditText testDuration, @NonNull EditText testName, @NonNull TextView testNumbersText, @NonNull EditText testOriginator) {
        this.rootView = rootView;
        this.proceedButton = proceedButton;
        this.testDescription = testDescription;
        this.testDuration = testDuration;
        this.testName = testName;
        this.testNumbersText = testNumbersText;
        this.testOriginator = testOriginator;
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRecordingUploadBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the XML root are not turned into LayoutParams,
        // and the root is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRecordingUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always passed false so that it returns the inflated root rather than
        // parent, while parent still supplies the LayoutParams for the root's layout_ attributes.
        // Attaching is then done by hand, which needs a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.dialog_recording_upload, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRecordingUploadBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one ends in an exception naming its id.
        int id;
        missingId: {
            id = R.id.proceedButton;
            // findChildViewById is generic, so the Button type comes from this assignment; a view
            // with this id but another class fails here with ClassCastException instead of
            // reaching the null check.
            Button proceedButton = ViewBindings.findChildViewById(rootView, id);
            if (proceedButton == null) {
                break missingId;
            }

            id = R.id.testDescription;
            EditText testDescription = ViewBindings.findChildViewById(rootView, id);
            if (testDescription == null) {
                break missingId;
            }

            id = R.id.testDuration;
            EditText testDuration = ViewBindings.findChildViewById(rootView, id);
            if (testDuration == null) {
                break missingId;
            }

            id = R.id.testName;
            EditText testName = ViewBindings.findChildViewById(rootView, id);
            if (testName == null) {
                break missingId;
            }

            id = R.id.testNumbersText;
            TextView testNumbersText = ViewBindings.findChildViewById(rootView, id);
            if (testNumbersText == null) {
                break missingId;
            }

            id = R.id.testOriginator;
            EditText testOriginator = ViewBindings.findChildViewById(rootView, id);
            if (testOriginator == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ScrollView and runs only after all six
            // lookups have succeeded.
            return new DialogRecordingUploadBinding((ScrollView) rootView, proceedButton,
                    testDescription, testDuration, testName, testNumbersText, testOriginator);
        }
        // id still holds the last id tried, which is the missing one. getResourceName gives the
        // full name, e.g. "com.elrelia.mobile.asimov:id/testName".
        String missingId = rootView.getResources().getResourceName(id);
        // The order of the checks decides which id is named when several views are missing: with
        // both testName and testOriginator absent, the message names testName.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
