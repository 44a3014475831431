/*
 * Endpoint named by NAME whose URL comes from setEndpoint; getUrl throws IllegalStateException
 * until a non-null URL is set.
 */
package com.elrelia.mobile.asimov.core.networking.endPoints;

public class SignUpEndPoint extends EndPointBase implements IEndPoint {

    public final static String NAME = "SignUpEndPoint";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public String getUrl() {

        checkValidEndPoint();

        return mEndPoint;
    }

}
