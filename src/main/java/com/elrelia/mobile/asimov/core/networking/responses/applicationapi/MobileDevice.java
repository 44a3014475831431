/*
 * Holds one device's hardware and OS details as a Realm object. Gson fills its public fields from
 * the JSON keys named in each @SerializedName. Every realmGet$ and realmSet$ accessor reads or
 * writes its own field directly; on an instance that is a Realm proxy, the proxy's overrides take
 * their place, so code that goes through the accessors works for stored and unstored objects
 * alike. The constructor fixes the primary key at 1, and getMock builds an instance with every
 * field set to fixed values.
 */
package com.elrelia.mobile.asimov.core.networking.responses.applicationapi;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileDeviceRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class MobileDevice extends RealmObject
		implements com_elrelia_mobile_asimov_core_networking_responses_applicationapi_MobileDeviceRealmProxyInterface
{
	// single stored row, always id 1 unless set otherwise
	@PrimaryKey
	public int id;


	@SerializedName("accelerometerType")
	public String accelerometerType;
	/**
	 * Boxed types such as Boolean and Integer let a field stay null when the JSON leaves its key
	 * out, whereas the primitive id always has a value.
	 */
	@SerializedName("btLeSupport")
	public Boolean btLeSupport;
	@SerializedName("compassSupport")
	public Boolean compassSupport;
	@SerializedName("deviceId")
	public String deviceId;
	@SerializedName("deviceModel")
	public String deviceModel;
	@SerializedName("deviceOsTypeId")
	public Integer deviceOsTypeId;
	@SerializedName("deviceTypeId")
	public Integer deviceTypeId;
	@SerializedName("frontCameraSupport")
	public Boolean frontCameraSupport;
	@SerializedName("gyroSupport")
	public Boolean gyroSupport;
	@SerializedName("mobileDeviceInternalId")
	public Integer mobileDeviceInternalId;
	@SerializedName("mobileOsVersion")
	public String mobileOsVersion;
	@SerializedName("proximitySupport")
	public Boolean proximitySupport;

	public MobileDevice()
	{
		// Only an instance that is a Realm proxy receives its object context here; a plain
		// instance created with new skips this step.
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
		// Setting the key through realmSet$ rather than the field lets a proxy instance take the
		// value through its own override.
		realmSet$id(1);
	}

	public static MobileDevice getMock() {
		// The constructor already sets id 1, so the later realmSet$id(1) leaves it unchanged; the
		// remaining twelve calls fill every other field, so no field of the result is null.
		MobileDevice mock = new MobileDevice();
		mock.realmSet$accelerometerType("good");
		mock.realmSet$btLeSupport(true);
		mock.realmSet$compassSupport(true);
		mock.realmSet$deviceId("theBest");
		mock.realmSet$deviceModel("Megatron");
		mock.realmSet$deviceOsTypeId(9);
		mock.realmSet$deviceTypeId(0);
		mock.realmSet$frontCameraSupport(true);
		mock.realmSet$gyroSupport(true);
		mock.realmSet$id(1);
		mock.realmSet$mobileDeviceInternalId(3);
		mock.realmSet$mobileOsVersion("pie");
		mock.realmSet$proximitySupport(true);
		return mock;
	}

	/**
	 * Each getter returns its field as stored, so a boxed field whose JSON key was missing comes
	 * back null.
	 */
	@Override
	public String realmGet$accelerometerType() {
		return accelerometerType;
	}

	@Override
	public Boolean realmGet$btLeSupport() {
		return btLeSupport;
	}

	@Override
	public Boolean realmGet$compassSupport() {
		return compassSupport;
	}

	@Override
	public String realmGet$deviceId() {
		return deviceId;
	}

	@Override
	public String realmGet$deviceModel() {
		return deviceModel;
	}

	@Override
	public Integer realmGet$deviceOsTypeId() {
		return deviceOsTypeId;
	}

	@Override
	public Integer realmGet$deviceTypeId() {
		return deviceTypeId;
	}

	@Override
	public Boolean realmGet$frontCameraSupport() {
		return frontCameraSupport;
	}

	@Override
	public Boolean realmGet$gyroSupport() {
		return gyroSupport;
	}

	/**
	 * The key is a primitive int, so unlike the boxed getters this one never yields null.
	 */
	@Override
	public int realmGet$id() {
		return id;
	}

	@Override
	public Integer realmGet$mobileDeviceInternalId() {
		return mobileDeviceInternalId;
	}

	@Override
	public String realmGet$mobileOsVersion() {
		return mobileOsVersion;
	}

	@Override
	public Boolean realmGet$proximitySupport() {
		return proximitySupport;
	}

	/**
	 * Each setter stores its argument as given, null included, with no checking.
	 */
	@Override
	public void realmSet$accelerometerType(String accelerometerType) {
		this.accelerometerType = accelerometerType;
	}

	@Override
	public void realmSet$btLeSupport(Boolean btLeSupport) {
		this.btLeSupport = btLeSupport;
	}

	@Override
	public void realmSet$compassSupport(Boolean compassSupport) {
		this.compassSupport = compassSupport;
	}

	@Override
	public void realmSet$deviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	@Override
	public void realmSet$deviceModel(String deviceModel) {
		this.deviceModel = deviceModel;
	}

	@Override
	public void realmSet$deviceOsTypeId(Integer deviceOsTypeId) {
		this.deviceOsTypeId = deviceOsTypeId;
	}

	@Override
	public void realmSet$deviceTypeId(Integer deviceTypeId) {
		this.deviceTypeId = deviceTypeId;
	}

	@Override
	public void realmSet$frontCameraSupport(Boolean frontCameraSupport) {
		this.frontCameraSupport = frontCameraSupport;
	}

	@Override
	public void realmSet$gyroSupport(Boolean gyroSupport) {
		this.gyroSupport = gyroSupport;
	}

	@Override
	public void realmSet$id(int id) {
		this.id = id;
	}

	@Override
	public void realmSet$mobileDeviceInternalId(Integer mobileDeviceInternalId) {
		this.mobileDeviceInternalId = mobileDeviceInternalId;
	}

	@Override
	public void realmSet$mobileOsVersion(String mobileOsVersion) {
		this.mobileOsVersion = mobileOsVersion;
	}

	@Override
	public void realmSet$proximitySupport(Boolean proximitySupport) {
		this.proximitySupport = proximitySupport;
	}
}
