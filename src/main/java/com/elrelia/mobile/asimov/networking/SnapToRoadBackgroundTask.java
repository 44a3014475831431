/*
 * Splits the location list into sublists, turns each one into a pipe-separated "lat,lng" string,
 * and sends one asynchronous request per sublist. A CountDownLatch, counted down by both the
 * success and the failure callback, holds the background thread until every request has answered
 * or the wait times out. The thread then returns the results gathered up to that point.
 */
package com.elrelia.mobile.asimov.networking;

import android.util.Pair;

import com.google.android.gms.maps.model.LatLng;
import com.elrelia.mobile.asimov.EnvProperties;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.core.networking.AsimovRestClient;
import com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.SnapToRoadResponse;
import com.nanotasks.BackgroundWork;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Snaps the given locations in batches of 100 through SnapToRoadApi, one call per batch, and
 * returns the responses keyed by batch index together with the last failure.
 */
class SnapToRoadBackgroundTask implements BackgroundWork<Pair<Map<Integer, Response<SnapToRoadResponse>>, Throwable>> {
    /**
     * Index handed to each callback as it is created; callbacks are created in batch order, so
     * indexes 0, 1, 2… match batch positions.
     */
    private int callCounter;
    final ArrayList locations;
    /**
     * Responses are stored only for calls that succeeded; the index of a failed or late batch has
     * no entry.
     */
    private Map<Integer, Response<SnapToRoadResponse>> responseMap;
    /**
     * Only the most recent failure is kept, because each onFailure overwrites this field.
     */
    private Throwable throwable;

    @Override
    public Pair<Map<Integer, Response<SnapToRoadResponse>>, Throwable> doInBackground() throws Exception {
        int i;
        ArrayList<List<LatLng>> listOfLocationBatches = new ArrayList();
        // Takes every full block of 100; with 250 locations this yields [0,100) and [100,200).
        for (i = 100; i <= this.locations.size(); i += 100) {
            listOfLocationBatches.add(this.locations.subList(i - 100, i));
        }
        // Fewer than 100 locations yield no full block, so the whole list becomes a single batch;
        // with 40 locations, one batch of 40 is sent.
        if (listOfLocationBatches.isEmpty()) {
            listOfLocationBatches.add(this.locations);
        } else if (this.locations.size() % 100 != 0) {
            listOfLocationBatches.add(this.locations.subList(this.locations.size() - this.locations.size() % 100, this.locations.size()));
        }
        // One count per batch; each callback counts down once, whether the call succeeded or
        // failed.
        CountDownLatch latch = new CountDownLatch(listOfLocationBatches.size());
        for (List<LatLng> listOfLocations : listOfLocationBatches) {
            StringBuilder stringBuilder = new StringBuilder();
            for (LatLng latLng : listOfLocations) {
                // Coordinates are formatted with the English locale so the decimal separator is
                // always a dot and cannot be confused with the comma between latitude and
                // longitude.
                stringBuilder.append(String.format(Locale.ENGLISH, "%.10f", new Object[]{Double.valueOf(latLng.latitude)}));
                stringBuilder.append(",");
                stringBuilder.append(String.format(Locale.ENGLISH, "%.10f", new Object[]{Double.valueOf(latLng.longitude)}));
                stringBuilder.append("|");
            }
            // Removes the trailing "|" left after the last pair; an empty batch produces an empty
            // string and is left unchanged.
            if (stringBuilder.length() > 0) {
                stringBuilder.setLength(stringBuilder.length() - 1);
            }
            AsimovRestClient.snapToRoad().getSnappedToRoadLocations(stringBuilder.toString(), true, EnvProperties.get(R.string.snappy_api)).enqueue(new Callback<SnapToRoadResponse>() {
                // The initializer runs when the anonymous callback is built, before enqueue, so
                // each batch takes the next index in order.
                int callIdx = callCounter++;

                @Override
                public void onFailure(Call<SnapToRoadResponse> call, Throwable t) {
                    throwable = t;
                    latch.countDown();
                }

                @Override
                public void onResponse(Call<SnapToRoadResponse> call, Response<SnapToRoadResponse> response) {
                    responseMap.put(Integer.valueOf(this.callIdx), response);
                    latch.countDown();
                }
            });
        }
        // The wait ends after one minute even if some calls are still pending, and the return
        // value of await is not checked. The result can therefore be partial.
        latch.await(1, TimeUnit.MINUTES);
        return new Pair(this.responseMap, this.throwable);
    }

    SnapToRoadBackgroundTask(ArrayList arrayList) {
        this.locations = arrayList;
        this.responseMap = new HashMap();
        this.callCounter = 0;
    }
}
