/*
 * Immutable pair of a numeric asset file name and a file path, both set once in the constructor
 * and exposed read-only.
 */
package com.elrelia.mobile.asimov.managers.assetsManager;

public class RemoteAssetsEntity {

    private long assetFileName;
    private String assetFilePath;

    public RemoteAssetsEntity(long assetFileName, String assetFilePath) {
        this.assetFileName = assetFileName;
        this.assetFilePath = assetFilePath;
    }

    public long getAssetFileName() {
        return assetFileName;
    }

    public String getAssetFilePath() {
        return assetFilePath;
    }

}
