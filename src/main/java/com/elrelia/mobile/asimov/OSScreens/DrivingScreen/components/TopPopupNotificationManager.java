/*
 * Keeps a priority-ordered queue of popup notifications and hands them one at a time to a
 * registered view listener. Callers queue items with addNotification or addNotificationB and drop
 * them with the delete methods. A repeating sampling timer, started by the constructor, ticks
 * every 2 or 3 seconds into timerTriggered. Each tick first runs houseKeeping, which drops expired
 * items, sorts the queue and clears the active flags. It then presents the head item after a
 * one-second delay. All compound list work locks on the list itself, and stop tears down the
 * timers, the queue and the listener.
 */
package com.elrelia.mobile.asimov.OSScreens.DrivingScreen.components;

import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.core.utilities.GRRunningTimer;
import com.elrelia.mobile.asimov.utilities.GRCountDownTimer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * This class manages a priority-ordered queue of top popup notifications and presents them one at a time.
 */
public class TopPopupNotificationManager {

	private static final String TAG = "TopPopupNotificationManager";

	/**
	 * Collections.synchronizedList uses the returned list as its lock, so the synchronized blocks
	 * below hold the same lock as single list calls. After each houseKeeping sort, index 0 is the
	 * item being presented or next in line.
	 */
	private final List<TopPopUpNotificationItem> notificationsList = Collections.synchronizedList(new ArrayList<TopPopUpNotificationItem>());

	/**
	 * Reused for every presentation to delay it by one second, and stop kills it.
	 */
	private GRCountDownTimer transitionOccuranceTimer = new GRCountDownTimer();
	/**
	 * Hides a presented item after its presentationDurationInSec, and stop kills it.
	 */
	private GRCountDownTimer removeTimer = new GRCountDownTimer();
	/**
	 * Null until the first setSamplingTimerAccordingToListSize call creates it, which the
	 * constructor does through start.
	 */
	private GRRunningTimer samplingTimer;


	/**
	 * Null until registerViewCallback sets it, and stop sets it back to null. The delayed
	 * presentation step checks it, so queued items are not shown while it is null.
	 */
	private NotificationManagerListener viewCallback;

	/**
	 * Ticking begins here, before any listener can be registered.
	 */
	public TopPopupNotificationManager() {
		start();
	}

	/**
	 * Runs at the start of every tick, so expiry, ordering and the active-flag reset all happen
	 * before the head item is chosen.
	 */
	private void houseKeeping() {
		synchronized (notificationsList) {
			Iterator<TopPopUpNotificationItem> iter = notificationsList.iterator();
			while (iter.hasNext()) {
				TopPopUpNotificationItem item = iter.next();

				Date now = new Date();
				// The age is measured from enterTime, which the add methods stamp. For example, an
				// item added 61 s ago gives 61000 > 60000 with the default 60 s interval and is
				// expired, while exactly 60000 is not.
				long interval = now.getTime() - item.enterTime.getTime();
				long expired = TimeUnit.SECONDS.toMillis(item.expirationTimeInterval);

				boolean expiredNotification = interval > expired;

				// Items with negative priority or a priority boost are never dropped on expiration
				boolean isUserNotification = item.priority < 0 || item.priorityBoost != 0;
				if (expiredNotification && !isUserNotification) {
					// Removing through the iterator keeps the traversal valid, whereas a list
					// remove inside a for-each would throw ConcurrentModificationException.
					iter.remove();
				}
			}

			// Sort items by priority
			Collections.sort(notificationsList, new Comparator<TopPopUpNotificationItem>() {

				@Override
				public int compare(TopPopUpNotificationItem lhs, TopPopUpNotificationItem rhs) {
					// Orders by priority plus priorityBoost, highest first. For example,
					// CHECK_YOUR_SPEED scores 5 + 20 = 25 and sorts ahead of NO_DATA at -10 + 20 =
					// 10. Collections.sort is stable, so equal scores keep their insertion order.
					if ((lhs.priority + lhs.priorityBoost) < (rhs.priority + rhs.priorityBoost)) {
						return 1;
					}
					if ((lhs.priority + lhs.priorityBoost) > (rhs.priority + rhs.priorityBoost)) {
						return -1;
					}
					return 0;
				}
			});

			// Once sorted, reset isActive param in all items except first one (a single item is reset as well).
			resetIsActiveParameterForHiddenStickyEvents();


			// Adjust timer sampling rate according to list sized. speed up the presentation rate when many items waiting in the queue.
			setSamplingTimerAccordingToListSize();
		}
	}

	private void logEventListContent() {
		// For Debug purpose!!
		for (TopPopUpNotificationItem item : notificationsList) {
			Logger.log(TAG,
					"--------------------------------\n" +
							item.content.name() + " P: " + item.priority + " PB: " + item.priorityBoost +
							"\n--------------------------------\n", Logger.DEBUG);
		}
		Logger.log(TAG, " ", Logger.DEBUG);
		Logger.log(TAG, " ", Logger.DEBUG);
	}

	/**
	 * With two or more items the head keeps its flag, so it is not presented again while it stays
	 * first, and any item pushed down by the sort loses it. A lone item is cleared too, so each
	 * tick presents it again, roughly every 3 s plus the 1 s delay.
	 */
	private void resetIsActiveParameterForHiddenStickyEvents() {
		synchronized (notificationsList) {
			if (notificationsList.size() > 1) {
				// Reset active sign for every item except first one ->
				for (int i = 1; i < notificationsList.size(); ++i) {
					notificationsList.get(i).isActive = false;
				}
			} else if (notificationsList.size() == 1) {
				notificationsList.get(0).isActive = false;
			}
		}
	}

	/**
	 * Set sampling timer rate: 2 seconds when more than one event is in the list, otherwise 3 seconds.
	 */
	private void setSamplingTimerAccordingToListSize() {
		synchronized (notificationsList) {
			int sampling;
			// For example, with three queued items the tick interval becomes 2 s, and with zero or
			// one item it is 3 s.
			if (notificationsList.size() > 1) {
				// Sampling faster in case of more then 1 item in the queue.
				sampling = 2;
			} else {
				sampling = 3;
			}
			// Only the first call creates and starts the timer, and later calls only change its
			// interval.
			if (samplingTimer == null) {
				samplingTimer = new GRRunningTimer();
				samplingTimer.start(sampling, new GRRunningTimer.GRTRunningTimerCallback() {
					@Override
					public void onTick() {
						timerTriggered();
					}
				});
			} else {
				samplingTimer.updateTickIntervalInSec(sampling);
			}
		}
	}


	/**
	 * Runs on every sampling tick. houseKeeping takes and releases the lock before this method
	 * locks again, so another thread can change the list between the two steps.
	 */
	private void timerTriggered() {
		houseKeeping();
		synchronized (notificationsList) {
			if (notificationsList.size() > 0) {

				final TopPopUpNotificationItem notification = notificationsList.get(0);

				// An active head is already waiting or showing, so marking it here keeps a later
				// tick from scheduling it a second time.
				if (!notification.isActive) {
					// Present only one item at a time
					notification.isActive = true;

					// Wait one second before presenting the item.
					transitionOccuranceTimer.startOnUiThread(1.0, new GRCountDownTimer.GRTimerCallback() {
						@Override
						public void onFinish() {
							// The item captured here may have been removed from the queue during
							// the one second delay. It is presented only if a callback is
							// registered and the item is still queued.
							if ((viewCallback != null) && notificationsList.contains(notification)) {

								// A B-type event takes precedence over a plain one, and the true
								// flag tells the listener to show it.
								viewCallback.onNotificationReady(notification.contentB != null ? notification.contentB : notification.content, true);
								/**
								 * Items with non-negative priority and no priority boost are removed after presentation.
								 */
								if ((notification.priority >= 0) && (notification.priorityBoost == 0)) {
									// Remove the presented event from the queue.
									if (notification.contentB != null) {
										// The item is still active here, so the delete method also
										// sends the listener a hide call and clears the flag.
										deleteNotificationByEventTypeB(notification.contentB);
									} else {
										deleteNotificationByEventType(notification.content);
									}
									// Remove notification from display after its presentation duration
									removeTimer.startOnUiThread(notification.presentationDurationInSec, new GRCountDownTimer.GRTimerCallback() {
										@Override
										public void onFinish() {
											notification.isActive = false;
											/**
											 * If this event should be removed from queue, it should also be removed from visual
											 */
											viewCallback.onNotificationReady(null, false);
										}
									});
								}
							}
						}
					});
				}
			}
		}
	}

	/**
	 * Duplicates are found by enum identity, so a second item for an already queued event is
	 * dropped. The first item keeps its original enterTime, and its expiry clock is not restarted.
	 */
	public void addNotification(TopPopUpNotificationItem item) {
		synchronized (notificationsList) {
			// Skip the item if an item with the same event is already queued.
			for (TopPopUpNotificationItem noticeItem : notificationsList){
				if (noticeItem.getContent() == item.getContent()) {
					return;
				}
			}
			// Expiry in houseKeeping is measured from this timestamp.
			item.enterTime = new Date();
			notificationsList.add(item);
			Logger.log(TAG, "Added " +item.getContent().name() +" to notifications list", Logger.DEBUG);
		}
	}

	/**
	 * Same as addNotification but keyed on the B-type event, so a queued plain item, whose
	 * contentB is null, never blocks a B item.
	 */
	public void addNotificationB(TopPopUpNotificationItem item) {
		synchronized (notificationsList) {
			// Skip the item if an item with the same event is already queued.
			for (TopPopUpNotificationItem noticeItem : notificationsList){
				if (noticeItem.getContentB() == item.getContentB()) {
					return;
				}
			}
			item.enterTime = new Date();
			notificationsList.add(item);
			Logger.log(TAG, "Added " +item.getContentB().name() +" to notifications list", Logger.DEBUG);
		}
	}

	/**
	 * Removes every queued item for the event, though the add methods allow at most one. The
	 * listener gets a hide call only when the removed item was the one marked active.
	 */
	public void deleteNotificationByEventType(TopPopupEvent eventContent) {
		synchronized (notificationsList) {
			Iterator<TopPopUpNotificationItem>  it = notificationsList.iterator();
			while (it.hasNext()) {
				TopPopUpNotificationItem item = it.next();
				if (item.getContent() == eventContent) {
					Logger.log(TAG, "Removing " +eventContent.name() +" from notifications list",Logger.DEBUG);
					it.remove();
					Logger.log(TAG, "About to call view handler to remove notification with viewCallback. item.isActive: " + item.isActive,Logger.DEBUG);
					if ((viewCallback != null) && (item.isActive)) {
						item.isActive = false;
						viewCallback.onNotificationReady(null, false);
					}
				}
			}
		}
	}

	/**
	 * This overload takes a B-type event and matches contentB, doing the same work as
	 * deleteNotificationByEventTypeB.
	 */
	public void deleteNotificationByEventType(TopPopupEventB eventContent) {
		synchronized (notificationsList) {
			Iterator<TopPopUpNotificationItem>  it = notificationsList.iterator();
			while (it.hasNext()) {
				TopPopUpNotificationItem item = it.next();
				if (item.getContentB() == eventContent) {
					Logger.log(TAG, "Removing " +eventContent.name() +" from notifications list",Logger.DEBUG);
					it.remove();
					Logger.log(TAG, "About to call view handler to remove notification with viewCallback. item.isActive: " + item.isActive,Logger.DEBUG);
					if ((viewCallback != null) && (item.isActive)) {
						item.isActive = false;
						viewCallback.onNotificationReady(null, false);
					}
				}
			}
		}
	}

	public void deleteNotificationByEventTypeB(TopPopupEventB eventContent) {
		synchronized (notificationsList) {
			Iterator<TopPopUpNotificationItem>  it = notificationsList.iterator();
			while (it.hasNext()) {
				TopPopUpNotificationItem item = it.next();
				if (item.getContentB() == eventContent) {
					Logger.log(TAG, "Removing " +eventContent.name() +" from notifications list",Logger.DEBUG);
					it.remove();
					Logger.log(TAG, "About to call view handler to remove notification with viewCallback. item.isActive: " + item.isActive,Logger.DEBUG);
					if ((viewCallback != null) && (item.isActive)) {
						item.isActive = false;
						viewCallback.onNotificationReady(null, false);
					}
				}
			}
		}
	}


	/**
	 * Creates the sampling timer on the first call, and later calls only reset its interval to
	 * match the queue size.
	 */
	public void start() {
		setSamplingTimerAccordingToListSize();
		// Start timer sampling.
	}

	public void onDestroy() {
		stop();
	}

	/**
	 * Once viewCallback is null, a pending transition callback that still runs finds no listener
	 * and presents nothing.
	 */
	public void stop() {
		removeTimer.kill();
		samplingTimer.kill();
		transitionOccuranceTimer.kill();
		notificationsList.clear();
		viewCallback = null;
	}

	public void registerViewCallback(NotificationManagerListener viewCallback) {
		this.viewCallback = viewCallback;
	}

	/**
	 * The manager calls onNotificationReady with an event and true to show it, and with null and
	 * false to hide whatever is shown.
	 */
	public interface NotificationManagerListener {
		public void onNotificationReady(TopPopupEventInterface event, boolean isEventActive);
	}

	public interface TopPopupEventInterface {
		public String getName();
	}

	/**
	 * Each constant fixes the priority and boost copied into new items, plus string and drawable
	 * resource ids for the view. NONE scores -100 + 0 and so sorts after every other constant.
	 */
	public enum TopPopupEvent implements TopPopupEventInterface{
		CHECK_YOUR_SPEED(5, 20, R.string.top_pop_up_check_your_speed, R.string.top_pop_up_check_your_speed_bottom_text, R.drawable.icon_chck_yr_spd),
		TRIP_END_SUSPECT(-1, 20, R.string.top_pop_up_trip_end_suspect, 0, R.drawable.driving_notif_trip_end),
		OOP(-2, 20, R.string.top_pop_up_no_event_detection, R.string.top_pop_up_unable_to_detect_safety_events, R.drawable.icon_oop),
		NO_GPS(-3, 20, R.string.top_pop_up_no_gps_reception, R.string.top_pop_up_unable_to_detect_safety_events, R.drawable.icon_no_gps),
		NO_BATTERY(-4, 20, R.string.top_pop_up_battery_is_low, R.string.top_pop_up_please_connect_to_power, R.drawable.icon_no_battery),
		HOTSPOT(-5, 20, R.string.top_pop_up_safety_hotspot_nearby, R.string.top_pop_up_hotspot_bottom_text, R.drawable.icon_hotspot),
		NO_DATA(-10, 20, R.string.top_pop_up_no_data_available, 0, R.drawable.icon_no_data),
		// keep none at the end position:
		NONE(-100, 0, 0 , 0, 0);


		private int priority;
		private int priorityBoost;
		private int topMessage;
		private int bottomMessage;
		private int imageResId;

		private TopPopupEvent(int priority, int priorityBoost, int topMessage, int bottomMessage, int imageResId) {
			this.priority = priority;
			this.priorityBoost = priorityBoost;
			this.topMessage = topMessage;
			this.bottomMessage = bottomMessage;
			this.imageResId = imageResId;

		}

		public int getPriority() {
			return priority;
		}

		public int getPriorityBoost() {
			return priorityBoost;
		}

		public int getTopMessage() {
			return topMessage;
		}

		public int getBottomMessage() {
			return bottomMessage;
		}

		public int getImageResId() {
			return imageResId;
		}

		@Override
		public String getName() {
			return this.name();
		}
	}


	/**
	 * Has the same constants and scores as TopPopupEvent and adds a separate drawable for dark
	 * mode.
	 */
	public enum TopPopupEventB implements TopPopupEventInterface{
		CHECK_YOUR_SPEED(5, 20,
				R.string.top_pop_up_check_your_speed,
				R.string.top_pop_up_check_your_speed_bottom_text,
				R.drawable.icon_chck_yr_spd,
				R.drawable.icon_chck_yr_spd),
		TRIP_END_SUSPECT(-1, 20,
				R.string.top_pop_up_trip_end_suspect,
				0,
				R.drawable.driving_notif_trip_end,
				R.drawable.driving_notif_trip_end),
		OOP(-2, 20,
				R.string.top_pop_up_no_event_detection,
				R.string.top_pop_up_unable_to_detect_safety_events,
				R.drawable.in_trip_notification_oop,
				R.drawable.in_trip_notification_oop_dm),
		NO_GPS(-3, 20,
				R.string.top_pop_up_no_gps_reception,
				R.string.top_pop_up_unable_to_detect_safety_events,
				R.drawable.icon_no_gps,
				R.drawable.icon_no_gps),
		NO_BATTERY(-4, 20,
				R.string.top_pop_up_battery_is_low,
				R.string.top_pop_up_please_connect_to_power,
				R.drawable.in_trip_notification_battery,
				R.drawable.in_trip_notification_battery_dm),
		HOTSPOT(-5, 20,
				R.string.top_pop_up_safety_hotspot_nearby,
				R.string.top_pop_up_hotspot_bottom_text,
				R.drawable.icon_hotspot,
				R.drawable.icon_hotspot),
		NO_DATA(-10, 20,
				R.string.top_pop_up_no_data_available,
				0,
				R.drawable.in_trip_notification_no_data,
				R.drawable.in_trip_notification_no_data_dm),
		// keep none at the end position:
		NONE(-100, 0,
				0 ,
				0,
				0,
				0);

		private int priority;
		private int priorityBoost;
		private int topMessage;
		private int bottomMessage;
		private int imageResId;
		private int imageResIdDarkMode;

		private TopPopupEventB(int priority, int priorityBoost, int topMessage, int bottomMessage, int imageResId, int imageResIdDarkMode) {
			this.priority = priority;
			this.priorityBoost = priorityBoost;
			this.topMessage = topMessage;
			this.bottomMessage = bottomMessage;
			this.imageResId = imageResId;
			this.imageResIdDarkMode = imageResIdDarkMode;

		}

		public int getPriority() {
			return priority;
		}

		public int getPriorityBoost() {
			return priorityBoost;
		}

		public int getTopMessage() {
			return topMessage;
		}

		public int getBottomMessage() {
			return bottomMessage;
		}

		public int getImageResId() {
			return imageResId;
		}

		public int getImageResIdDarkMode() {
			return imageResIdDarkMode;
		}

		@Override
		public String getName() {
			return this.name();
		}
	}

	/**
	 * Exactly one of content and contentB is set, chosen by the constructor that was used, and the
	 * manager tests contentB first when presenting or removing.
	 */
	public static class TopPopUpNotificationItem {
		private TopPopupEvent content;

		private TopPopupEventB contentB;

		private Date enterTime;

		/**
		 * Set by timerTriggered when the item is scheduled, and cleared by houseKeeping, by the
		 * hide timer or by a delete.
		 */
		private boolean isActive = false;

		private int tag;

		/**
		 * Static, so it is shared across all items, and each constructor copies the current value
		 * into tag and then increments it.
		 */
		private static int itemCounter = 0;

		/**
		 * Seconds between the show and hide calls for an item that is removed after presentation.
		 */
		private int presentationDurationInSec = 5;

		/* Time interval to hold topPopup item in the list before delete it */
		private int expirationTimeInterval = 60;

		/**
		 * Both constructors overwrite this default and priorityBoost with the event's values.
		 */
		private int priority = 1;

		private int priorityBoost = 0;

		/**
		 * For example, an item built from CHECK_YOUR_SPEED gets priority 5 and boost 20, so
		 * houseKeeping never drops it on expiry.
		 */
		public TopPopUpNotificationItem(TopPopupEvent content) {
			this.tag = itemCounter;
			++itemCounter;
			this.priority = content.getPriority();
			this.priorityBoost = content.getPriorityBoost();
			this.content = content;
		}

		public TopPopUpNotificationItem(TopPopupEventB content) {
			this.tag = itemCounter;
			++itemCounter;
			this.priority = content.getPriority();
			this.priorityBoost = content.getPriorityBoost();
			this.contentB = content;
		}

		public TopPopupEvent getContent() {
			return content;
		}

		public TopPopupEventB getContentB() {
			return contentB;
		}
	}

}
