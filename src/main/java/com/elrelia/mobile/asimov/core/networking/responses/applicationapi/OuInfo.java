/*
 * Holds an OU's ouId, rootOuId, name and a RealmList of RealmInteger decendents as a Realm object
 * that Gson fills. Equality and hashing combine id, ouId, rootOuId and name and leave decendents
 * out, so two instances that differ only in that list compare equal and hash alike.
 */
package com.elrelia.mobile.asimov.core.networking.responses.applicationapi;

import com.google.gson.annotations.SerializedName;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.realmprimitivetypes.RealmInteger;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class OuInfo extends RealmObject
		implements com_elrelia_mobile_asimov_core_networking_responses_applicationapi_OuInfoRealmProxyInterface
{
	public int id;


	@SerializedName("rootOuId")
	public int rootOuId;
	@SerializedName("ouId")
	public int ouId;
	@SerializedName("name")
	public String name;
	@SerializedName("decendents")
	public RealmList<RealmInteger> decendents;

	public OuInfo()
	{
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
		realmSet$id(1);
	}

	/**
	 * Replaces the constructor's id of 1 with 123 and leaves decendents null.
	 */
	public static OuInfo getMock() {
		OuInfo mock = new OuInfo();
		mock.realmSet$id(123);
		mock.realmSet$name("blablu");
		mock.realmSet$ouId(456);
		mock.realmSet$rootOuId(7);
		return mock;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// getClass() must match exactly, so an OuInfo never equals an instance of a subclass of
		// it.
		if (o == null || getClass() != o.getClass()) return false;

		OuInfo ouInfo = (OuInfo) o;

		if (realmGet$id() != ouInfo.realmGet$id()) return false;
		if (realmGet$ouId() != ouInfo.realmGet$ouId()) return false;
		if (realmGet$rootOuId() != ouInfo.realmGet$rootOuId()) return false;
		return realmGet$name() != null ? realmGet$name().equals(ouInfo.realmGet$name()) : ouInfo.realmGet$name() == null;
	}

	@Override
	public int hashCode() {
		// Worked example: id 123, ouId 456, name null and rootOuId 7 give 123*31+456 = 4269, then
		// 31*4269+0 = 132339, then 31*132339+7 = 4102516; larger values wrap on int overflow.
		int result = realmGet$id() * 31 + realmGet$ouId();
		result = 31 * result + (realmGet$name() != null ? realmGet$name().hashCode() : 0);
		return 31 * result + realmGet$rootOuId();
	}

	@Override
	public RealmList<RealmInteger> realmGet$decendents() {
		return decendents;
	}

	@Override
	public int realmGet$id() {
		return id;
	}

	@Override
	public String realmGet$name() {
		return name;
	}

	@Override
	public int realmGet$ouId() {
		return ouId;
	}

	@Override
	public int realmGet$rootOuId() {
		return rootOuId;
	}

	@Override
	public void realmSet$decendents(RealmList<RealmInteger> decendents) {
		this.decendents = decendents;
	}

	@Override
	public void realmSet$id(int id) {
		this.id = id;
	}

	@Override
	public void realmSet$name(String name) {
		this.name = name;
	}

	@Override
	public void realmSet$ouId(int ouId) {
		this.ouId = ouId;
	}

	@Override
	public void realmSet$rootOuId(int rootOuId) {
		this.rootOuId = rootOuId;
	}
}
