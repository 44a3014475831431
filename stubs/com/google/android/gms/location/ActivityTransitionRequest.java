// Stand-in for Google Play services location (com.google.android.gms.location, which needs Play
// services to run): the activity transitions to be told about.
package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.List;

public class ActivityTransitionRequest {
    private final List<ActivityTransition> transitions;

    public ActivityTransitionRequest(List<ActivityTransition> transitions) {
        if (transitions == null || transitions.isEmpty()) throw new IllegalArgumentException("transitions can't be null or empty.");
        this.transitions = new ArrayList<>(transitions);
    }

    public List<ActivityTransition> getTransitions() { return transitions; }
}
