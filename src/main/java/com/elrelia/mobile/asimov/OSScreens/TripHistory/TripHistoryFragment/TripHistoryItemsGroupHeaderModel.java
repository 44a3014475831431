/*
 * Wraps either a day header string or one trip row model as a section entry, so the section
 * adapter can tell header rows from trip rows.
 */
package com.elrelia.mobile.asimov.OSScreens.TripHistory.TripHistoryFragment;

import com.chad.library.adapter.base.entity.SectionEntity;

public class TripHistoryItemsGroupHeaderModel extends SectionEntity<TripHistoryItemModel> {

    public TripHistoryItemsGroupHeaderModel(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public TripHistoryItemsGroupHeaderModel(TripHistoryItemModel object) {
        super(object);
    }
}
