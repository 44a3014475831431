/*
 * Turns a latitude and longitude into a one-line readable address using Android's Geocoder in a
 * background task, and holds a GoogleApiClient that is connected on start. getAddress builds the
 * text from the first match and hands it, or null, to the caller's callback. The single instance
 * is created lazily and keeps the application context. The connection callbacks are empty, and the
 * geocoding path does not use the client.
 */
package com.elrelia.mobile.asimov.utilities;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.service.Common;
import com.google.android.gms.maps.model.LatLng;
import com.elrelia.mobile.asimov.Application;
import com.nanotasks.BackgroundWork;
import com.nanotasks.Completion;
import com.nanotasks.Tasks;
import com.yariksoffice.lingver.Lingver;

import java.io.IOException;
import java.util.List;

public class GeoCodingManager implements  GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener{

    private static GeoCodingManager manager;
    /**
     * Captured at field initialisation, before the constructor runs, and used for both the
     * background task and Geocoder.
     */
    private Context context = Application.getContextFromApplicationClass();
    private GoogleApiClient mGoogleApiClient;
    private Location mLastLocation;
    private String address;


    public interface AddressCallback{
        void Address(String address);
    }

    public static GeoCodingManager getInstance(){
        if(manager == null){
            manager = new GeoCodingManager();
        }
        return  manager;
    }

    protected GeoCodingManager(){
        if(mGoogleApiClient == null) {
            // Registers this instance for connection success, suspension and failure; connect is
            // only called from start.
            mGoogleApiClient = new GoogleApiClient.Builder(Application.getContextFromApplicationClass())
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(Common.API)
                    .build();
        }
    }

    public void getAddress(final LatLng location, final AddressCallback callback){
        Tasks.executeInBackground(context, new BackgroundWork<String>() {
            @Override
            public String doInBackground() throws Exception {
                String sAddress = null;

                if (location != null) {
                    try {
                        // Uses the locale reported by Lingver, so the address text follows that
                        // locale.
                        Geocoder coder = new Geocoder(context, Lingver.getInstance().getLocale());
                        // Asks for at most one result; this lookup can block on the network, which
                        // is why it runs inside the background task.
                        List<Address> addressRequest = coder.getFromLocation(location.latitude, location.longitude, 1);
                        if (addressRequest != null && addressRequest.size() > 0){
                            StringBuilder builder = new StringBuilder();
                            builder.append(addressRequest.get(0).getAddressLine(0));
                            if (!TextUtils.isEmpty(addressRequest.get(0).getLocality())){
                                builder.append(", ");
                                builder.append(addressRequest.get(0).getLocality());
                            }
                            if (!TextUtils.isEmpty(addressRequest.get(0).getCountryName())){
                                builder.append(", ");
                                builder.append(addressRequest.get(0).getCountryName());
                            }
                            sAddress = builder.toString();
                        }
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
                return sAddress;
            }

        }, new Completion<String>() {
            @Override
            public void onSuccess(Context context, String address) {
                callback.Address(address);
            }

            @Override
            public void onError(Context context, Exception e) {
                callback.Address(null);
            }
        });
    }


    public void start() {
        mGoogleApiClient.connect();

    }

    public void stop() {
    }

    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }
}
