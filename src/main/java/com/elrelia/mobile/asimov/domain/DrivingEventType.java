/*
 * Enumerates driving event kinds, each tagged with a DrivingEventCategory, a display text and a
 * numeric id. Many constants share a text and category and differ only by id, such as the BRAKING
 * variants. getById maps a numeric id back to a constant by scanning values() in declaration
 * order, and isDisplayable is true by default with a few constants overriding it to false.
 */
package com.elrelia.mobile.asimov.domain;

public enum DrivingEventType {
	/**
	 * UNKNOWN, SPEEDBUMP and MANEUVER all use category UNKNOWN and id 0 and are not displayable;
	 * getById(0) always returns UNKNOWN because it is declared first.
	 */
	UNKNOWN(DrivingEventCategory.UNKNOWN, "Unknown", 0) {
		@Override
		public boolean isDisplayable() {
			return false;
		}
	},
	SPEEDBUMP(DrivingEventCategory.UNKNOWN, "Speed bump", 0) {
		@Override
		public boolean isDisplayable() {
			return false;
		}
	},
	MANEUVER(DrivingEventCategory.UNKNOWN, "Maneuver", 0) {
		@Override
		public boolean isDisplayable() {
			return false;
		}
	}, 
	/**
	 * From here the ids rise in declaration order but skip values, e.g. 19, 21, 23, then 25, so
	 * getById(20) throws.
	 */
	BRAKING(DrivingEventCategory.BRAKING, "Braking", 19), 
	ACCELERATION(DrivingEventCategory.ACCELERATION, "Acceleration", 21),
	/**
	 * ACCELERATION_TO_TURN and its numbered variants all fall in TURNING; the numeric suffix only
	 * separates ids.
	 */
	ACCELERATION_TO_TURN(DrivingEventCategory.TURNING, "Acceleration into turn", 23),
	ACCELERATION_TO_TURN2(DrivingEventCategory.TURNING, "Acceleration into turn", 25),
	BRAKING2(DrivingEventCategory.BRAKING, "Braking", 26),
	BRAKING3(DrivingEventCategory.BRAKING, "Braking", 27),
	ACCELERATION_TO_TURN3(DrivingEventCategory.TURNING, "Acceleration into turn", 33),
	BRAKING_TO_TURN(DrivingEventCategory.TURNING, "Braking into turn", 35),
	BRAKING_TO_TURN2(DrivingEventCategory.TURNING, "Braking into turn", 37),
	BRAKING_TO_TURN3(DrivingEventCategory.TURNING, "Braking into turn", 39),
	TURN_AND_ACCELERATION(DrivingEventCategory.TURNING, "Turn and then accelerate", 41),
	TURN_AND_ACCELERATION2(DrivingEventCategory.TURNING, "Turn and then accelerate", 43),
	TURN_AND_ACCELERATION3(DrivingEventCategory.TURNING, "Turn and then accelerate", 45),
	BRAKE_IN_TURN2(DrivingEventCategory.TURNING, "Brake in turn", 49),
	BRAKE_IN_TURN(DrivingEventCategory.TURNING, "Brake in turn", 50),
	BRAKE_IN_TURN3(DrivingEventCategory.TURNING, "Brake in turn", 51),
	TURNING_RIGHT(DrivingEventCategory.TURNING, "Right Turn", 53),
	TURNING_LEFT(DrivingEventCategory.TURNING, "Left Turn", 55),
	ACCELERATE_AND_TURN(DrivingEventCategory.TURNING, "Accelerate and then turn", 57),
	ACCELERATE_AND_TURN2(DrivingEventCategory.TURNING, "Accelerate and then turn", 59),
	ACCELERATE_AND_TURN3(DrivingEventCategory.TURNING, "Accelerate and then turn", 61),
	TURN_AND_BRAKE(DrivingEventCategory.TURNING, "Turn and then brake", 63),
	TURN_AND_BRAKE2(DrivingEventCategory.TURNING, "Turn and then brake", 65),
	TURN_AND_BRAKE3(DrivingEventCategory.TURNING, "Turn and then brake", 67),
	ACCELERATE_OUT_TURN(DrivingEventCategory.TURNING, "Accelerate out of turn", 69),
	ACCELERATE_OUT_TURN2(DrivingEventCategory.TURNING, "Accelerate out of turn", 71),
	ACCELERATE_OUT_TURN3(DrivingEventCategory.TURNING, "Accelerate out of turn", 73),
	BRAKE_OUT_TURN(DrivingEventCategory.TURNING, "Brake out of turn", 75),
	BRAKE_OUT_TURN2(DrivingEventCategory.TURNING, "Brake out of turn", 77),
	BRAKE_OUT_TURN3(DrivingEventCategory.TURNING, "Brake out of turn", 79),
	/**
	 * LANE_CHANGE is the only constant in its category, while TRAP and EXTREME_BRAKE count as
	 * BRAKING.
	 */
	LANE_CHANGE(DrivingEventCategory.LANE_CHANGE, "Lane change", 82),
	TRAP(DrivingEventCategory.BRAKING, "Trap", 84),
	EXTREME_BRAKE(DrivingEventCategory.BRAKING, "Extreme braking", 89),
	EXTREME_ACCELERATE(DrivingEventCategory.ACCELERATION, "Extreme accelerate", 90),
	BRAKE_OUT_TURN4(DrivingEventCategory.TURNING, "Brake out of turn", 91),
	TURN_AND_BRAKE4(DrivingEventCategory.TURNING, "Turn and brake", 92),
	TURN_AND_BRAKE5(DrivingEventCategory.TURNING, "Turn and brake", 93),
	TURN_AND_BRAKE6(DrivingEventCategory.TURNING, "Turn and brake", 94),
	TURN_AND_BRAKE7(DrivingEventCategory.TURNING, "Turn and brake", 95),
	BRAKING1(DrivingEventCategory.BRAKING, "Braking", 101),
	ACCELERATION2(DrivingEventCategory.ACCELERATION, "Acceleration", 102),
	ACCELERATION_TO_TURN4(DrivingEventCategory.TURNING, "Accelerate into turn", 103),
	ACCELERATION_TO_TURN5(DrivingEventCategory.TURNING, "Accelerate into turn", 104),
	BRAKING_TO_TURN4(DrivingEventCategory.TURNING, "Braking into turn", 106),
	BRAKING_TO_TURN5(DrivingEventCategory.TURNING, "Braking into turn", 107),
	BRAKING_TO_TURN6(DrivingEventCategory.TURNING, "Braking into turn", 109),
	BRAKING_TO_TURN7(DrivingEventCategory.TURNING, "Braking into turn", 110),
	TURN_AND_ACCELERATION4(DrivingEventCategory.TURNING, "Turn and accelerate", 111),
	TURN_AND_ACCELERATION5(DrivingEventCategory.TURNING, "Turn and accelerate", 112),
	TURN_AND_ACCELERATION6(DrivingEventCategory.TURNING, "Turn and accelerate", 113),
	BRAKE_IN_TURN4(DrivingEventCategory.TURNING, "Brake in turn", 114),
	BRAKE_IN_TURN5(DrivingEventCategory.TURNING, "Brake in turn", 115),
	BRAKE_IN_TURN6(DrivingEventCategory.TURNING, "Brake in turn", 116),
	TURNING(DrivingEventCategory.TURNING, "Turning", 117),
	TURNING2(DrivingEventCategory.TURNING, "Turning", 118),
	ACCELERATE_AND_TURN4(DrivingEventCategory.TURNING, "Accelerate and turn", 119),
	ACCELERATE_AND_TURN5(DrivingEventCategory.TURNING, "Accelerate and turn", 120),
	ACCELERATE_AND_TURN6(DrivingEventCategory.TURNING, "Accelerate and turn", 121),
	TURN_AND_BRAKE8(DrivingEventCategory.TURNING, "Turn and brake", 122),
	TURN_AND_BRAKE9(DrivingEventCategory.TURNING, "Turn and brake", 123),
	TURN_AND_BRAKE10(DrivingEventCategory.TURNING, "Turn and brake", 124),
	BRAKE_IN_TURN7(DrivingEventCategory.TURNING, "Brake in turn", 125),
	BRAKE_IN_TURN8(DrivingEventCategory.TURNING, "Brake in turn", 126),
	ACCELERATE_OUT_TURN4(DrivingEventCategory.TURNING, "Accelerate out of turn", 127),
	ACCELERATE_OUT_TURN5(DrivingEventCategory.TURNING, "Accelerate out of turn", 128),
	ACCELERATE_OUT_TURN6(DrivingEventCategory.TURNING, "Accelerate out of turn", 129),
	BRAKE_OUT_TURN5(DrivingEventCategory.TURNING, "Braking out of turn", 130),
	BRAKE_OUT_TURN6(DrivingEventCategory.TURNING, "Braking out of turn", 131),
	BRAKE_OUT_TURN7(DrivingEventCategory.TURNING, "Braking out of turn", 132),
	TURN_AND_BRAKE11(DrivingEventCategory.TURNING, "Turn and brake", 134),
	TURN_AND_BRAKE12(DrivingEventCategory.TURNING, "Turn and brake", 135),
	TURN_AND_BRAKE13(DrivingEventCategory.TURNING, "Turn and brake", 136),
	TURN_AND_BRAKE14(DrivingEventCategory.TURNING, "Turn and brake", 137),
	
	/**
	 * OVERSPEED_START and FS_VISUAL_INDICATION share 0xFFFA, so getById of that id returns
	 * OVERSPEED_START and never FS_VISUAL_INDICATION.
	 */
	OVERSPEED_START(DrivingEventCategory.OVERSPEED, "Overspeed", 0xFFFA),
	FS_VISUAL_INDICATION(DrivingEventCategory.OVERSPEED, "Overspeed", 0xFFFA),
	/**
	 * OVERSPEED_END keeps the OVERSPEED category but is hidden from display, unlike the start
	 * constant.
	 */
	OVERSPEED_END(DrivingEventCategory.OVERSPEED, "Overspeed", 0xFFF9) {
		@Override
		public boolean isDisplayable() {
			return false;
		}
	}, // same category
	
	/**
	 * LANDMARK_FS_EVENT_END sits out of numeric order with a small id in the OVERSPEED category
	 * and stays displayable.
	 */
	LANDMARK_FS_EVENT_END(DrivingEventCategory.OVERSPEED, "Overspeed", 7),
	
	/**
	 * HIGH_RPM_START and HIGH_RPM_END share the HIGH_RPM category with END hidden, while
	 * HIGH_RPM_CONTINUE has a category of its own.
	 */
	HIGH_RPM_START(DrivingEventCategory.HIGH_RPM, "High RPM", 0xFFFC),
	HIGH_RPM_END(DrivingEventCategory.HIGH_RPM, "High RPM", 0xFFFB) {
		@Override
		public boolean isDisplayable() {
			return false;
		}
	}, // same category
	HIGH_RPM_CONTINUE(DrivingEventCategory.HIGH_RPM_CONTINUE, "High RPM", 0xFFFD);
	
	/**
	 * Fixed per constant by the constructor; ids are not unique across constants.
	 */
	private final DrivingEventCategory category;
	private final String text;
	private final int id;
	
	/**
	 * Enum constructors are implicitly private, so the explicit modifier changes nothing.
	 */
	private DrivingEventType(DrivingEventCategory category, String text, int id) {
		this.category = category;
		this.text = text;
		this.id = id;
	}
	
	
	/**
	 * Linear scan over values() where the first match wins; an id with no constant, such as 1 or
	 * 20, throws IllegalArgumentException rather than returning null or UNKNOWN.
	 */
	public static DrivingEventType getById(int id) {
		for (DrivingEventType type : values()) {
			if (type.id == id) {
				return type;
			}
		}
		
		throw new IllegalArgumentException("Unkown event type:" + id);
	} 

	public DrivingEventCategory getCategory() {
		return category;
	}

	public int getId() {
		return id;
	}
	
	/**
	 * Default for constants without a body; the five constants that override it return false.
	 */
	public boolean isDisplayable() {
		return true;
	}
	/**
	 * Texts repeat across variants, so the text alone cannot tell constants apart.
	 */
	public String getText() {
		return text;
	}
}
