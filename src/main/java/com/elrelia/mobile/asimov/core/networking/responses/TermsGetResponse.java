/*
 * Terms content fetched for display, with its id and a flag for blocking automatic trip start
 * until the user approves.
 */
package com.elrelia.mobile.asimov.core.networking.responses;

public class TermsGetResponse {

    String content;
    int termId;
    private boolean blockAutoTripStartUntilUserApproval;

    /**
     * The id parameter is stored as termId and read back through getTermsId, so the three names
     * refer to one value.
     */
    public TermsGetResponse(String content, int id, boolean blockAutoTripStartUntilUserApproval) {
        this.content = content;
        this.termId = id;
        this.blockAutoTripStartUntilUserApproval = blockAutoTripStartUntilUserApproval;
    }

    public String getContent() {
        return content;
    }

    public int getTermsId() {
        return termId;
    }

    public boolean isBlockAutoTripStartUntilUserApproval() {
        return blockAutoTripStartUntilUserApproval;
    }
}
