package io.realm;

/**
 * The realmGet$/realmSet$ accessors of RemoteAssetsMapping, one pair per stored field.
 */
public interface com_elrelia_mobile_asimov_entities_RemoteAssetsMappingRealmProxyInterface {
    public long realmGet$assetId();
    public void realmSet$assetId(long value);
    public long realmGet$assetUrlHash();
    public void realmSet$assetUrlHash(long value);
}
