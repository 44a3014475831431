package io.realm;

/**
 * The realmGet$/realmSet$ accessors of EventProperty, one pair per stored field.
 */
public interface com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventPropertyRealmProxyInterface {
    public int realmGet$dataType();
    public void realmSet$dataType(int value);
    public int realmGet$propertyType();
    public void realmSet$propertyType(int value);
    public String realmGet$propertyValue();
    public void realmSet$propertyValue(String value);
}
