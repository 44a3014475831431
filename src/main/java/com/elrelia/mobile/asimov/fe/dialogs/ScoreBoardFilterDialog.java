/*
 * Offers three duty-status filters as radio buttons and remembers the last applied one in the
 * configuration store. onCreateView reads the stored radio id, maps it to a ScoreBoardFilter,
 * checks that button and wires the radio group, Apply and Cancel. Apply writes the filter's radio
 * id back, calls the OnFilterSelected callback and closes the dialog. Cancel closes the dialog
 * without writing or calling back.
 */
package com.elrelia.mobile.asimov.fe.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.databinding.ScoreboardFilterDialogLayoutBinding;

/**
 * Lets the scoreboard show all drivers, only those on duty or only those off duty. The checked
 * radio button is kept in "scoreBoardFilterSelection"; Apply hands the filter to the listener.
 */
public class ScoreBoardFilterDialog extends DialogFragment {

    /**
     * The duty status filter and the value the scoreboard request sends for it (null: no filter).
     */
    public enum ScoreBoardFilter {
        All(R.id.radioAll, null),
        OnDuty(R.id.radioOnDuty, "OnDuty"),
        OffDuty(R.id.radioOffDuty, "OffDuty");

        private final int resId;
        private final String apiCallValue;

        ScoreBoardFilter(int resId, String apiCallValue) {
            this.resId = resId;
            this.apiCallValue = apiCallValue;
        }

        public String getApiCallValue() {
            return apiCallValue;
        }

        public int getResId() {
            return resId;
        }

        /**
         * An id that belongs to no radio button gives All.
         */
        public static ScoreBoardFilter getValueByResId(int resId) {
            // A linear scan over the constants, matching on the radio button id alone.
            for (ScoreBoardFilter filter : values()) {
                if (filter.resId == resId) {
                    return filter;
                }
            }
            return All;
        }
    }

    public interface OnFilterSelected {
        void onFilterSelected(ScoreBoardFilter filter);
    }

    /**
     * Keeps the binding and a radio id; radioId starts as the stored filter's id and is
     * overwritten only by Apply.
     */
    static class ViewHolder {
        final ScoreboardFilterDialogLayoutBinding binding;
        int radioId;

        ViewHolder(ScoreboardFilterDialogLayoutBinding binding, int radioId) {
            this.binding = binding;
            this.radioId = radioId;
        }
    }

    private ViewHolder viewHolder;
    private ScoreBoardFilter filter = ScoreBoardFilter.All;
    private OnFilterSelected onFilterSelected;

    public static ScoreBoardFilterDialog newInstance(OnFilterSelected onFilterSelected) {
        ScoreBoardFilterDialog dialog = new ScoreBoardFilterDialog();
        // The callback is set only here and may be null, which Apply checks before calling it.
        dialog.onFilterSelected = onFilterSelected;
        return dialog;
    }

    /**
     * Package-level static accessors let other classes in the package read the holder, store a
     * radio id and set the filter without public members.
     */
    static ViewHolder getViewHolder(ScoreBoardFilterDialog dialog) {
        return dialog.viewHolder;
    }

    static void setCheckedRadioId(ScoreBoardFilterDialog dialog, int radioId) {
        // Writes under scoreBoardFilterSelection, the key onCreateView reads the next time the
        // dialog opens.
        Configurator.get().updateConfigurations("scoreBoardFilterSelection", radioId);
    }

    static void setFilter(ScoreBoardFilterDialog dialog, ScoreBoardFilter filter) {
        dialog.filter = filter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ScoreboardFilterDialogLayoutBinding binding = ScoreboardFilterDialogLayoutBinding.inflate(inflater, container, false);
        // Maps the stored radio id to a filter. An id that matches no button falls back to All,
        // whose radio button is then the one checked.
        filter = ScoreBoardFilter.getValueByResId(Configurator.get().getInteger("scoreBoardFilterSelection"));
        viewHolder = new ViewHolder(binding, filter.getResId());
        binding.radioGroup.check(filter.getResId());
        // The listener is attached after check, so the initial check is not passed to it.
        binding.radioGroup.setOnCheckedChangeListener(new ScoreBoardFilterCheckedListener(this));
        binding.applyButton.setOnClickListener(v -> {
            // Saves the radio id of filter as it stands at the click, then reports that same
            // filter to the callback.
            viewHolder.radioId = filter.getResId();
            setCheckedRadioId(this, viewHolder.radioId);
            if (onFilterSelected != null) {
                onFilterSelected.onFilterSelected(filter);
            }
            dismiss();
        });
        binding.cancelButton.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }
}
