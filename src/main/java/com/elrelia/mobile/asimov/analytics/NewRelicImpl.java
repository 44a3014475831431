/*
 * Analytics implementation whose only behaviour is restarting the New Relic agent when an instance
 * is constructed. Every IAnalytics event, property, identity and timing method here has an empty
 * body, so calls made through this type record nothing.
 */
package com.elrelia.mobile.asimov.analytics;

import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.EnvProperties;
import com.elrelia.mobile.asimov.R;
import com.newrelic.agent.android.NewRelic;

import java.util.Map;

final public class NewRelicImpl implements IAnalytics {

    public NewRelicImpl() {
        // Stops any running agent first, then starts it again with the token from EnvProperties
        // and the application context. Each new instance therefore restarts the agent.
        NewRelic.shutdown();
        NewRelic.withApplicationToken(EnvProperties.get(R.string.new_relic_key)).start(Application.getContextFromApplicationClass());
    }

    @Override
    public void addEventSuperProperty(Map<String, Object> map) {

    }

    @Override
    public void addUserSuperProperty(Map<String, Object> map) {

    }

    @Override
    public void aliasing(String email) {

    }

    @Override
    public void flushEvents() {

    }

    @Override
    public void incrementProperty(String key, int inc) {

    }

    @Override
    public void logoutEvent() {
    }

    @Override
    public void reportEvent(String name, Map<String, Object> object) {

    }

    @Override
    public void reportEvent(String name, String source) {

    }

    @Override
    public void reportOnceInSessionEvent(String name) {

    }

    @Override
    public void setUserId(String id) {

    }

    @Override
    public void timeEvent(String event) {

    }
}
