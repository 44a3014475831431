/*
 * Callback that receives a remote asset result; the asset argument may be null, so implementers
 * must check it before use.
 */
package com.elrelia.mobile.asimov.interfaces;

import com.elrelia.mobile.asimov.managers.assetsManager.RemoteAssetsEntity;

import javax.annotation.Nullable;

public interface AssetsManagerCallback {
    void onAssetReady(@Nullable RemoteAssetsEntity asset);
}
