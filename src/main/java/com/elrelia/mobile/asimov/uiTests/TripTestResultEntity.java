/*
 * Holds one test outcome: the test method name and a success flag. dumpResultsToFile writes these
 * out under the keys TestMethodName and Success.
 */
package com.elrelia.mobile.asimov.uiTests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TripTestResultEntity {

    public TripTestResultEntity(String testMethodName, boolean isTestSuccess) {
        this.testMethodName = testMethodName;
        this.success = isTestSuccess;
    }

    @Expose
    @SerializedName("TestMethodName")
    private String testMethodName;

    @Expose
    @SerializedName("Success")
    private boolean success;
}
