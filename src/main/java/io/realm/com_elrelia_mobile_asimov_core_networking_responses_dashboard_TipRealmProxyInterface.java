package io.realm;

/**
 * The realmGet$/realmSet$ accessors of Tip, one pair per stored field.
 */
public interface com_elrelia_mobile_asimov_core_networking_responses_dashboard_TipRealmProxyInterface {
    public Integer realmGet$category();
    public void realmSet$category(Integer value);
    public String realmGet$teaser();
    public void realmSet$teaser(String value);
    public String realmGet$text();
    public void realmSet$text(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
}
