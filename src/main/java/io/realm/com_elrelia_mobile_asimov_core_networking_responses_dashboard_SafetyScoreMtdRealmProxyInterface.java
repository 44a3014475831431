package io.realm;

/**
 * The realmGet$/realmSet$ accessors of SafetyScoreMtd, one pair per stored field.
 */
public interface com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreMtdRealmProxyInterface {
    public Integer realmGet$drivingSeconds();
    public void realmSet$drivingSeconds(Integer value);
    public Integer realmGet$safetyLevel();
    public void realmSet$safetyLevel(Integer value);
    public Integer realmGet$safetyScore();
    public void realmSet$safetyScore(Integer value);
}
