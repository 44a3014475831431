package com.elrelia.mobile.asimov.core.database;

import com.elrelia.mobile.asimov.screens.models.TosPendingBundle;
import com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModel;
import com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModelItem;

import io.realm.annotations.RealmModule;

/**
 * Limits the configuration Realm's schema to exactly these four model classes. A model stored
 * through ConfigurationDB must be listed here.
 */
@RealmModule(classes = {Configurator.class, SafeJourneyModelItem.class, SafeJourneyModel.class, TosPendingBundle.class})
public class ConfigurationModule {
}
