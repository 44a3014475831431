/*
 * Holds the signed-in user's profile as a single Realm row and as a Gson-mapped response body.
 * Role checks read the numeric userType through UserType, while a few flags come from Configurator
 * rather than from the object. Changes reach the database through insertOrUpdate keyed on id:
 * setServerUnexposedBadgeCount and saveCurrentDriver go through Persistence, and
 * resetUnexposedBadgeCounter opens the default Realm itself. getClassFieldsWithValues snapshots
 * the public fields into a map, and isAllowedToProcessUserConfigurationChange compares two such
 * snapshots to decide whether a change is worth processing. Name helpers split and capitalize
 * names, and the static factories build fixed test and debug profiles.
 */
package com.elrelia.mobile.asimov.core.networking.responses.applicationapi;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.database.Persistence;
import com.elrelia.mobile.asimov.managers.RtaManager;
import com.elrelia.mobile.asimov.uiTests.enums.LoginUsers;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.com_elrelia_mobile_asimov_core_networking_responses_applicationapi_DriverInfoRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Extends RealmObject so the profile can be stored, and implements the Realm proxy interface so
 * the realmGet$/realmSet$ pairs at the end read and write the plain Java fields.
 */
public class DriverInfo extends RealmObject implements Serializable, com_elrelia_mobile_asimov_core_networking_responses_applicationapi_DriverInfoRealmProxyInterface
{
	/**
	 * Fixed so that serialized instances stay readable across builds as long as the field layout
	 * stays compatible.
	 */
	private static final long serialVersionUID = -1227084547584799282L;

	/**
	 * Primary key, defaulting to 1. Every instance that keeps the default and is saved with
	 * insertOrUpdate replaces the same row, so the table is meant to hold the one current profile.
	 * Some mocks in getMock assign other ids, which would create separate rows.
	 */
	@PrimaryKey
	public int id = 1;

	/**
	 * Boxed, so it stays null when the response has no userId. isUserBlindProfile unboxes it when
	 * it compares.
	 */
	@Expose
	@SerializedName("userId")
	public Integer userId;

	@Expose
	@SerializedName("firstName")
	public String firstName;

	@Expose
	@SerializedName("lastName")
	public String lastName;

	@Expose
	@SerializedName("email")
	public String email;

	@Expose
	@SerializedName("phoneNumber")
	public String phoneNumber;

	@Expose
	@SerializedName("techId")
	public String techId;

	@Expose
	@SerializedName("personalId")
	public String personalId;

	@Expose
	@SerializedName("shouldChangePassword")
	public Boolean shouldChangePassword;

	/**
	 * The JSON key is spelled exactly like the field, so both the key and the realm accessor names
	 * depend on this spelling. It defaults to false when the key is absent and the object was
	 * built through the no-argument constructor.
	 */
	@Expose
	@SerializedName("sholudApproveTerms")
	public boolean sholudApproveTerms = false;

	@Expose
	@SerializedName("driverHasSessionData")
	public boolean driverHasSessionData;

	@Expose
	@SerializedName("managerHasSessionData")
	public boolean managerHasSessionData;

	/**
	 * Numeric role code, read only through getUserType. The mocks in getMock pair 1 with
	 * driver-only flags, 2 with manager-only flags, 3 with both flags set and 5 with neither.
	 */
	@Expose
	@SerializedName("userType")
	public Integer userType;

	@Expose
	@SerializedName("isBlindProfile")
	public boolean isBlindProfile;

	/**
	 * Filled from the "aspnetUserId" key, so the field name and the JSON name differ.
	 */
	@Expose
	@SerializedName("aspnetUserId")
	public String guid;

	/**
	 * Boolean flag taken from the server. The role methods isManager() and isDriver() below ignore
	 * this flag and the isDriver flag and decide from userType alone.
	 */
	@Expose
	@SerializedName("isManager")
	public Boolean isManager;

	@Expose
	@SerializedName("isDriver")
	public Boolean isDriver;

	@Expose
	@SerializedName("isContractor")
	public Boolean isContractor;
    
	
	@Expose
	@SerializedName("isVirtualDriver")
	public boolean isVirtualDriver;
    
    /**
     * Defaults to false when the key is missing and the object was built through the no-argument
     * constructor.
     */
    @Expose
	@SerializedName("isLiveFleetEnabled")
	public boolean isLiveFleetEnabled = false;
    
    public Date updateTime;
    
    /**
     * Local-only field with no JSON mapping. equals and hashCode still take it into account.
     */
    public String fullOtherDriverUserName;
    
    /**
     * Private, so getClassFieldsWithValues, which reads only public fields, never reports it. It
     * is persisted only through setServerUnexposedBadgeCount, resetUnexposedBadgeCounter or a
     * later save.
     */
    private int serverUnexposedBadgeCount = 0;
    
    /**
     * Filled from the "fleetEliteTagLevel" key. getUserFleetEliteDrawable turns it into a drawable
     * id.
     */
    @Expose
    @SerializedName("fleetEliteTagLevel")
    public int fleetEliteLevel;
    
    /**
     * Starts as true, so a response without this key keeps it on when the object was created
     * through the no-argument constructor.
     */
    @Expose
    @SerializedName("requireAlwaysLocationPermission")
    public boolean requireAlwaysLocationPermission = true;
    
    /**
     * Local-only flag. It has no JSON mapping and is left out of equals, hashCode and toString.
     */
    public boolean shouldSkipOnboarding = false;
	
	/**
	 * Returns the first stored profile, or null when the table is empty. The result is bound to
	 * the given Realm and can only be used while that Realm is open.
	 */
	public static DriverInfo getCurrentDriverManaged(Realm realm)
	{
		return realm.where(DriverInfo.class).findFirst();
	}

    // For debug only test:
    public static DriverInfo getDriverInfoForDebug()
    {
        // Starts from the combined manager-and-driver debug profile and turns off only the manager
        // parts. isDriver stays true, and userType becomes 1.
        DriverInfo driverInfo = getDriverManagerInfoForDebug();
        
        driverInfo.isManager = false;
        driverInfo.managerHasSessionData = false;
        driverInfo.updateTime = new Date();
        driverInfo.userType = 1;
        
        return driverInfo;
    }
    
    /**
     * Returns an unmanaged object that is not stored until a caller saves it. Because id is 1,
     * saving it would replace the stored current profile.
     */
    public static DriverInfo getDriverManagerInfoForDebug()
    {
        DriverInfo driverInfo = new DriverInfo();
        
        driverInfo.driverHasSessionData = true;
        driverInfo.email = "jane.doe@mail.example";
        driverInfo.firstName = "Jane";
        driverInfo.fullOtherDriverUserName = null;
        driverInfo.guid = "ea5602c2-ee4f-4e26-8726-02199609b0ff";
        driverInfo.id = 1;
        driverInfo.isBlindProfile = false;
        driverInfo.isContractor = false;
        driverInfo.isDriver = true;
        driverInfo.isManager = true;
        driverInfo.lastName = "Doe";
        driverInfo.managerHasSessionData = true;
        driverInfo.personalId = "";
        driverInfo.phoneNumber = "99-99-99";
        driverInfo.shouldChangePassword = false;
        driverInfo.techId = "";
        driverInfo.updateTime = new Date();
        driverInfo.userId = 237942;
        driverInfo.userType = 3;
        
        return driverInfo;
    }

	/**
	 * True only when the given id matches this profile's userId and the blind-profile flag is set.
	 * For example, userId 3045 with isBlindProfile true returns true for 3045 and false for any
	 * other id.
	 */
	public boolean isUserBlindProfile(int userId)
	{
		return this.userId == userId && isBlindProfile;
	}

	/**
	 * Answer comes from the Configurator "isBleUser" setting, not from any field of this object,
	 * so it is the same for every instance.
	 */
	public boolean isUserBeacon()
	{
		return Configurator.get().getBoolean("isBleUser");
	}

	/**
	 * Returns the server flag as stored. Among the mocks, only DowDemoDriverUser sets it.
	 */
	public boolean isVirtualDriver()
    {
        return isVirtualDriver;
    }
    
	/**
	 * True for both the driver-only and the combined manager-driver types. It is decided only from
	 * userType through UserType.forValue, never from the isDriver Boolean field.
	 */
	public boolean isDriver()
	{
		UserType userType = getUserType();

		return (userType == UserType.Driver || userType == UserType.ManagerDriver);
	}

	/**
	 * Narrower than isDriver(): it excludes the combined ManagerDriver type.
	 */
	public boolean isDriverOnly()
	{
		return getUserType() == UserType.Driver;
	}

	public boolean isQuickLocator()
	{
		return getUserType() == UserType.QuickLocator;
	}

	/**
	 * Every role check funnels through this call, so how UserType.forValue maps the stored
	 * Integer, null included, decides all of them.
	 */
	public UserType getUserType()
	{
		return UserType.forValue(userType);
	}

	/**
	 * Excludes ManagerDriver; use isManager() to include users who are both.
	 */
	public boolean isManagerOnly()
	{
		return getUserType() == UserType.Manager;
	}

	/**
	 * True for Manager and ManagerDriver, taken from userType only.
	 */
	public boolean isManager()
	{
		UserType userType = getUserType();

		return (userType == UserType.Manager || userType == UserType.ManagerDriver);
	}

	/**
	 * The result is the negation of the Configurator "isMobileEditionOn" setting, independent of
	 * this object.
	 */
	public boolean isV5User()
	{
		return !Configurator.get().getBoolean("isMobileEditionOn");
	}

    public int getServerUnexposedBadgeCount()
    {
        return serverUnexposedBadgeCount;
    }
    
    /**
     * Writes the new count to the database at once through saveCurrentDriver. Each call opens its
     * own transaction, and a failure is only logged, leaving the in-memory value changed.
     */
    public void setServerUnexposedBadgeCount(int serverUnexposedBadgeCount)
    {
        this.serverUnexposedBadgeCount = serverUnexposedBadgeCount;
        saveCurrentDriver(this);
    }

    /**
     * Clears the count in memory, then stores the whole object. This goes through
     * Realm.getDefaultInstance rather than through Persistence the way saveCurrentDriver does.
     * try-with-resources closes the Realm, and any exception is logged without being rethrown.
     */
    public void resetUnexposedBadgeCounter()
    {
        serverUnexposedBadgeCount = 0;
        try ( Realm realm = Realm.getDefaultInstance())
        {
            // insertOrUpdate writes every field of this object under its id, so other unsaved
            // edits on the same instance are stored too.
            realm.executeTransaction(transactionRealm -> transactionRealm.insertOrUpdate(this));
        }
        catch (Exception e)
        {
            Logger.log("DriverInfo","Failed to update serverUnexposedBadgeCount with exception: " + e.getMessage(), Logger.ERROR);
        }
    }

    /**
     * Splits on single spaces: the first word becomes firstName and the rest become lastName, each
     * word capitalized. For example, "john ronald smith" gives "John" and "Ronald Smith", and
     * "anna lee" takes the two-word branch, giving "Anna" and "Lee". A null or empty argument
     * leaves both fields untouched.
     */
    public void parseFullNameToFirstAndLastName(String driverNameWithSpaces)
    {
        if(!TextUtils.isEmpty(driverNameWithSpaces))
        {
            try {
                // These trims run on the current fields before they are overwritten. A null
                // firstName or lastName is left as it is.
                firstName = firstName != null ? firstName.trim() : null;
                lastName = lastName != null ? lastName.trim() : null;

                // String.split drops trailing empty strings, so "john " yields ["john"]. Repeated
                // or leading spaces yield empty parts, and calling charAt(0) on such a part
                // throws, which lands in the catch below.
                String []splittedName = driverNameWithSpaces.split(" ");
                
                // Overwrites the trimmed value just computed, so only the split word decides
                // firstName.
                firstName = splittedName[0];
                firstName = Character.toUpperCase(firstName.charAt(0)) + firstName.substring(1);
                
                if(splittedName.length == 2)
                {
                    lastName = splittedName[1];
                    lastName = Character.toUpperCase(lastName.charAt(0)) + lastName.substring(1);;
                }
                else {
                    // Also covers a single word. With "anna" the loop never runs and lastName
                    // becomes the empty string.
                    StringBuilder lastNamesStringBuilder = new StringBuilder();
                    for(int i = 1; i < splittedName.length; i++)
                    {
                        String splittedNamePart = splittedName[i];
                        lastNamesStringBuilder.append(Character.toUpperCase(splittedNamePart.charAt(0)));
                        lastNamesStringBuilder.append(splittedNamePart.substring(1));

                        // Puts a space between words but not after the last, so three words give
                        // "Ronald Smith" rather than a trailing blank.
                        if (i < splittedName.length - 1)
                            lastNamesStringBuilder.append(" ");
                    }
                    lastName = lastNamesStringBuilder.toString();
                }
            } catch (Exception ex) {
                // If the name can't be parsed, display all as it is.
                
                firstName = driverNameWithSpaces;
            }
        }
    }

	/**
	 * Appends the capitalized first name, then a space and the capitalized last name only when the
	 * trimmed lastName is not empty. For example, "demo"/"driver" gives "Demo Driver", and "demo"
	 * with a last name of "   " gives "Demo". A null firstName contributes "" through
	 * getFirstName.
	 */
	public String getFullName()
	{
        String firstName = this.firstName != null ? this.firstName.trim() : "";
        String lastName = this.lastName != null ? this.lastName.trim() : "";

		StringBuilder fullNameStringBuilder = new StringBuilder("");

        fullNameStringBuilder.append(getFirstName());

		if(!TextUtils.isEmpty(lastName))// users without last name
		{
			fullNameStringBuilder.append(" ").append(getLastName());
		}

		return fullNameStringBuilder.toString();
	}

	/**
	 * Trims and capitalizes the first letter, for example "  anna " becomes "Anna". A null or
	 * blank value makes trim or charAt throw, and the empty catch turns that into "".
	 */
	public String getFirstName()
    {
        String firstName = "";
        try
        {
            firstName = this.firstName.trim();
            firstName = Character.toUpperCase(firstName.charAt(0)) + firstName.substring(1);

        } catch (Exception e) {}

        return firstName;
    }

    /**
     * Same rule as getFirstName: "smith" becomes "Smith", while null or blank gives "".
     */
    public String getLastName()
    {
        String lastName = "";
        try
        {
            lastName =  this.lastName.trim();
            lastName = Character.toUpperCase(lastName.charAt(0)) + lastName.substring(1);;
        } catch (Exception e) {}

        return lastName;
    }

	/**
	 * Compares two snapshots from getClassFieldsWithValues and collects the keys whose values
	 * differ under Objects.equals. Only keys of oldMap are checked, so a key present only in
	 * newMap is never counted. With no changed keys the result falls through to true.
	 */
	public static boolean isAllowedToProcessUserConfigurationChange(Map<String, Object> oldMap, Map<String, Object> newMap)
	{
		List<String> changedKeys = new ArrayList<>();

		for (String key : oldMap.keySet())
		{
			// A key missing from newMap reads as null there, so it counts as changed unless the
			// old value is null too.
			if(!Objects.equals(newMap.get(key), oldMap.get(key)))
			{
				changedKeys.add(key);
			}
		}

		// Changed only one value but it's not in the list(and it means that it's the list of session values)
		if(changedKeys.size() == 1)
		{
			// For example, if only "updateTime" differs the result is false, and if only "email"
			// differs it is true.
			return !(changedKeys.contains("driverHasSessionData") || changedKeys.contains("managerHasSessionData") || changedKeys.contains("updateTime"));
		}

		// Changed more than one value, if it doesn't have only session values in the list than proceed
		if(changedKeys.size() == 2)
		{
			// False only when both changed keys come from driverHasSessionData,
			// managerHasSessionData and updateTime. For example, {driverHasSessionData,
			// updateTime} makes all three groups true and returns false, while
			// {driverHasSessionData, email} leaves the third group false and returns true.
			return !(changedKeys.contains("driverHasSessionData") || changedKeys.contains("managerHasSessionData")) ||
					!(changedKeys.contains("driverHasSessionData") || changedKeys.contains("updateTime")) ||
					!(changedKeys.contains("managerHasSessionData") || changedKeys.contains("updateTime"));
		}

		// Three or more changed keys always return true, whichever keys they are.
		return true;
	}

	/**
	 * Maps each public field name to its current value. Class.getFields returns only public
	 * members, so private fields such as serverUnexposedBadgeCount and serialVersionUID are never
	 * in the map. The keys are the Java field names, for example "guid" rather than
	 * "aspnetUserId", and these are the names the change check above tests for.
	 */
	public Map<String,Object> getClassFieldsWithValues()
	{
		Map<String, Object> classFields = new HashMap<>();

		try
		{
			for (Field field : DriverInfo.class.getFields())
				classFields.put(field.getName(), field.get(this));
		}
		catch (IllegalAccessException e)
		{
			// An access failure stops the loop, so the map may hold only the fields read before
			// the failure.
			e.printStackTrace();
		}

		return classFields;
	}

	/**
	 * Stores the given object under its id in a transaction on the Realm from Persistence.
	 * try-with-resources closes that Realm even on failure, and errors are logged rather than
	 * thrown, so callers get no signal that the save failed.
	 */
	public static void saveCurrentDriver(DriverInfo driverInfo)
	{
        try ( Realm realm = Persistence.get().getDefaultRealm())
        {
            realm.executeTransaction(transactionRealm -> transactionRealm.insertOrUpdate(driverInfo));
        }
        catch (Exception e)
        {
            Logger.log("DriverInfo","Failed to save DriverInfo to DB with exception: " + e.getMessage(), Logger.ERROR);
        }
	}
    
    /**
     * Maps level 1 to fleet_elite_0, 2 to fleet_elite_1, 3 to fleet_elite_2, 4 to fleet_elite_3
     * and 10 to fleet_elite_10. Any other level, including the default 0, returns -1, which
     * callers must check before using it as a resource id.
     */
    public int getUserFleetEliteDrawable()
    {
        switch (fleetEliteLevel)
        {
            case 1:
                return R.drawable.fleet_elite_0;
            case 2:
                return R.drawable.fleet_elite_1;
            case 3:
                return R.drawable.fleet_elite_2;
            case 4:
                return R.drawable.fleet_elite_3;
            case 10:
                return R.drawable.fleet_elite_10;
            default:
                return -1;
        }
    }

    /**
     * Compares the profile field by field but leaves out sholudApproveTerms, updateTime,
     * serverUnexposedBadgeCount and shouldSkipOnboarding. Changes to those fields alone keep two
     * objects equal.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null) return false;

        DriverInfo that = (DriverInfo) o;

        if (id != that.id) return false;
        if (driverHasSessionData != that.driverHasSessionData) return false;
        if (managerHasSessionData != that.managerHasSessionData) return false;
        if (fleetEliteLevel != that.fleetEliteLevel) return false;
        if (isBlindProfile != that.isBlindProfile) return false;
        if (userId != null ? !userId.equals(that.userId) : that.userId != null) return false;

        // names may be stored encrypted, so compare the decrypted value as well
        if (!Objects.equals(firstName, that.firstName))
        {
            RtaManager rtaManager = RtaManager.INSTANCE;
            // When the names differ and RTA is needed, this object's name is decrypted and
            // compared with the other object's stored name. Only this side is decrypted, so the
            // result can depend on which object equals is called on.
            if (!rtaManager.isRtaNeeded() || !Objects.equals(rtaManager.decrypt(firstName), that.firstName)) return false;
        }
        if (!Objects.equals(lastName, that.lastName))
        {
            RtaManager rtaManager = RtaManager.INSTANCE;
            if (!rtaManager.isRtaNeeded() || !Objects.equals(rtaManager.decrypt(lastName), that.lastName)) return false;
        }

        if (email != null ? !email.equals(that.email) : that.email != null) return false;
        if (phoneNumber != null ? !phoneNumber.equals(that.phoneNumber) : that.phoneNumber != null) return false;
        if (techId != null ? !techId.equals(that.techId) : that.techId != null) return false;
        if (personalId != null ? !personalId.equals(that.personalId) : that.personalId != null) return false;
        if (shouldChangePassword != null ? !shouldChangePassword.equals(that.shouldChangePassword) : that.shouldChangePassword != null) return false;
        if (userType != null ? !userType.equals(that.userType) : that.userType != null) return false;
        if (guid != null ? !guid.equals(that.guid) : that.guid != null) return false;
        if (isManager != null ? !isManager.equals(that.isManager) : that.isManager != null) return false;
        if (isDriver != null ? !isDriver.equals(that.isDriver) : that.isDriver != null) return false;
        if (isContractor != null ? !isContractor.equals(that.isContractor) : that.isContractor != null) return false;
        if (isVirtualDriver != that.isVirtualDriver) return false;
        if (isLiveFleetEnabled != that.isLiveFleetEnabled) return false;
        if (requireAlwaysLocationPermission != that.requireAlwaysLocationPermission) return false;

        // A null fullOtherDriverUserName equals only another null.
        return fullOtherDriverUserName != null ? fullOtherDriverUserName.equals(that.fullOtherDriverUserName) : that.fullOtherDriverUserName == null;
    }

    /**
     * Combines fields with the usual multiply-by-31 scheme over the raw stored values, names
     * included as stored. isVirtualDriver, fleetEliteLevel, sholudApproveTerms and updateTime do
     * not affect the hash.
     */
    @Override
    public int hashCode()
    {
        int result = id;
        result = 31 * result + (userId != null ? userId.hashCode() : 0);
        result = 31 * result + (firstName != null ? firstName.hashCode() : 0);
        result = 31 * result + (lastName != null ? lastName.hashCode() : 0);
        result = 31 * result + (email != null ? email.hashCode() : 0);
        result = 31 * result + (phoneNumber != null ? phoneNumber.hashCode() : 0);
        result = 31 * result + (techId != null ? techId.hashCode() : 0);
        result = 31 * result + (personalId != null ? personalId.hashCode() : 0);
        result = 31 * result + (shouldChangePassword != null ? shouldChangePassword.hashCode() : 0);
        result = 31 * result + (driverHasSessionData ? 1 : 0);
        result = 31 * result + (managerHasSessionData ? 1 : 0);
        result = 31 * result + (userType != null ? userType.hashCode() : 0);
        result = 31 * result + (isBlindProfile ? 1 : 0);
        result = 31 * result + (guid != null ? guid.hashCode() : 0);
        result = 31 * result + (isManager != null ? isManager.hashCode() : 0);
        result = 31 * result + (isDriver != null ? isDriver.hashCode() : 0);
        result = 31 * result + (isContractor != null ? isContractor.hashCode() : 0);
        result = 31 * result + (fullOtherDriverUserName != null ? fullOtherDriverUserName.hashCode() : 0);
        result = 31 * result + (requireAlwaysLocationPermission ? 1 : 0);
        result = 31 * result + (isLiveFleetEnabled ? 1 : 0);
        return result;
    }

    /**
     * Prints most fields for logging, leaving out fleetEliteLevel, isVirtualDriver,
     * isLiveFleetEnabled and shouldSkipOnboarding.
     */
    @Override
    public String toString()
    {
        return "DriverInfo{" +
                "id=" + id +
                ", userId=" + userId +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", email='" + email + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", techId='" + techId + '\'' +
                ", personalId='" + personalId + '\'' +
                ", shouldChangePassword=" + shouldChangePassword +
                ", sholudApproveTerms=" + sholudApproveTerms +
                ", driverHasSessionData=" + driverHasSessionData +
                ", managerHasSessionData=" + managerHasSessionData +
                ", userType=" + userType +
                ", isBlindProfile=" + isBlindProfile +
                ", guid='" + guid + '\'' +
                ", isManager=" + isManager +
                ", isDriver=" + isDriver +
                ", isContractor=" + isContractor +
                ", updateTime=" + updateTime +
                ", fullOtherDriverUserName='" + fullOtherDriverUserName + '\'' +
                ", serverUnexposedBadgeCount=" + serverUnexposedBadgeCount +
                ", requireAlwaysLocationPermission=" + requireAlwaysLocationPermission +
                '}';
    }

    /**
     * Builds a fixed profile for a UI test login name looked up through LoginUsers.getByUserName.
     * Each case fills the same fields with fixed values. A login not listed in the switch gets a
     * bare object with id 1, requireAlwaysLocationPermission true and the remaining fields at
     * their defaults.
     */
    public static DriverInfo getMock(String userId) {

        LoginUsers loginUsersMock = LoginUsers.getByUserName(userId);
        DriverInfo driverInfo = new DriverInfo();

        switch (loginUsersMock) {
            // The only case whose shouldChangePassword comes from the LoginUsers entry instead of
            // a constant.
            case DemoDriverChangePassword:
            	driverInfo.isManager = false;
            	driverInfo.isDriver = true;
            	driverInfo.driverHasSessionData = false;
            	driverInfo.email = "john.smith@mail.example";
            	driverInfo.firstName = "demo";
            	driverInfo.lastName = "driver";
            	driverInfo.guid = "a2b2c3d4e5";
            	driverInfo.id = 2;
            	driverInfo.isBlindProfile = false;
            	driverInfo.isContractor = false;
            	driverInfo.managerHasSessionData = false;
            	driverInfo.personalId = "2345";
            	driverInfo.phoneNumber = "972-50607080";
            	driverInfo.sholudApproveTerms = false;
            	driverInfo.shouldChangePassword = loginUsersMock.shouldChangePassword();
            	driverInfo.techId = "a2";
            	driverInfo.userId = 2345;
            	driverInfo.userType = 1;
            	driverInfo.updateTime = new Date();
				break;
			// Four logins share one profile here. Cases that differ only in userId still share id
			// 2, so saving several of them replaces the same row.
			case DemoDriver:
			case DemoDriverTripWithNoEvents:
			case DemoDriverNoExpenseReport:
			case DriverWithOnlyOnDuty:
				driverInfo.isManager = false;
				driverInfo.isDriver = true;
				driverInfo.driverHasSessionData = true;
				driverInfo.email = "john.smith@mail.example";
				driverInfo.firstName = "demo";
				driverInfo.lastName = "driver";
				driverInfo.guid = "a2b2c3d4e5";
				driverInfo.id = 2;
				driverInfo.isBlindProfile = false;
				driverInfo.isContractor = false;
				driverInfo.managerHasSessionData = true;
				driverInfo.personalId = "2345";
				driverInfo.phoneNumber = "972-50607080";
				driverInfo.sholudApproveTerms = false;
				driverInfo.shouldChangePassword = false;
				driverInfo.techId = "a2";
				driverInfo.userId = 2345;
				driverInfo.userType = 1;
				driverInfo.updateTime = new Date();
				break;
			// Same as the demo driver above except for the userId.
			case DemoDriverWithNoGeofence:
				driverInfo.isManager = false;
				driverInfo.isDriver = true;
				driverInfo.driverHasSessionData = true;
				driverInfo.email = "john.smith@mail.example";
				driverInfo.firstName = "demo";
				driverInfo.lastName = "driver";
				driverInfo.guid = "a2b2c3d4e5";
				driverInfo.id = 2;
				driverInfo.isBlindProfile = false;
				driverInfo.isContractor = false;
				driverInfo.managerHasSessionData = true;
				driverInfo.personalId = "2345";
				driverInfo.phoneNumber = "972-50607080";
				driverInfo.sholudApproveTerms = false;
				driverInfo.shouldChangePassword = false;
				driverInfo.techId = "a2";
				driverInfo.userId = 2345132;
				driverInfo.userType = 1;
				driverInfo.updateTime = new Date();
				break;
            // driverHasSessionData comes from the LoginUsers entry, and managerHasSessionData is
            // fixed to false.
            case DemoDriverHasSessionData:
                driverInfo.isManager = false;
                driverInfo.isDriver = true;
                driverInfo.driverHasSessionData = loginUsersMock.hasSessionData();
                driverInfo.email = "john.smith@mail.example";
                driverInfo.firstName = "demo";
                driverInfo.lastName = "driver";
                driverInfo.guid = "a2b2c3d4e5";
                driverInfo.id = 2;
                driverInfo.isBlindProfile = false;
                driverInfo.isContractor = false;
                driverInfo.managerHasSessionData = false;
                driverInfo.personalId = "2345";
                driverInfo.phoneNumber = "972-50607080";
                driverInfo.sholudApproveTerms = false;
                driverInfo.shouldChangePassword = false;
                driverInfo.techId = "a2";
                driverInfo.userId = 2345;
                driverInfo.userType = 1;
                driverInfo.updateTime = new Date();
                break;
			// Three logins share this profile, which carries its own first name, techId and
			// userId.
			case DriverWithNoPersonal:
            case DriverWithNoPersonal2:
            case BeaconWithNoPersonal:
				driverInfo.isManager = false;
				driverInfo.isDriver = true;
				driverInfo.driverHasSessionData = true;
				driverInfo.email = "john.smith@mail.example";
				driverInfo.firstName = "drivernp";
				driverInfo.lastName = "driver";
				driverInfo.guid = "a2b2c3d4e5";
				driverInfo.id = 2;
				driverInfo.isBlindProfile = false;
				driverInfo.isContractor = false;
				driverInfo.managerHasSessionData = true;
				driverInfo.personalId = "2345";
				driverInfo.phoneNumber = "972-50607080";
				driverInfo.sholudApproveTerms = false;
				driverInfo.shouldChangePassword = false;
				driverInfo.techId = "a2345";
				driverInfo.userId = 2345567;
				driverInfo.userType = 1;
				driverInfo.updateTime = new Date();
				break;
			// Differs from the previous group in name, personalId, techId and userId.
			case DriverWithNoDuty:
            case BeaconWithNoDuty:
				driverInfo.isManager = false;
				driverInfo.isDriver = true;
				driverInfo.driverHasSessionData = true;
				driverInfo.email = "john.smith@mail.example";
				driverInfo.firstName = "drivernd";
				driverInfo.lastName = "driver";
				driverInfo.guid = "a2b2c3d4e5";
				driverInfo.id = 2;
				driverInfo.isBlindProfile = false;
				driverInfo.isContractor = false;
				driverInfo.managerHasSessionData = true;
				driverInfo.personalId = "2345546";
				driverInfo.phoneNumber = "972-50607080";
				driverInfo.sholudApproveTerms = false;
				driverInfo.shouldChangePassword = false;
				driverInfo.techId = "a2345456";
				driverInfo.userId = 23461123;
				driverInfo.userType = 1;
				driverInfo.updateTime = new Date();
				break;
            // Each case from here to DriverWithOnDutyAndPassenger repeats the demo driver profile
            // and changes only userId.
            case DriverWithDutyAddOnButNoElements:
                driverInfo.isManager = false;
                driverInfo.isDriver = true;
                driverInfo.driverHasSessionData = true;
                driverInfo.email = "john.smith@mail.example";
                driverInfo.firstName = "demo";
                driverInfo.lastName = "driver";
                driverInfo.guid = "a2b2c3d4e5";
                driverInfo.id = 2;
                driverInfo.isBlindProfile = false;
                driverInfo.isContractor = false;
                driverInfo.managerHasSessionData = true;
                driverInfo.personalId = "2345";
                driverInfo.phoneNumber = "972-50607080";
                driverInfo.sholudApproveTerms = false;
                driverInfo.shouldChangePassword = false;
                driverInfo.techId = "a2";
                driverInfo.userId = 234523423;
                driverInfo.userType = 1;
                driverInfo.updateTime = new Date();
                break;
            case DriverWithNoPassenger:
                driverInfo.isManager = false;
                driverInfo.isDriver = true;
                driverInfo.driverHasSessionData = true;
                driverInfo.email = "john.smith@mail.example";
                driverInfo.firstName = "demo";
                driverInfo.lastName = "driver";
                driverInfo.guid = "a2b2c3d4e5";
                driverInfo.id = 2;
                driverInfo.isBlindProfile = false;
                driverInfo.isContractor = false;
                driverInfo.managerHasSessionData = true;
                driverInfo.personalId = "2345";
                driverInfo.phoneNumber = "972-50607080";
                driverInfo.sholudApproveTerms = false;
                driverInfo.shouldChangePassword = false;
                driverInfo.techId = "a2";
                driverInfo.userId = 2345119;
                driverInfo.userType = 1;
                driverInfo.updateTime = new Date();
                break;
            case DriverWithNoOffDuty:
                driverInfo.isManager = false;
                driverInfo.isDriver = true;
                driverInfo.driverHasSessionData = true;
                driverInfo.email = "john.smith@mail.example";
                driverInfo.firstName = "demo";
                driverInfo.lastName = "driver";
                driverInfo.guid = "a2b2c3d4e5";
                driverInfo.id = 2;
                driverInfo.isBlindProfile = false;
                driverInfo.isContractor = false;
                driverInfo.managerHasSessionData = true;
                driverInfo.personalId = "2345";
                driverInfo.phoneNumber = "972-50607080";
                driverInfo.sholudApproveTerms = false;
                driverInfo.shouldChangePassword = false;
                driverInfo.techId = "a2";
                driverInfo.userId = 2343305;
                driverInfo.userType = 1;
                driverInfo.updateTime = new Date();
                break;
            case DriverWithOnDutyAndOffDuty:
                driverInfo.isManager = false;
                driverInfo.isDriver = true;
                driverInfo.driverHasSessionData = true;
                driverInfo.email = "john.smith@mail.example";
                driverInfo.firstName = "demo";
                driverInfo.lastName = "driver";
                driverInfo.guid = "a2b2c3d4e5";
                driverInfo.id = 2;
                driverInfo.isBlindProfile = false;
                driverInfo.isContractor = false;
                driverInfo.managerHasSessionData = true;
                driverInfo.personalId = "2345";
                driverInfo.phoneNumber = "972-50607080";
                driverInfo.sholudApproveTerms = false;
                driverInfo.shouldChangePassword = false;
                driverInfo.techId = "a2";
                driverInfo.userId = 234225;
                driverInfo.userType = 1;
                driverInfo.updateTime = new Date();
                break;
            case DriverWithOnDutyAndPersonal:
                driverInfo.isManager = false;
				driverInfo.isDriver = true;
				driverInfo.driverHasSessionData = true;
				driverInfo.email = "john.smith@mail.example";
				driverInfo.firstName = "demo";
				driverInfo.lastName = "driver";
				driverInfo.guid = "a2b2c3d4e5";
				driverInfo.id = 2;
				driverInfo.isBlindProfile = false;
				driverInfo.isContractor = false;
				driverInfo.managerHasSessionData = true;
				driverInfo.personalId = "2345";
				driverInfo.phoneNumber = "972-50607080";
				driverInfo.sholudApproveTerms = false;
				driverInfo.shouldChangePassword = false;
				driverInfo.techId = "a2";
				driverInfo.userId = 2345233;
				driverInfo.userType = 1;
				driverInfo.updateTime = new Date();
				break;
			case DriverWithOnDutyAndPassenger:
				driverInfo.isManager = false;
				driverInfo.isDriver = true;
				driverInfo.driverHasSessionData = true;
				driverInfo.email = "john.smith@mail.example";
				driverInfo.firstName = "demo";
				driverInfo.lastName = "driver";
				driverInfo.guid = "a2b2c3d4e5";
				driverInfo.id = 2;
				driverInfo.isBlindProfile = false;
				driverInfo.isContractor = false;
				driverInfo.managerHasSessionData = true;
				driverInfo.personalId = "2345";
				driverInfo.phoneNumber = "972-50607080";
				driverInfo.sholudApproveTerms = false;
				driverInfo.shouldChangePassword = false;
				driverInfo.techId = "a2";
				driverInfo.userId = 23433233;
				driverInfo.userType = 1;
				driverInfo.updateTime = new Date();
				break;
			// The only mock with isBlindProfile set, and it uses id 30 instead of 2.
			case DriverBp:
				driverInfo.isManager = false;
				driverInfo.isDriver = true;
				driverInfo.driverHasSessionData = true;
				driverInfo.email = "john.smith@mail.example";
				driverInfo.firstName = "driverbp";
				driverInfo.lastName = "driver";
				driverInfo.guid = "a2b2c3d4e5";
				driverInfo.id = 30;
				driverInfo.isBlindProfile = true;
				driverInfo.isContractor = false;
				driverInfo.managerHasSessionData = false;
				driverInfo.personalId = "2345";
				driverInfo.phoneNumber = "972-50607080";
				driverInfo.sholudApproveTerms = false;
				driverInfo.shouldChangePassword = false;
				driverInfo.techId = "a30";
				driverInfo.userId = 3045;
				driverInfo.userType = 1;
				driverInfo.updateTime = new Date();
				break;
			// Driver with both session flags off. It shares id 30 with the blind-profile mock.
			case DriverNoTrips:
				driverInfo.isManager = false;
				driverInfo.isDriver = true;
				driverInfo.driverHasSessionData = false;
				driverInfo.email = "john.smith@mail.example";
				driverInfo.firstName = "drivernt";
				driverInfo.lastName = "driver";
				driverInfo.guid = "a2b2c3d4e5";
				driverInfo.id = 30;
				driverInfo.isBlindProfile = false;
				driverInfo.isContractor = false;
				driverInfo.managerHasSessionData = false;
				driverInfo.personalId = "2345";
				driverInfo.phoneNumber = "972-50607080";
				driverInfo.sholudApproveTerms = false;
				driverInfo.shouldChangePassword = false;
				driverInfo.techId = "a30";
				driverInfo.userId = 30451;
				driverInfo.userType = 1;
				driverInfo.updateTime = new Date();
				break;
			// Manager-only mock, using userType 2 with isManager true and isDriver false.
			case ManagerNoTripsForOu:
				driverInfo.isManager = true;
				driverInfo.isDriver = false;
				driverInfo.driverHasSessionData = false;
				driverInfo.email = "john.smith@mail.example";
				driverInfo.firstName = "managerntfo";
				driverInfo.lastName = "manager";
				driverInfo.guid = "a2b2c3d4e5";
				driverInfo.id = 30;
				driverInfo.isBlindProfile = false;
				driverInfo.isContractor = false;
				driverInfo.managerHasSessionData = false;
				driverInfo.personalId = "2345";
				driverInfo.phoneNumber = "972-50607080";
				driverInfo.sholudApproveTerms = false;
				driverInfo.shouldChangePassword = false;
				driverInfo.techId = "a30";
				driverInfo.userId = 30454;
				driverInfo.userType = 2;
				driverInfo.updateTime = new Date();
				break;
			// Combined role (userType 3) with manager session data but no driver session data.
			case DriverManagerNoTripsForDriver:
				driverInfo.isManager = true;
				driverInfo.isDriver = true;
				driverInfo.driverHasSessionData = false;
				driverInfo.email = "john.smith@mail.example";
				driverInfo.firstName = "drivermntfd";
				driverInfo.lastName = "driver";
				driverInfo.guid = "a2b2c3d4e5";
				driverInfo.id = 30;
				driverInfo.isBlindProfile = false;
				driverInfo.isContractor = false;
				driverInfo.managerHasSessionData = true;
				driverInfo.personalId = "2345";
				driverInfo.phoneNumber = "972-50607080";
				driverInfo.sholudApproveTerms = false;
				driverInfo.shouldChangePassword = false;
				driverInfo.techId = "a30";
				driverInfo.userId = 30453;
				driverInfo.userType = 3;
				driverInfo.updateTime = new Date();
				break;
			// Combined role with both session flags off.
			case DriverManagerNoTrips:
				driverInfo.isManager = true;
				driverInfo.isDriver = true;
				driverInfo.driverHasSessionData = false;
				driverInfo.email = "john.smith@mail.example";
				driverInfo.firstName = "drivermnt";
				driverInfo.lastName = "driver";
				driverInfo.guid = "a2b2c3d4e5";
				driverInfo.id = 30;
				driverInfo.isBlindProfile = false;
				driverInfo.isContractor = false;
				driverInfo.managerHasSessionData = false;
				driverInfo.personalId = "2345";
				driverInfo.phoneNumber = "972-50607080";
				driverInfo.sholudApproveTerms = false;
				driverInfo.shouldChangePassword = false;
				driverInfo.techId = "a30";
				driverInfo.userId = 30452;
				driverInfo.userType = 3;
				driverInfo.updateTime = new Date();
				break;
			// Manager-only profile with its own id, 4.
			case DemoManager:
				driverInfo.isManager = true;
				driverInfo.isDriver = false;
				driverInfo.driverHasSessionData = true;
				driverInfo.email = "john.smith@mail.example";
				driverInfo.firstName = "demom";
				driverInfo.lastName = "manager";
				driverInfo.guid = "a1b4c3d4e5";
				driverInfo.id = 4;
				driverInfo.isBlindProfile = false;
				driverInfo.isContractor = false;
				driverInfo.managerHasSessionData = true;
				driverInfo.personalId = "4567";
				driverInfo.phoneNumber = "972-50607080";
				driverInfo.sholudApproveTerms = false;
				driverInfo.shouldChangePassword = false;
				driverInfo.techId = "a34";
				driverInfo.userId = 4567;
				driverInfo.userType = 2;
				driverInfo.updateTime = new Date();
				break;
			// Three logins share one combined-role profile with id 6.
			case DemoDriverManager:
            case DriverManagerNoPersonal:
			case DriverManagerNoDuty:
				driverInfo.isManager = true;
				driverInfo.isDriver = true;
				driverInfo.driverHasSessionData = true;
				driverInfo.email = "john.smith@mail.example";
				driverInfo.firstName = "demodm";
				driverInfo.lastName = "drivermanager";
				driverInfo.guid = "a1b6c3d4e5";
				driverInfo.id = 6;
				driverInfo.isBlindProfile = false;
				driverInfo.isContractor = false;
				driverInfo.managerHasSessionData = true;
				driverInfo.personalId = "6789";
				driverInfo.phoneNumber = "972-50607080";
				driverInfo.sholudApproveTerms = false;
				driverInfo.shouldChangePassword = false;
				driverInfo.techId = "a6";
				driverInfo.userId = 6789;
				driverInfo.userType = 3;
				driverInfo.updateTime = new Date();
				break;
            // Two logins share this driver profile with id 8. A beacon login is not marked in the
            // object itself, because isUserBeacon reads Configurator instead.
            case BeaconDriver:
            case BeaconDriver2:
            	driverInfo.isManager = false;
            	driverInfo.isDriver = true;
            	driverInfo.driverHasSessionData = true;
            	driverInfo.email = "john.smith@mail.example";
            	driverInfo.firstName = "beacon";
            	driverInfo.lastName = "driver";
            	driverInfo.guid = "a8b2c3d4e5";
            	driverInfo.id = 8;
            	driverInfo.isBlindProfile = false;
            	driverInfo.isContractor = false;
            	driverInfo.managerHasSessionData = true;
            	driverInfo.personalId = "8901";
            	driverInfo.phoneNumber = "972-50607080";
            	driverInfo.sholudApproveTerms = false;
            	driverInfo.shouldChangePassword = false;
            	driverInfo.techId = "a8";
            	driverInfo.userId = 8901;
            	driverInfo.userType = 1;
            	driverInfo.updateTime = new Date();
                break;
            // Manager-only profile with id 10. Its guid value is also used by V5Manager below.
            case BeaconManager:
                driverInfo.isManager = true;
                driverInfo.isDriver = false;
                driverInfo.driverHasSessionData = true;
                driverInfo.email = "john.smith@mail.example";
                driverInfo.firstName = "beaconm";
                driverInfo.lastName = "manager";
                driverInfo.guid = "a10b4c3d4e5";
                driverInfo.id = 10;
                driverInfo.isBlindProfile = false;
                driverInfo.isContractor = false;
                driverInfo.managerHasSessionData = true;
                driverInfo.personalId = "1010";
                driverInfo.phoneNumber = "972-50607080";
                driverInfo.sholudApproveTerms = false;
                driverInfo.shouldChangePassword = false;
                driverInfo.techId = "a10";
                driverInfo.userId = 1010;
                driverInfo.userType = 2;
                driverInfo.updateTime = new Date();
                break;
            // Four logins share one combined-role profile with id 12.
            case BeaconDriverManagerWithNoPersonal:
            case BeaconDriverManagerWithNoDuty:
            case BeaconDriverManager2:
            case BeaconDriverManager:
                driverInfo.isManager = true;
                driverInfo.isDriver = true;
                driverInfo.driverHasSessionData = true;
                driverInfo.email = "john.smith@mail.example";
                driverInfo.firstName = "beacondm";
                driverInfo.lastName = "drivermanager";
                driverInfo.guid = "a12b6c3d4e5";
                driverInfo.id = 12;
                driverInfo.isBlindProfile = false;
                driverInfo.isContractor = false;
                driverInfo.managerHasSessionData = true;
                driverInfo.personalId = "1213";
                driverInfo.phoneNumber = "972-50607080";
                driverInfo.sholudApproveTerms = false;
                driverInfo.shouldChangePassword = false;
                driverInfo.techId = "a12";
                driverInfo.userId = 1213;
                driverInfo.userType = 3;
                driverInfo.updateTime = new Date();
                break;
            // userType 5 with both isManager and isDriver false.
            case QlDemo:
                driverInfo.isManager = false;
                driverInfo.isDriver = false;
                driverInfo.driverHasSessionData = true;
                driverInfo.email = "john.smith@mail.example";
                driverInfo.firstName = "demoq";
                driverInfo.lastName = "ql";
                driverInfo.guid = "a13b6c3d4e5";
                driverInfo.id = 13;
                driverInfo.isBlindProfile = false;
                driverInfo.isContractor = false;
                driverInfo.managerHasSessionData = true;
                driverInfo.personalId = "1314";
                driverInfo.phoneNumber = "972-50607080";
                driverInfo.sholudApproveTerms = false;
                driverInfo.shouldChangePassword = false;
                driverInfo.techId = "a13";
                driverInfo.userId = 1314;
                driverInfo.userType = 5;
                driverInfo.updateTime = new Date();
                break;
            // Same values as QlDemo apart from the first name. Whether a user counts as V5 comes
            // from Configurator through isV5User, not from this object.
            case V5Ql:
                driverInfo.isManager = false;
                driverInfo.isDriver = false;
                driverInfo.driverHasSessionData = true;
                driverInfo.email = "john.smith@mail.example";
                driverInfo.firstName = "v5ql";
                driverInfo.lastName = "ql";
                driverInfo.guid = "a13b6c3d4e5";
                driverInfo.id = 13;
                driverInfo.isBlindProfile = false;
                driverInfo.isContractor = false;
                driverInfo.managerHasSessionData = true;
                driverInfo.personalId = "1314";
                driverInfo.phoneNumber = "972-50607080";
                driverInfo.sholudApproveTerms = false;
                driverInfo.shouldChangePassword = false;
                driverInfo.techId = "a13";
                driverInfo.userId = 1314;
                driverInfo.userType = 5;
                driverInfo.updateTime = new Date();
                break;
            // Two logins share this userType 5 profile with id 14.
            case QlBeacon:
            case QlBeacon2:
                driverInfo.isManager = false;
                driverInfo.isDriver = false;
                driverInfo.driverHasSessionData = true;
                driverInfo.email = "john.smith@mail.example";
                driverInfo.firstName = "beaconq";
                driverInfo.lastName = "ql";
                driverInfo.guid = "a14b6c3d4e5";
                driverInfo.id = 14;
                driverInfo.isBlindProfile = false;
                driverInfo.isContractor = false;
                driverInfo.managerHasSessionData = true;
                driverInfo.personalId = "1425";
                driverInfo.phoneNumber = "972-50607080";
                driverInfo.sholudApproveTerms = false;
                driverInfo.shouldChangePassword = false;
                driverInfo.techId = "a14";
                driverInfo.userId = 1425;
                driverInfo.userType = 5;
                driverInfo.updateTime = new Date();
                break;
            // Driver-only profile with id 15.
            case V5Driver:
                driverInfo.isManager = false;
                driverInfo.isDriver = true;
                driverInfo.driverHasSessionData = true;
                driverInfo.email = "john.smith@mail.example";
                driverInfo.firstName = "v5";
                driverInfo.lastName = "driver";
                driverInfo.guid = "a15b2c3d4e5";
                driverInfo.id = 15;
                driverInfo.isBlindProfile = false;
                driverInfo.isContractor = false;
                driverInfo.managerHasSessionData = true;
                driverInfo.personalId = "1516";
                driverInfo.phoneNumber = "972-50607080";
                driverInfo.sholudApproveTerms = false;
                driverInfo.shouldChangePassword = false;
                driverInfo.techId = "a5";
                driverInfo.userId = 1516;
                driverInfo.userType = 1;
                driverInfo.updateTime = new Date();
                break;
            // Manager-only profile with id 16.
            case V5Manager:
                driverInfo.isManager = true;
                driverInfo.isDriver = false;
                driverInfo.driverHasSessionData = true;
                driverInfo.email = "john.smith@mail.example";
                driverInfo.firstName = "v5m";
                driverInfo.lastName = "manager";
                driverInfo.guid = "a10b4c3d4e5";
                driverInfo.id = 16;
                driverInfo.isBlindProfile = false;
                driverInfo.isContractor = false;
                driverInfo.managerHasSessionData = true;
                driverInfo.personalId = "1617";
                driverInfo.phoneNumber = "972-50607080";
                driverInfo.sholudApproveTerms = false;
                driverInfo.shouldChangePassword = false;
                driverInfo.techId = "a16";
                driverInfo.userId = 1617;
                driverInfo.userType = 2;
                driverInfo.updateTime = new Date();
                break;
            // Combined-role profile with id 17.
            case V5DriverManager:
                driverInfo.isManager = true;
                driverInfo.isDriver = true;
                driverInfo.driverHasSessionData = true;
                driverInfo.email = "john.smith@mail.example";
                driverInfo.firstName = "v5dm";
                driverInfo.lastName = "drivermanager";
                driverInfo.guid = "a17b4c3d4e5";
                driverInfo.id = 17;
                driverInfo.isBlindProfile = false;
                driverInfo.isContractor = false;
                driverInfo.managerHasSessionData = true;
                driverInfo.personalId = "1718";
                driverInfo.phoneNumber = "972-50607080";
                driverInfo.sholudApproveTerms = false;
                driverInfo.shouldChangePassword = false;
                driverInfo.techId = "a17";
                driverInfo.userId = 1718;
                driverInfo.userType = 3;
                driverInfo.updateTime = new Date();
                break;
            // Uses id 1, the default key, so saving it replaces the same row as a
            // default-constructed profile.
            case DemoDriverWithExtendedDriverSafetyScore:
                driverInfo.isManager = false;
                driverInfo.isDriver = true;
                driverInfo.driverHasSessionData = true;
                driverInfo.email = "john.smith@mail.example";
                driverInfo.firstName = "demodrivere";
                driverInfo.lastName = "extended";
                driverInfo.guid = "a1b2c3d4e5";
                driverInfo.id = 1;
                driverInfo.isBlindProfile = false;
                driverInfo.isContractor = false;
                driverInfo.managerHasSessionData = true;
                driverInfo.personalId = "1234";
                driverInfo.phoneNumber = "972-50607080";
                driverInfo.sholudApproveTerms = false;
                driverInfo.shouldChangePassword = false;
                driverInfo.techId = "a1";
                driverInfo.userId = 1234;
                driverInfo.userType = 1;
                driverInfo.updateTime = new Date();
                break;
            // Manager-only profile with id 3.
            case DemoManagerWithExtendedDriverSafetyScore:
                driverInfo.isManager = true;
                driverInfo.isDriver = false;
                driverInfo.driverHasSessionData = true;
                driverInfo.email = "john.smith@mail.example";
                driverInfo.firstName = "demomanagere";
                driverInfo.lastName = "extended";
                driverInfo.guid = "a1b3c3d4e5";
                driverInfo.id = 3;
                driverInfo.isBlindProfile = false;
                driverInfo.isContractor = false;
                driverInfo.managerHasSessionData = true;
                driverInfo.personalId = "2345";
                driverInfo.phoneNumber = "972-50607080";
                driverInfo.sholudApproveTerms = false;
                driverInfo.shouldChangePassword = false;
                driverInfo.techId = "a3";
                driverInfo.userId = 3456;
                driverInfo.userType = 2;
                driverInfo.updateTime = new Date();
                break;
            // Combined-role profile with id 5. It shares that id with
            // V5DriverManagerWithExtendedDriverSafetyScore and DowDemoDriverUser.
            case DemoDriverManagerWithExtendedDriverSafetyScore:
                driverInfo.isManager = true;
                driverInfo.isDriver = true;
                driverInfo.driverHasSessionData = true;
                driverInfo.email = "john.smith@mail.example";
                driverInfo.firstName = "demodrivermanagere";
                driverInfo.lastName = "extended";
                driverInfo.guid = "a1b4c3d4e5";
                driverInfo.id = 5;
                driverInfo.isBlindProfile = false;
                driverInfo.isContractor = false;
                driverInfo.managerHasSessionData = true;
                driverInfo.personalId = "5678";
                driverInfo.phoneNumber = "972-50607080";
                driverInfo.sholudApproveTerms = false;
                driverInfo.shouldChangePassword = false;
                driverInfo.techId = "a5";
                driverInfo.userId = 5678567;
                driverInfo.userType = 3;
                driverInfo.updateTime = new Date();
                break;
            // Same values as DemoDriverWithExtendedDriverSafetyScore except for the first name.
            case V5DriverWithExtendedDriverSafetyScore:
                driverInfo.isManager = false;
                driverInfo.isDriver = true;
                driverInfo.driverHasSessionData = true;
                driverInfo.email = "john.smith@mail.example";
                driverInfo.firstName = "v5drivere";
                driverInfo.lastName = "extended";
                driverInfo.guid = "a1b2c3d4e5";
                driverInfo.id = 1;
                driverInfo.isBlindProfile = false;
                driverInfo.isContractor = false;
                driverInfo.managerHasSessionData = true;
                driverInfo.personalId = "1234";
                driverInfo.phoneNumber = "972-50607080";
                driverInfo.sholudApproveTerms = false;
                driverInfo.shouldChangePassword = false;
                driverInfo.techId = "a1";
                driverInfo.userId = 1234;
                driverInfo.userType = 1;
                driverInfo.updateTime = new Date();
                break;
            // Same values as DemoManagerWithExtendedDriverSafetyScore except for the first name.
            case V5ManagerWithExtendedDriverSafetyScore:
                driverInfo.isManager = true;
                driverInfo.isDriver = false;
                driverInfo.driverHasSessionData = true;
                driverInfo.email = "john.smith@mail.example";
                driverInfo.firstName = "v5managere";
                driverInfo.lastName = "extended";
                driverInfo.guid = "a1b3c3d4e5";
                driverInfo.id = 3;
                driverInfo.isBlindProfile = false;
                driverInfo.isContractor = false;
                driverInfo.managerHasSessionData = true;
                driverInfo.personalId = "2345";
                driverInfo.phoneNumber = "972-50607080";
                driverInfo.sholudApproveTerms = false;
                driverInfo.shouldChangePassword = false;
                driverInfo.techId = "a3";
                driverInfo.userId = 3456;
                driverInfo.userType = 2;
                driverInfo.updateTime = new Date();
                break;
            // Mirrors the combined demo profile, but with userId 5678 instead of 5678567.
            case V5DriverManagerWithExtendedDriverSafetyScore:
                driverInfo.isManager = true;
                driverInfo.isDriver = true;
                driverInfo.driverHasSessionData = true;
                driverInfo.email = "john.smith@mail.example";
                driverInfo.firstName = "v5drivermanagere";
                driverInfo.lastName = "extended";
                driverInfo.guid = "a1b4c3d4e5";
                driverInfo.id = 5;
                driverInfo.isBlindProfile = false;
                driverInfo.isContractor = false;
                driverInfo.managerHasSessionData = true;
                driverInfo.personalId = "5678";
                driverInfo.phoneNumber = "972-50607080";
                driverInfo.sholudApproveTerms = false;
                driverInfo.shouldChangePassword = false;
                driverInfo.techId = "a5";
                driverInfo.userId = 5678;
                driverInfo.userType = 3;
                driverInfo.updateTime = new Date();
                break;
            // The only mock that sets isVirtualDriver, which isVirtualDriver() then reports as
            // true.
            case DowDemoDriverUser:
                driverInfo.isManager = false;
                driverInfo.isDriver = true;
                driverInfo.driverHasSessionData = true;
                driverInfo.email = "john.smith@mail.example";
                driverInfo.firstName = "dowDemo";
                driverInfo.lastName = "driver";
                driverInfo.guid = "a1b4c3d4e5";
                driverInfo.id = 5;
                driverInfo.isBlindProfile = false;
                driverInfo.isVirtualDriver = true;
                driverInfo.isContractor = false;
                driverInfo.managerHasSessionData = true;
                driverInfo.personalId = "5678";
                driverInfo.phoneNumber = "972-50607080";
                driverInfo.sholudApproveTerms = false;
                driverInfo.shouldChangePassword = false;
                driverInfo.techId = "a5";
                driverInfo.userId = 3451987;
                driverInfo.userType = 1;
                driverInfo.updateTime = new Date();
                break;
           
        }
        return  driverInfo;
    }

	/**
	 * Plain accessor. It returns null when the response had no userId.
	 */
	public Integer getUserId() {
		return userId;
	}

	// Accessors of the persisted fields, as the Realm proxy interface names them.
	@Override
	public Integer realmGet$userId() {
		return userId;
	}

	@Override
	public void realmSet$userId(Integer value) {
		this.userId = value;
	}

	@Override
	public Integer realmGet$userType() {
		return userType;
	}

	@Override
	public void realmSet$userType(Integer value) {
		this.userType = value;
	}

	@Override
	public String realmGet$email() {
		return email;
	}

	@Override
	public void realmSet$email(String value) {
		this.email = value;
	}

	@Override
	public String realmGet$fullOtherDriverUserName() {
		return fullOtherDriverUserName;
	}

	@Override
	public void realmSet$fullOtherDriverUserName(String value) {
		this.fullOtherDriverUserName = value;
	}

	@Override
	public Boolean realmGet$isContractor() {
		return isContractor;
	}

	@Override
	public void realmSet$isContractor(Boolean value) {
		this.isContractor = value;
	}

	@Override
	public String realmGet$firstName() {
		return firstName;
	}

	@Override
	public void realmSet$firstName(String value) {
		this.firstName = value;
	}

	/**
	 * int column, so an absent value reads as 0, which getUserFleetEliteDrawable maps to -1.
	 */
	@Override
	public int realmGet$fleetEliteLevel() {
		return fleetEliteLevel;
	}

	@Override
	public void realmSet$fleetEliteLevel(int value) {
		this.fleetEliteLevel = value;
	}

	@Override
	public String realmGet$lastName() {
		return lastName;
	}

	@Override
	public void realmSet$lastName(String value) {
		this.lastName = value;
	}

	@Override
	public Boolean realmGet$shouldChangePassword() {
		return shouldChangePassword;
	}

	@Override
	public void realmSet$shouldChangePassword(Boolean value) {
		this.shouldChangePassword = value;
	}

	@Override
	public Boolean realmGet$isManager() {
		return isManager;
	}

	@Override
	public void realmSet$isManager(Boolean value) {
		this.isManager = value;
	}

	/**
	 * Persisted even though it has no JSON mapping, so its value lives only in the local database.
	 */
	@Override
	public boolean realmGet$shouldSkipOnboarding() {
		return shouldSkipOnboarding;
	}

	@Override
	public void realmSet$shouldSkipOnboarding(boolean value) {
		this.shouldSkipOnboarding = value;
	}

	@Override
	public String realmGet$phoneNumber() {
		return phoneNumber;
	}

	@Override
	public void realmSet$phoneNumber(String value) {
		this.phoneNumber = value;
	}

	@Override
	public Boolean realmGet$isDriver() {
		return isDriver;
	}

	@Override
	public void realmSet$isDriver(Boolean value) {
		this.isDriver = value;
	}

	@Override
	public String realmGet$techId() {
		return techId;
	}

	@Override
	public void realmSet$techId(String value) {
		this.techId = value;
	}

	@Override
	public boolean realmGet$isLiveFleetEnabled() {
		return isLiveFleetEnabled;
	}

	@Override
	public void realmSet$isLiveFleetEnabled(boolean value) {
		this.isLiveFleetEnabled = value;
	}

	@Override
	public String realmGet$guid() {
		return guid;
	}

	@Override
	public void realmSet$guid(String value) {
		this.guid = value;
	}

	@Override
	public boolean realmGet$sholudApproveTerms() {
		return sholudApproveTerms;
	}

	@Override
	public void realmSet$sholudApproveTerms(boolean value) {
		this.sholudApproveTerms = value;
	}

	@Override
	public boolean realmGet$isVirtualDriver() {
		return isVirtualDriver;
	}

	@Override
	public void realmSet$isVirtualDriver(boolean value) {
		this.isVirtualDriver = value;
	}

	/**
	 * Writing a new id changes which row the next insertOrUpdate targets.
	 */
	@Override
	public int realmGet$id() {
		return id;
	}

	@Override
	public void realmSet$id(int value) {
		this.id = value;
	}

	@Override
	public boolean realmGet$isBlindProfile() {
		return isBlindProfile;
	}

	@Override
	public void realmSet$isBlindProfile(boolean value) {
		this.isBlindProfile = value;
	}

	/**
	 * A null value is allowed, since Date is an object type.
	 */
	@Override
	public Date realmGet$updateTime() {
		return updateTime;
	}

	@Override
	public void realmSet$updateTime(Date value) {
		this.updateTime = value;
	}

	@Override
	public String realmGet$personalId() {
		return personalId;
	}

	@Override
	public void realmSet$personalId(String value) {
		this.personalId = value;
	}

	@Override
	public boolean realmGet$driverHasSessionData() {
		return driverHasSessionData;
	}

	@Override
	public void realmSet$driverHasSessionData(boolean value) {
		this.driverHasSessionData = value;
	}

	@Override
	public boolean realmGet$managerHasSessionData() {
		return managerHasSessionData;
	}

	@Override
	public void realmSet$managerHasSessionData(boolean value) {
		this.managerHasSessionData = value;
	}

	/**
	 * Gives the Realm proxy access to the private badge count that the public getter and setter
	 * also use.
	 */
	@Override
	public int realmGet$serverUnexposedBadgeCount() {
		return serverUnexposedBadgeCount;
	}

	@Override
	public void realmSet$serverUnexposedBadgeCount(int value) {
		this.serverUnexposedBadgeCount = value;
	}

	@Override
	public boolean realmGet$requireAlwaysLocationPermission() {
		return requireAlwaysLocationPermission;
	}

	/**
	 * Writes the flag without saving. Persistence still needs saveCurrentDriver or another
	 * insertOrUpdate.
	 */
	@Override
	public void realmSet$requireAlwaysLocationPermission(boolean value) {
		this.requireAlwaysLocationPermission = value;
	}
}
