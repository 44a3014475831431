/*
 * Wraps one NotificationEntity as a list row, or creates a header row carrying a title string, for
 * the sectioned notification adapter.
 */
package com.elrelia.mobile.asimov.views.viewAdapters;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.elrelia.mobile.asimov.entities.NotificationEntity;

public class NotificationCenterSection extends SectionEntity<NotificationEntity> {

	public NotificationCenterSection(boolean isHeader, String header) {
		super(isHeader, header);
	}

	public NotificationCenterSection(NotificationEntity notificationEntity) {
		super(notificationEntity);
	}
}
