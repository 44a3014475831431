/*
 * Endpoint whose URL comes from the constructor; getUrl returns it and throws
 * IllegalStateException while it is null.
 */
package com.elrelia.mobile.asimov.core.networking.endPoints;

public class AuthEndPointBase extends EndPointBase {

    @Override
    public String getName() {
        // Gives the fully qualified class name, not the simple name.
        return AuthEndPointBase.class.getName();
    }

    @Override
    public String getUrl() {

        checkValidEndPoint();

        return mEndPoint;
    }

    public AuthEndPointBase(final String pEndPoint) {
        super();
        mEndPoint = pEndPoint;

    }

}
