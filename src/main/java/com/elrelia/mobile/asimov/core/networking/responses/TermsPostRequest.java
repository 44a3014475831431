/*
 * Body reporting what happened to a set of terms: the terms id, an operation status string and an
 * approval timestamp.
 */
package com.elrelia.mobile.asimov.core.networking.responses;

public class TermsPostRequest {

    int termId;
    String operationStatus;
    long approvalTimeStamp;

    public TermsPostRequest(int termId, String operationStatus, long approvalTimeStamp) {
        this.termId = termId;
        this.operationStatus = operationStatus;
        this.approvalTimeStamp = approvalTimeStamp;
    }
}
