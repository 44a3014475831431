package io.realm;

/**
 * The realmGet$/realmSet$ accessors of TripDetailResponse, one pair per stored field.
 */
public interface com_elrelia_mobile_asimov_core_networking_responses_tripsummery_TripDetailResponseRealmProxyInterface {
    public RealmList realmGet$errors();
    public void realmSet$errors(RealmList value);
    public RealmList realmGet$trips();
    public void realmSet$trips(RealmList value);
    public String realmGet$version();
    public void realmSet$version(String value);
}
