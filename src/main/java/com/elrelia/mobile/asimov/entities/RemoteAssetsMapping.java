package com.elrelia.mobile.asimov.entities;

import io.realm.RealmObject;
import io.realm.com_elrelia_mobile_asimov_entities_RemoteAssetsMappingRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * This Realm entity exists for quick mapping of the remote assets (which are primarily downloaded)
 * into local system ID's.
 */
public class RemoteAssetsMapping extends RealmObject
        implements com_elrelia_mobile_asimov_entities_RemoteAssetsMappingRealmProxyInterface {

    private long assetUrlHash;

    private long assetId;

    /**
     * Encodes the sign in the last digit, so distinct inputs never share a result. Non-negative
     * values end in 0 and negative values end in 1. Examples: 5 gives 50, and -5 gives 51. The
     * long widening happens before the multiply, so it cannot overflow int.
     */
    public static long getHashFromUrlNonNegative(int hashCode) {
        //Got non-negative hash
        if(hashCode >= 0){
            return (long)hashCode*10L;
        }
        else{
            return (long)Math.abs(hashCode) * 10L + 1L;
        }
    }


    public RemoteAssetsMapping(){
        // Realm generates proxy subclasses of this type. They need their object context before any
        // field access.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Builds item for this local mapping entity.
     * @param remoteUrlHash - Hash of url, upon this argument being negative, mangling is executed
     * @param localId - local ID of the same locally available asset
     */
    public RemoteAssetsMapping(int remoteUrlHash, long localId) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        //build all assets with a non-negative URL hash ID
        realmSet$assetUrlHash(getHashFromUrlNonNegative(remoteUrlHash));
        realmSet$assetId(localId);
    }

    public long getAssetId() {
        return realmGet$assetId();
    }

    public long getAssetUrlHash() {
        return realmGet$assetUrlHash();
    }

    @Override
    public long realmGet$assetId() {
        return assetId;
    }

    @Override
    public long realmGet$assetUrlHash() {
        return assetUrlHash;
    }

    @Override
    public void realmSet$assetId(long assetId) {
        this.assetId = assetId;
    }

    @Override
    public void realmSet$assetUrlHash(long assetUrlHash) {
        this.assetUrlHash = assetUrlHash;
    }
}
