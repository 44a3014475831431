/*
 * Logout result holding a success flag and a message; it has no constructor or accessors, so the
 * fields are filled and read only reflectively or within this package.
 */
package com.elrelia.mobile.asimov.core.networking.responses;

public class LogoutResponse {

    boolean isSuccess;
    String message;

}
