/*
 * Lists, as realmGet$ and realmSet$ pairs, five int thresholds of an idling record: two rates and
 * three second counts. As primitives, none of them can be null.
 */
package io.realm;

/**
 * The realmGet$/realmSet$ accessors of IdlingThresholds, one pair per stored field.
 */
public interface com_elrelia_mobile_asimov_core_networking_responses_applicationapi_prefernces_IdlingThresholdsRealmProxyInterface {
    public int realmGet$redRateThreshold();
    public void realmSet$redRateThreshold(int value);
    public int realmGet$redEventIdlingSeconds();
    public void realmSet$redEventIdlingSeconds(int value);
    /**
     * Nothing in these accessors checks that the minimum is below the maximum or that the yellow
     * rate is below the red one.
     */
    public int realmGet$maximumIdlingSeconds();
    public void realmSet$maximumIdlingSeconds(int value);
    public int realmGet$yellowRateThreshold();
    public void realmSet$yellowRateThreshold(int value);
    public int realmGet$minimumIdlingSeconds();
    public void realmSet$minimumIdlingSeconds(int value);
}
