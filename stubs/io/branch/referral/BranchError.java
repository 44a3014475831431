// Stand-in for the Branch SDK (io.branch.referral, a remote deep-link service): why a session could not start.
package io.branch.referral;

public class BranchError {
    private final String message;
    private final int errorCode;

    public BranchError(String message, int errorCode) {
        this.message = message;
        this.errorCode = errorCode;
    }

    public String getMessage() { return message; }

    public int getErrorCode() { return errorCode; }

    @Override
    public String toString() { return message; }
}
