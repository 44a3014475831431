/*
 * Generic callback that hands one result of type T to whatever implements it.
 */
package com.elrelia.mobile.asimov.OSScreens.Search;

public interface IResponse<T> {
    void setResponse(T response);
}
