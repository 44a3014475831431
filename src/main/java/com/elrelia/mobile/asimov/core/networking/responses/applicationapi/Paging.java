/*
 * Records a position within a paged result: page number, page size, page count and total record
 * count, parsed by Gson from keys of the same names and storable as a Realm object. Each public
 * getter and setter goes through its realmGet$/realmSet$ accessor, so the same call reaches the
 * stored value when the instance is a Realm proxy.
 */
package com.elrelia.mobile.asimov.core.networking.responses.applicationapi;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_elrelia_mobile_asimov_core_networking_responses_applicationapi_PagingRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Paging extends RealmObject
		implements com_elrelia_mobile_asimov_core_networking_responses_applicationapi_PagingRealmProxyInterface
{
	/**
	 * All four fields are primitive ints, so a key missing from the JSON leaves 0 rather than
	 * null.
	 */
	@SerializedName("pageCount")
	public int pageCount;
	@SerializedName("pageNo")
	public int pageNo;
	@SerializedName("pageSize")
	public int pageSize;
	@SerializedName("totalRecordCount")
	public int totalRecordCount;

	public Paging() {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	/**
	 * Nothing here ties pageCount to the other fields; for example, 18 records at size 25 show one
	 * page only if the sender set pageCount to 1.
	 */
	public int getPageCount() {
		return realmGet$pageCount();
	}

	public void setPageCount(int pageCount) {
		realmSet$pageCount(pageCount);
	}

	public int getPageNo() {
		return realmGet$pageNo();
	}

	public void setPageNo(int pageNo) {
		realmSet$pageNo(pageNo);
	}

	public int getPageSize() {
		return realmGet$pageSize();
	}

	public void setPageSize(int pageSize) {
		realmSet$pageSize(pageSize);
	}

	public int getTotalRecordCount() {
		return realmGet$totalRecordCount();
	}

	public void setTotalRecordCount(int totalRecordCount) {
		realmSet$totalRecordCount(totalRecordCount);
	}

	@Override
	public int realmGet$pageCount() {
		return pageCount;
	}

	@Override
	public int realmGet$pageNo() {
		return pageNo;
	}

	@Override
	public int realmGet$pageSize() {
		return pageSize;
	}

	@Override
	public int realmGet$totalRecordCount() {
		return totalRecordCount;
	}

	@Override
	public void realmSet$pageCount(int pageCount) {
		this.pageCount = pageCount;
	}

	@Override
	public void realmSet$pageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	@Override
	public void realmSet$pageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	@Override
	public void realmSet$totalRecordCount(int totalRecordCount) {
		this.totalRecordCount = totalRecordCount;
	}
}
