/*
 * Top-level adapter response body that Gson fills from the result, error and messages keys. The
 * manager logs its toString, stops when error is non-null, and otherwise walks messages in list
 * order; a null or empty list means nothing is dispatched.
 */
package com.elrelia.mobile.asimov.networking.sjAdapter.app_layer;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class V5ResponseObject {
    @SerializedName("result")
    private String result;

    @SerializedName("error")
    private String error;

    @SerializedName("messages")
    private List<V5ResponseMessages> responseMessages;

    public String getError() {
        return error;
    }

    public List<V5ResponseMessages> getResponseMessages() {
        return responseMessages;
    }

    public String getResult() {
        return result;
    }

    public void setError(String error){
        this.error = error;
    }

    public void setResponseMessages(List responseMessages){
        this.responseMessages = responseMessages;
    }

    public void setResult(String result){
        this.result = result;
    }

    @Override
    public String toString() {
        return "V5ResponseObject{" +
                "result='" + result + '\'' +
                ", error='" + error + '\'' +
                ", responseMessages=" + responseMessages +
                '}';
    }
}
