/*
 * Lazily created singleton that hands screens their collaborators through instance methods, so a
 * screen reaches shared managers, fresh helper objects, ids and the clock through one object. Most
 * getters return an existing shared instance from that type's own static accessor or from the DI
 * root injector. A few others build a new object on every call.
 */
package com.elrelia.mobile.asimov.screens;

import android.content.Context;

import com.elrelia.mobile.asimov.OSScreens.Login.TermsViewModel;
import com.elrelia.mobile.asimov.be.notifications.InAppNotificationPublisher;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.di.DI;
import com.elrelia.mobile.asimov.database.Persistence;
import com.elrelia.mobile.asimov.dialogs.AlertDialogHelper;
import com.elrelia.mobile.asimov.interfaces.INotificationScreenModel;
import com.elrelia.mobile.asimov.managers.CriticalConditionHandler;
import com.elrelia.mobile.asimov.managers.FtueManager;
import com.elrelia.mobile.asimov.managers.InsightsHandler;
import com.elrelia.mobile.asimov.screens.models.NotificationScreenModel;
import com.elrelia.mobile.asimov.utilities.DeviceHelper;
import com.elrelia.mobile.asimov.utilities.GRCountDownTimer;
import com.elrelia.mobile.asimov.utilities.GeoCodingManager;
import com.elrelia.mobile.asimov.utilities.NetworkUtils;
import com.elrelia.mobile.asimov.utilities.ProgressBarHelper;
import com.elrelia.mobile.asimov.utilities.UiUtils;

import java.util.UUID;

public class ScreenDependencyFactory {
    private static ScreenDependencyFactory instance;

    private ScreenDependencyFactory() {}

    public static ScreenDependencyFactory get() {
        // The instance is created on the first call and reused afterwards.
        if (instance == null) { instance = new ScreenDependencyFactory(); }
        return instance;
    }

    public Persistence gePersistenceManager(){
        return Persistence.get();
    };
    public String generateGuid() {
        // Each call yields a new random version 4 UUID as a 36-character string with hyphens.
        return UUID.randomUUID().toString();
    }
    public AlertDialogHelper getAlertDialogHelper() {
        return AlertDialogHelper.get();
    }
    public Context getApplicationContext() {
        // The context comes from the Application class's static accessor, not from any screen.
        return com.elrelia.mobile.asimov.Application.getContextFromApplicationClass();
    }
    public Configurator getConfigurator() {
        return Configurator.get();
    }
    public GRCountDownTimer getCountDownTimer() {
        // A new timer per call, so callers never share countdown state.
        return new GRCountDownTimer();
    }
    public CriticalConditionHandler getCriticalConditionHandler() {
        return CriticalConditionHandler.get();
    }
    public com.elrelia.mobile.asimov.DAL.Dal getDal() {
        return com.elrelia.mobile.asimov.DAL.Dal.getInstance();
    }
    public DeviceHelper getDeviceHelper() {
        return DeviceHelper.get();
    }
    public FtueManager getFtueManager() {
        return FtueManager.get();
    }
    public GeoCodingManager getGeoCodingManager() {
        return GeoCodingManager.getInstance();
    }
    public InAppNotificationPublisher getInAppNotificationPublisher() {
        // Resolved through the root DI injector instead of a static accessor.
        return DI.getRootInjector().getInstance(InAppNotificationPublisher.class);
    }
    public InsightsHandler getInsightsHandler() {
        return InsightsHandler.get();
    }
    public NetworkUtils getNetworkUtils() {
        return NetworkUtils.get();
    }
    public INotificationScreenModel getNotificationCenterScreenModel() {
        // Builds a new model on each call, wired to the Dal singleton from getDal.
        return new NotificationScreenModel(getDal());
    }
    public ProgressBarHelper getProgressBarHelper() {
        // A new helper per call, unlike the shared UiUtils and AlertDialogHelper.
        return new ProgressBarHelper();
    }
    public long getSystemCurrentTimeMillis() {
        // Wall-clock milliseconds since the Unix epoch, read through this object like the other
        // dependencies.
        return System.currentTimeMillis();
    }
    public TermsViewModel getTermsViewModel(TermsViewModel.TermsViewModelInterface tvmi) {
        // Each call builds a new view model bound to the given callback interface.
        return new TermsViewModel(tvmi);
    }
    public UiUtils getUiUtils() {
        return UiUtils.get();
    }
}
