package com.elrelia.sdk.drive.sdkWrapper.interfaces;

import com.elrelia.sdk.drive.sdkWrapper.entities.elasticGps.ElasticGPSEntity;

/**
 * Attached with addElasticGpsEventObserver and detached with removeElasticGpsEventObserver.
 */
public interface IElasticGpsEventObserver {
    /**
     * elastic GPS event indicate to the wrapper to adjust logic to adapt to poor satellite signal.
     */
    public void onElasticGpsEvent(ElasticGPSEntity elasticGPSEvent);
}
