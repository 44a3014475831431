/*
 * Decides which duty state UI elements are enabled by reading the app configuration, and also
 * carries a Gson-parsed list of available status names.
 */
package com.elrelia.mobile.asimov.networking.networkResponses.dutyStates;

import com.google.gson.annotations.SerializedName;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.enums.MobileDutyStateEnum;

import java.util.List;

/**
 * The class presenting the available duty state elements.
 */

public class DutyStateElementsResponse
{
	@SerializedName("availableStatuses")
	private List<String> availableStatuses;

	/**
	 * Returns true when Passenger, Personal and OffDuty are all unavailable; if the add-on is
	 * disabled or no list is saved, each check returns false, so this returns true.
	 */
	public static boolean isOnlyOnDutyAvailable()
	{
		boolean isPassengerAvailable = isStateElementAvailable(MobileDutyStateEnum.Passenger);
		boolean isPersonalAvailable = isStateElementAvailable(MobileDutyStateEnum.Personal);
		boolean isOffDutyAvailable = isStateElementAvailable(MobileDutyStateEnum.OffDuty);
		return !isPassengerAvailable &&
				!isPersonalAvailable &&
				!isOffDutyAvailable;
	}

	public static boolean isStateElementAvailable(MobileDutyStateEnum dutySate)
	{
		if (!Configurator.get().getBoolean("isOnOffDutyAddonEnabled"))
		{
			return false;
		}

		// Entries are matched against the enum constant's name, so Passenger matches only the
		// exact string "Passenger".
		List availableDutyStates = Configurator.get().getList("dutyStateUiElements");
		if (availableDutyStates != null)
		{
			return availableDutyStates.contains(dutySate.name());
		}
		else
		{
			// A missing list is logged as an error and treated as not available.
			Logger.log("DutyStateElementsResponse", "No available elements are saved in Realm. Returning false for element [" + dutySate.name() + "]", Logger.ERROR);
			return false;
		}
	}

	public List<String> getAvailableStatuses()
	{
		return availableStatuses;
	}

	public void setAvailableStatuses(List<String> availableStatuses)
	{
		this.availableStatuses = availableStatuses;
	}

}
