/*
 * When the filter radio group's selection changes, the listener updates its dialog's stored
 * checked id and sets the filter that matches the newly checked button.
 */
package com.elrelia.mobile.asimov.fe.dialogs;

import android.widget.RadioGroup;

class ScoreBoardFilterCheckedListener implements RadioGroup.OnCheckedChangeListener
{
    final ScoreBoardFilterDialog owner;

    ScoreBoardFilterCheckedListener(ScoreBoardFilterDialog scoreBoardFilterDialog)
    {
        owner = scoreBoardFilterDialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        // The stored id is read from the dialog's view holder, while the filter below is looked up
        // from checkedId.
        ScoreBoardFilterDialog.setCheckedRadioId(owner, ScoreBoardFilterDialog.getViewHolder(owner).radioId);
        ScoreBoardFilterDialog.setFilter(owner,
                ScoreBoardFilterDialog.ScoreBoardFilter.getValueByResId(checkedId));
    }
}
