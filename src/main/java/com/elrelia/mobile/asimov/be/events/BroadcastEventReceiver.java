package com.elrelia.mobile.asimov.be.events;

import com.elrelia.mobile.asimov.core.events.AbstractBroadcastEventReceiver;

/**
 * The receiver that the Application (local broadcasts) and the Backend (system and app
 * broadcasts) register: every intent it gets goes to the BroadcastEventDispatcher.
 */
public class BroadcastEventReceiver extends AbstractBroadcastEventReceiver {
}
