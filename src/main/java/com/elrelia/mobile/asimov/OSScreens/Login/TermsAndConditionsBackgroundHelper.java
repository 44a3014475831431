/*
 * Process-wide singleton that turns DAL TermsUpdated events into an in-app notification asking for
 * terms approval. switchOn stores a publisher and registers for TermsUpdated. switchOff, which
 * onLogout also reaches, clears the publisher and unregisters. Each update while switched on sends
 * the notification and sets a pending flag, which other code reads and clears through the accessor
 * pair.
 */
package com.elrelia.mobile.asimov.OSScreens.Login;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface;
import com.elrelia.mobile.asimov.be.notifications.InAppNotificationPublisher;

public class TermsAndConditionsBackgroundHelper implements DalUpdatableInterface {

    private static TermsAndConditionsBackgroundHelper instance;

    /**
     * Volatile because update runs on a DAL worker thread, while switchOn and switchOff may write
     * the field from another thread.
     */
    private volatile InAppNotificationPublisher inAppNotificationPublisher;
    private boolean isNotificationPendingInNotificationTray = false;

    private TermsAndConditionsBackgroundHelper() {
    }

    public static TermsAndConditionsBackgroundHelper get() {
        if (instance == null) {
            instance = new TermsAndConditionsBackgroundHelper();
        }
        return instance;
    }

    /**
     * Publishes the terms-of-use approval needed notification and marks it as pending.
     */
    private void publishInternalNotification() {
        // Reads the field once into a local, so a switchOff between the check and the send cannot
        // null it mid-use. With no publisher the pending flag is left unchanged.
        InAppNotificationPublisher publisher = inAppNotificationPublisher;
        if (publisher == null) {
            return;
        }
        publisher.sendTermsOfUseApprovalNeeded();
        isNotificationPendingInNotificationTray = true;
    }

    @Override
    public DalCallbackReturnMethod returnCallbackMethod() {
        // Asks the DAL to deliver update calls off the UI thread, which is why the publisher field
        // is volatile.
        return DalCallbackReturnMethod.WorkerThread;
    }

    @Override
    public void update(DalDataTypeEnum dataType, Object dataTransferObject) {
        switch (dataType) {
            case TermsUpdated:
                publishInternalNotification();
                break;
            default:
                break;
        }
    }

    public boolean isNotificationPendingInNotificationTray() {
        return this.isNotificationPendingInNotificationTray;
    }

    public void onLogout() {
        // When a user logs out of the system, we must not listen to any more events. Perform clean up.
        switchOff();
    }

    /**
     * Asks the DAL to handle the terms and conditions check after the user's data was refreshed.
     */
    public void onUserDataRefresh() {
        Dal.getInstance().handleTAC(false);
    }

    public void setNotificationPendingInNotificationTray(boolean isNotificationPendingInNotificationTray) {
        this.isNotificationPendingInNotificationTray = isNotificationPendingInNotificationTray;
    }

    public void switchOff() {
        inAppNotificationPublisher = null;

        Dal.getInstance().unregister(this);
    }

    public void switchOn(InAppNotificationPublisher inAppNotificationPublisher) {
        this.inAppNotificationPublisher = inAppNotificationPublisher;

        Dal.getInstance().registerForUpdates(DalDataTypeEnum.TermsUpdated, this);
    }
}
