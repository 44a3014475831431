package com.elrelia.mobile.asimov.networking;

import com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.SnapToRoadResponse;

import java.util.concurrent.CountDownLatch;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class NetworkManager$65$1 implements Callback<SnapToRoadResponse> {
    final /* synthetic */ NetworkManager$65 this$1;
    final /* synthetic */ CountDownLatch val$latch;
    int callIdx;

    /**
     * Takes the next index from the shared counter, so callIdx follows enqueue order (0, 1, 2...)
     * and keys this batch's response.
     */
    NetworkManager$65$1(NetworkManager$65 networkManager$65, CountDownLatch countDownLatch) {
        this.this$1 = networkManager$65;
        this.val$latch = countDownLatch;
        this.callIdx = NetworkManager$65.getCallCounter(this.this$1);
        NetworkManager$65.setCallCounter(this.this$1, NetworkManager$65.getCallCounter(this.this$1) + 1);
    }

    @Override
    public void onFailure(Call<SnapToRoadResponse> call, Throwable t) {
        this.val$latch.countDown();
        // Only the most recent failure is kept, and a failed batch gets no entry in the response
        // map.
        NetworkManager$65.setThrowable(this.this$1, t);
    }

    @Override
    public void onResponse(Call<SnapToRoadResponse> call, Response<SnapToRoadResponse> response) {
        this.val$latch.countDown();
        NetworkManager$65.getResponseMap(this.this$1).put(Integer.valueOf(this.callIdx), response);
    }
}
