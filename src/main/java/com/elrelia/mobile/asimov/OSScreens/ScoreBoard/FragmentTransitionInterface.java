/*
 * Declares the navigation callbacks a scoreboard screen uses to open a child group, an entity
 * dashboard, or a live fleet view.
 */
package com.elrelia.mobile.asimov.OSScreens.ScoreBoard;

import com.elrelia.mobile.asimov.screens.argumentBundles.LiveFleetArgumentsBundle;

public interface FragmentTransitionInterface {
	void goToNextOuGroup (ScoreBoardEntity entity);
	void launchEntityDashboard (ScoreBoardEntity entity, int currentOUID);
	void launchLiveFleetForEntity (LiveFleetArgumentsBundle liveFleetArgs);
}
