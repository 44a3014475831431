package io.realm;

/**
 * The realmGet$/realmSet$ accessors of SafetyRanking, one pair per stored field.
 */
public interface com_elrelia_mobile_asimov_core_networking_responses_dashboard_SafetyRankingRealmProxyInterface {
    public Integer realmGet$betterCount();
    public void realmSet$betterCount(Integer value);
    public Integer realmGet$sameCount();
    public void realmSet$sameCount(Integer value);
    public Integer realmGet$worseCount();
    public void realmSet$worseCount(Integer value);
}
