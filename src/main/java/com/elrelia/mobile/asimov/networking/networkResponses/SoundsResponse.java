/*
 * Holds the remote sound assets that Gson parses from the "sounds" key, and can also build a fixed
 * mock response to use in place of a parsed one.
 */
package com.elrelia.mobile.asimov.networking.networkResponses;

import com.google.gson.annotations.SerializedName;
import com.elrelia.mobile.asimov.entities.RemoteSoundAsset;
import com.elrelia.mobile.asimov.enums.LandmarkAlertType;

import java.util.ArrayList;
import java.util.List;

public class SoundsResponse
{
	@SerializedName("sounds")
	private List<RemoteSoundAsset> sounds;

	/**
	 * Builds a new response whose list holds seven assets with ids 1 to 7, each with a landmark
	 * alert type name from LandmarkAlertType and the same placeholder description.
	 */
	public static SoundsResponse getMock()
	{
		SoundsResponse response = new SoundsResponse();

		List<RemoteSoundAsset> sounds = new ArrayList<>();

		RemoteSoundAsset approachingToLandmarkSound = new RemoteSoundAsset(1,
				"https://assets.example/Sounds/Landmarks/approaching_risk_area.mp3",
				LandmarkAlertType.ApproachingToLandmark.name(), "SOME DESCRIPTION");

		RemoteSoundAsset enteringLandmarkSound = new RemoteSoundAsset(2,
				"https://assets.example/Sounds/Landmarks/entering_risk_area.mp3",
				LandmarkAlertType.EnteringLandmark.name(), "SOME DESCRIPTION");

		RemoteSoundAsset goingOffRoadSound = new RemoteSoundAsset(3,
				"https://assets.example/Sounds/Landmarks/going_off_road.mp3",
				LandmarkAlertType.EnteringLandmark.name(), "SOME DESCRIPTION");

		RemoteSoundAsset lowBridgeAheadSound = new RemoteSoundAsset(4,
				"https://assets.example/Sounds/Landmarks/low_bridge_ahead%21_watch_your_lane.mp3",
				LandmarkAlertType.EnteringLandmark.name(), "SOME DESCRIPTION");

		RemoteSoundAsset RoadHazardAheadSound = new RemoteSoundAsset(5,
				"https://assets.example/Sounds/Landmarks/road_hazard_ahead.mp3",
				LandmarkAlertType.ApproachingToLandmark.name(), "SOME DESCRIPTION");

		RemoteSoundAsset StopLowBridgeAheadSound = new RemoteSoundAsset(6,
				"https://assets.example/Sounds/Landmarks/stop_low_bridge_ahead.mp3",
				LandmarkAlertType.ExitingLandmark.name(), "SOME DESCRIPTION");

		RemoteSoundAsset watchTheRoadSound = new RemoteSoundAsset(7,
				"https://assets.example/Sounds/Landmarks/watch_the_road.mp3",
				LandmarkAlertType.ApproachingFromLandmark.name(), "SOME DESCRIPTION");

		// Assets are added in id order, so list index i holds the asset with id i + 1; for
		// example, index 0 holds id 1.
		sounds.add(approachingToLandmarkSound);
		sounds.add(enteringLandmarkSound);
		sounds.add(goingOffRoadSound);
		sounds.add(lowBridgeAheadSound);
		sounds.add(RoadHazardAheadSound);
		sounds.add(StopLowBridgeAheadSound);
		sounds.add(watchTheRoadSound);



		// The field is set directly because the class has no setter.
		response.sounds = sounds;
		return response;
	}

	/**
	 * Returns the list as held, which is null for a parsed response whose JSON had no "sounds"
	 * key.
	 */
	public List<RemoteSoundAsset> getSounds()
	{
		return sounds;
	}
}
