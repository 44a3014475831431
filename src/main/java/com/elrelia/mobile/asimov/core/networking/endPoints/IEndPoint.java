/*
 * Contract for a named endpoint that supplies its URL.
 */
package com.elrelia.mobile.asimov.core.networking.endPoints;

public interface IEndPoint {

    String getUrl();

    String getName();

}
