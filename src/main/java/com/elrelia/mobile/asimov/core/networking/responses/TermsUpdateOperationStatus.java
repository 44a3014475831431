/*
 * Named operation statuses for terms, each holding a status string.
 */
package com.elrelia.mobile.asimov.core.networking.responses;

public enum TermsUpdateOperationStatus {

    /**
     * Each status string is spelled the same as its constant's name, but it is stored separately,
     * so renaming a constant does not change the string getStatus returns.
     */
    Showed("Showed"),
    Approved("Approved"),
    Denied("Denied");

    private String status;

    TermsUpdateOperationStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
