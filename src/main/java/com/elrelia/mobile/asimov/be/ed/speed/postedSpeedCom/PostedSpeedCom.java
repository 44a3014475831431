/*
 * Looks up posted-speed data for a position, first in the shared cache and then from the server
 * through the breadcrumber, and passes the result to the IPostedSpeed callback given at
 * construction. start() and stop() register and unregister with the Dal for trip state changes,
 * with a flag so that repeated calls do nothing. When the trip finishes, disconnect() unregisters
 * and runs cache housekeeping. Dal updates arrive on a worker thread.
 */
package com.elrelia.mobile.asimov.be.ed.speed.postedSpeedCom;

import com.google.inject.Inject;
import com.google.inject.Injector;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.be.ed.processors.Trip;
import com.elrelia.mobile.asimov.be.ed.speed.postedSpeedCom.entities.ReturnedPostedSpeedData;
import com.elrelia.mobile.asimov.be.ed.speed.posted_speed_caching.PostedSpeedBreadcrumber;
import com.elrelia.mobile.asimov.be.ed.speed.posted_speed_caching.PostedSpeedCacheManager;
import com.elrelia.mobile.asimov.be.sensors.Position;
import com.elrelia.mobile.asimov.core.di.DI;

public class PostedSpeedCom implements IPostedSpeedCom, DalUpdatableInterface {

    private final PostedSpeedCacheManager mPostedSpeedCache;
    private       boolean                 isRegisteredToDal = false;

    @Inject
    private Trip mTrip;

    private final IPostedSpeed mCallback;

    /**
     * Falls back to the root injector when field injection has not set mTrip; if there is no root
     * injector, mTrip stays null.
     */
    private void initTripObject(){
        if (null == mTrip) {
            Injector root = DI.getRootInjector();

            if (null != root) {
                mTrip = root.getInstance(Trip.class);
            }
        }
    }


    public PostedSpeedCom(IPostedSpeed callback) {
        initTripObject();
        mPostedSpeedCache = PostedSpeedCacheManager.get();
        mCallback = callback;
    }

    /**
     * Clears the flag so a later start() registers again, then tidies the cache once the trip is
     * over.
     */
    public void disconnect(){
        Dal.getInstance().unregister(this);
        isRegisteredToDal = false;
        Logger.log("PostedSpeedCom", "About to disconnect TcpCom socket due to trip finished dal event",Logger.DEBUG);
        mPostedSpeedCache.cacheHouseKeeping();
    }


    @Override
    public void getPostedSpeedData(Position position, double radiusInMeter, double posAccuracy) {
        // The radius is truncated for the cache lookup (149.9 m becomes 149), but the server
        // request gets the full double.
        mPostedSpeedCache.getForLocation(position, (int)radiusInMeter, new PostedSpeedCacheManager.PostedSpeedCacheInterface() {
            @Override
            public void responseAvailable(ReturnedPostedSpeedData data) {
                if (null != data) {
                    mCallback.updatePostedSpeed(data);
                } else{
                    // get posted speed data from server as it was not found in cache
                    PostedSpeedBreadcrumber.get().getGeoHashFromServer(position, radiusInMeter, posAccuracy, new PostedSpeedCacheManager.PostedSpeedCacheInterface() {
                        @Override
                        public void responseAvailable(ReturnedPostedSpeedData data) {
                            // The server result is forwarded as it is received.
                            mCallback.updatePostedSpeed(data);
                        }
                    });
                }
            }
        });
    }

    @Override
    public DalCallbackReturnMethod returnCallbackMethod() {
        // Tells the Dal to deliver update() on a worker thread rather than the caller's thread.
        return DalCallbackReturnMethod.WorkerThread;
    }

    @Override
    public void start() {
        if (!isRegisteredToDal) {
            isRegisteredToDal = true;
            Dal.getInstance().registerForUpdates(DalDataTypeEnum.TripStateChange, this);
        }
    }

    @Override
    public void stop() {
        if (isRegisteredToDal) {
            Dal.getInstance().unregister(this);
            isRegisteredToDal = false;
        }
    }

    @Override
    public void update(DalDataTypeEnum enumVal, Object obj) {
        if (enumVal == DalDataTypeEnum.TripStateChange) {

            // The payload is cast to TripChangeEnum on the assumption that every TripStateChange
            // carries one; only FINISHED leads to any action.
            switch ((Trip.TripStateChanged.TripChangeEnum) obj) {
                case FINISHED:
                    disconnect();
                    break;
                default:
                    break;
            }
        }
    }
}
