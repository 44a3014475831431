/*
 * Holds one page of Realm models and its paging; it is not a RealmModel, so Realm does not store
 * it by itself.
 */
package com.elrelia.mobile.asimov.core.networking.responses.applicationapi;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmModel;

public class PaginatedListResponse<T extends RealmModel>
{
	@SerializedName("data")
	public RealmList<T> data;

	@SerializedName("paging")
	public Paging paging;
}
