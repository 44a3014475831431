package io.realm;

/**
 * The realmGet$/realmSet$ accessors of EventVideo, one pair per stored field.
 */
public interface com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventVideoRealmProxyInterface {
    public int realmGet$videoStatus();
    public void realmSet$videoStatus(int value);
    public String realmGet$videoUrl();
    public void realmSet$videoUrl(String value);
}
