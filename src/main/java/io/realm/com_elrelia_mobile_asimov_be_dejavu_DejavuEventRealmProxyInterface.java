/*
 * Declares realmGet$/realmSet$ accessor pairs for eight fields, three String and five int, one of
 * them a String named primaryKey. Each setter takes the same type its getter returns, so an
 * implementing class must provide all sixteen methods.
 */
package io.realm;

public interface com_elrelia_mobile_asimov_be_dejavu_DejavuEventRealmProxyInterface {
    public String realmGet$primaryKey();
    public int realmGet$userID();
    public String realmGet$geohash();
    public int realmGet$eventType();
    public int realmGet$eventOccurencesCount();
    public int realmGet$visitsCount();
    public int realmGet$eventPreventedCount();
    public String realmGet$hotSpotTypeDescription();
    public void realmSet$primaryKey(String value);
    public void realmSet$userID(int value);
    public void realmSet$geohash(String value);
    public void realmSet$eventType(int value);
    public void realmSet$eventOccurencesCount(int value);
    public void realmSet$visitsCount(int value);
    public void realmSet$eventPreventedCount(int value);
    public void realmSet$hotSpotTypeDescription(String value);
}
