/*
 * Declares the int getters and setters for the four paging columns, which the Paging proxy
 * implements and the static copy and insert methods call.
 */
package io.realm;

public interface com_elrelia_mobile_asimov_core_networking_responses_applicationapi_PagingRealmProxyInterface {
    public int realmGet$pageCount();
    public int realmGet$pageNo();
    public int realmGet$pageSize();
    public int realmGet$totalRecordCount();
    public void realmSet$pageCount(int value);
    public void realmSet$pageNo(int value);
    public void realmSet$pageSize(int value);
    public void realmSet$totalRecordCount(int value);
}
