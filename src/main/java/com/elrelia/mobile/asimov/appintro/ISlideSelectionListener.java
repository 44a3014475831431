/*
 * Callbacks a slide receives when it becomes, or stops being, the selected page.
 */
package com.elrelia.mobile.asimov.appintro;

public interface ISlideSelectionListener {
    void onSlideDeselected();

    void onSlideSelected();
}
