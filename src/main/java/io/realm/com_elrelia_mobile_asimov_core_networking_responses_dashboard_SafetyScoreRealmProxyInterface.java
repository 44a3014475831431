package io.realm;

/**
 * The realmGet$/realmSet$ accessors of SafetyScore, one pair per stored field.
 */
public interface com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyScoreRealmProxyInterface {
    public Integer realmGet$level();
    public void realmSet$level(Integer value);
    public Integer realmGet$score();
    public void realmSet$score(Integer value);
}
