/*
 * Holds the measurements of one driving event and turns them into a severity, an event type,
 * signed X/Y force components and a confidence percentage. A caller fills the fields with
 * updateFromEventState and sets limits with setThresholds, then runs analyzeEvent and the
 * subclass's validateEvent, which can reuse validateEventCommon. Every step reads and writes the
 * shared instance fields, so order matters: severity picks the type, and the threshold getters
 * read the type's category. reset clears per-event state, and both reset and onStart end in
 * initialize.
 */
package com.elrelia.mobile.asimov.be.ed.gfp.events;

import com.google.inject.Inject;
import com.elrelia.mobile.asimov.algs.ForceVector;
import com.elrelia.mobile.asimov.be.ed.gfp.GFPConfiguration;
import com.elrelia.mobile.asimov.be.ed.processors.Now;
import com.elrelia.mobile.asimov.be.sensors.AndroidSensorsProvider;
import com.elrelia.mobile.asimov.core.components.AbstractComponent;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.di.DI;
import com.elrelia.mobile.asimov.database.CoreParams;
import com.elrelia.mobile.asimov.domain.DrivingEventCategory;
import com.elrelia.mobile.asimov.domain.DrivingEventSeverity;
import com.elrelia.mobile.asimov.domain.DrivingEventState;
import com.elrelia.mobile.asimov.domain.DrivingEventType;

import java.util.Locale;

public abstract class GFPEvent extends AbstractComponent {
  // Given
  CoreParams coreParams;
  /**
   * Replaced by the constructor argument; the initializer only supplies a value before the
   * constructor body runs.
   */
  GFPConfiguration gfpConfiguration = new GFPConfiguration(false);

  // Event Unique Details
  @Inject
  private Now now;
  int eventID;
  boolean startFixedPosition;

  /**
   * Set by calculateSeverity from maxForce; NONE after reset.
   */
  DrivingEventSeverity severity;

  public DrivingEventSeverity getSeverity() {
    return severity;
  }

  /**
   * UNKNOWN after reset, then chosen by updateEventType; getCategory, getText and all three
   * threshold getters dereference it.
   */
  DrivingEventType type;

  public DrivingEventType getType() {
    return type;
  }

  public abstract boolean validateEvent();

  double startSpeed;

  double endSpeed;
  boolean currentFixedPositionState;
  /**
   * Milliseconds, as the divisions by 1000.0 into seconds show.
   */
  long eventDuration;
  long eventTimestamp;
  double startBearing;
  double endBearing;
  double maxBearingChange;
  double maxSpeedChange;
  /**
   * Both vectors are reset and set in place rather than replaced.
   */
  ForceVector maxForceVector = new ForceVector();
  ForceVector avgForceVector = new ForceVector();
  double eventConfidence;
  DrivingEventType yellowRedType;
  DrivingEventType greenType;
  int yellowRedEventId;
  int greenEventId;

  public double getMaxForceY() {
    return maxForceY;
  }

  /**
   * Signed axis components of maxForce, written by calculateAxisForces.
   */
  double maxForceY;

  public double getMaxForceX() {
    return maxForceX;
  }

  double maxForceX;

  double lastSpeed;
  double maxSpeed;

  double maxForce;
  double maxSlowForce;

  double maxAbsKinematicForce;
  double maxForceAngleChange;
  double maxHorizontalRotation;
  double maxVerticalForce;

  double maxDynamicForce;
  double maxDynamicSlowForce;

  /**
   * Summed GPS force components taken from the event state; their absolute values weight the
   * thresholds, and their signs and ratio set the axis split of maxForce.
   */
  double gpsForceX;
  double gpsForceY;
  double gyroForceYSum;
  double nonHorizontalRotationSum;
  double startForceIndicator;
  long wdt;

  /**
   * Sentinel from getForceConfidence for a specific force more than 25% above maxForce; it lies
   * outside the normal 0..1 range so callers can tell it apart.
   */
  final int CONFIDENCE_NOT_VALID = 100;
  double absGravity;

  String validationText;
  /**
   * Timestamp and type id of the last reported event, set by setLastReportedEvent and used by
   * validateEventCommon to reject repeats.
   */
  long lastReportedEventTS = 0;
  int lastReportedEventID = 0;

  /**
   * Per-axis limits blended by the threshold getters; they keep whatever value they were given
   * until setThresholds is called.
   */
  double yellowThresholdX;
  double redThresholdX;
  double greenThresholdX;

  double yellowThresholdY;
  double redThresholdY;
  double greenThresholdY;
  double collisionSuspectEventThreshold;

  int collisionSuspectEventID;

  /**
   * Member injection at the end of the constructor fills now, which validateEventCommon needs, so
   * instances must be built through this constructor.
   */
  public GFPEvent(final GFPConfiguration gfpConfiguration,
      final CoreParams coreParams) {
    this.gfpConfiguration = gfpConfiguration;
    this.coreParams = coreParams;

    // inject yourself
    DI.getRootInjector().injectMembers(this);
  }

  /**
   * updateEventType reads the severity just computed, and calculateConfidence calls
   * calculateSeverity(double) through getForceConfidence. The threshold getters used by
   * calculateSeverity read type's category, which at that moment still holds the type from the
   * previous call, or UNKNOWN after reset.
   */
  public void analyzeEvent() {
    // Calculate Severity
    calculateSeverity();

    // Update Event Type
    updateEventType();

    // Calculate Axis Forces
    calculateAxisForces();

    // Calculate Event confidence
    calculateConfidence();
  }

  /**
   * Splits maxForce along the direction of (gpsForceX, gpsForceY) so that maxForceX² + maxForceY²
   * = maxForce². Example: X=3, Y=4, maxForce=10 gives tan²=0.5625, maxForceX=10/sqrt(1.7778+1)=6
   * and maxForceY=10/sqrt(1.5625)=8.
   */
  void calculateAxisForces() {
    if ((gpsForceX == 0) && (gpsForceY == 0)) {
      maxForceX = 0.0;
      maxForceY = 0.0;
    } else if (gpsForceX == 0) {
      maxForceX = 0.0;
      maxForceY = maxForce;
    } else if (gpsForceY == 0) {
      maxForceX = maxForce;
      maxForceY = 0.0;
    } else { // calculate force axis values
      double tanTheta = gpsForceX / gpsForceY;
      double tanThetaSquared = tanTheta * tanTheta;
      maxForceX = maxForce / Math.sqrt(((1 / tanThetaSquared) + 1));
      maxForceY = maxForce / Math.sqrt((tanThetaSquared + 1));
    }
    // The square roots above lose the sign, so each component takes the sign of its GPS sum.
    if (gpsForceX < 0) {
      maxForceX *= -1;
    }
    if (gpsForceY < 0) {
      maxForceY *= -1;
    }
  }

  /**
   * Combines 0..1 scores into a weighted average whose weights sum to 1 in every branch, then
   * scales it to 0..100; a force score equal to CONFIDENCE_NOT_VALID drops to the next branch.
   */
  void calculateConfidence() {
    // intensity criteria
    double gpsForceConfidence =
        getForceConfidence(maxForce, maxDynamicForce);
    double kinematicForceConfidence =
        getForceConfidence(maxForce, calculateForceFromAbsKinematicForce(maxAbsKinematicForce));

    // light weight for downward motion event confidence
    double verticalForceConfidence =
        -0.05 * maxVerticalForce + 1.3;
    // Clamps the linear score: maxVerticalForce of 6 or less gives 1, 10 gives 0.8, 26 or more
    // gives 0.
    if (verticalForceConfidence < 0) {
      verticalForceConfidence = 0;
    } else if (verticalForceConfidence > 1) {
      verticalForceConfidence = 1;
    }

    // light weight for rotation confidence
    double rotationConfidence =
        -0.5 * getNormalizedNonHorizontalRotation() + 1.5;
    // Per-second rotation of 1 or less gives 1, 2 gives 0.5, 3 or more gives 0.
    if (rotationConfidence < 0) {
      rotationConfidence = 0;
    } else if (rotationConfidence > 1) {
      rotationConfidence = 1;
    }

    // Without a gyroscope the GPS-based score and the rotation score are not used.
    if (!AndroidSensorsProvider.hasGyroscope()) {

      // intensity confidence only if valid
      if (kinematicForceConfidence != CONFIDENCE_NOT_VALID) {
        eventConfidence = 0.6 * kinematicForceConfidence + 0.4
            * verticalForceConfidence;

      } else {// only event confidence
        eventConfidence = verticalForceConfidence;
      }
    } else { // we have a gyroscope


      // With a gyroscope the GPS-based score is preferred, then the kinematic one.
      if (gpsForceConfidence != CONFIDENCE_NOT_VALID) {
        // more criteria
        eventConfidence = 0.7 * gpsForceConfidence + 0.2
            * verticalForceConfidence + 0.1 * rotationConfidence;
      } else if (kinematicForceConfidence != CONFIDENCE_NOT_VALID) {
        // intensity confidence only if valid
        eventConfidence = 0.5 * kinematicForceConfidence + 0.3
            * verticalForceConfidence + 0.2 * rotationConfidence;

      } else {// only event confidence
        eventConfidence = 0.6 * verticalForceConfidence + 0.4
            * rotationConfidence;
      }
    }

    // make confidence percentage
    eventConfidence *= 100;

  }

  /**
   * Computes sqrt(k² + 2·k·g), which equals sqrt((k+g)² − g²), then multiplies by a fixed constant
   * and by accelerationSensitivityFactor read as a percentage. Example: k=0 gives 0; a factor of
   * 50 halves the result of a factor of 100.
   */
  double calculateForceFromAbsKinematicForce(final double absKinematicForce) {
    double maxTotalAcceleration = Math.sqrt((Math.pow(absKinematicForce, 2) + 2
        * absKinematicForce * absGravity));
    // scale to force units, adjusted by the configured sensitivity
    double maxForceFromKinematicForce =
        maxTotalAcceleration * 13.256310550073918
            * (Configurator.get().getDouble("accelerationSensitivityFactor") / 100);
    return maxForceFromKinematicForce;

  }

  // configure all default without forcing DI
  void configure() {

  }

  public DrivingEventCategory getCategory() {
    return type.getCategory();
  }

  public double getEventConfidence() {
    return eventConfidence;
  }

  int getEventID() {
    return eventID;
  }

  String getText() {
    return type.getText();
  }

  /**
   * Starts from the squared ratio specificForce/maxForce, rejects ratios above 1.25 with
   * CONFIDENCE_NOT_VALID, caps at 1, then adds a bonus from the severities of both forces and
   * clamps to 0..1. With maxForce 0 the score starts at 0. Example: maxForce 10, specificForce 8,
   * both at least YELLOW: 0.64 + 0.25 = 0.89.
   */
  double getForceConfidence(final double maxForce, final double specificForce) {
    double normalizationMaxForce = 0;
    if (maxForce != 0) {
      normalizationMaxForce = Math.pow((specificForce / maxForce), 2);
    }
    if (Math.sqrt(normalizationMaxForce) > 1.25) {
      normalizationMaxForce = CONFIDENCE_NOT_VALID;
    } else if (normalizationMaxForce > 1) {
      normalizationMaxForce = 1;
    }

    // boost or decrease normalization max force by similar event severity
    if (normalizationMaxForce != CONFIDENCE_NOT_VALID) {
      DrivingEventSeverity maxEventSeverity = calculateSeverity(maxForce);
      DrivingEventSeverity specificEventSeverity =
          calculateSeverity(specificForce);
      double addToNormalizationConfidence = 0;
      if ((specificEventSeverity.getValue() >= DrivingEventSeverity.YELLOW.getValue())
          && (maxEventSeverity.getValue() >= DrivingEventSeverity.YELLOW.getValue())) {
        addToNormalizationConfidence = 0.25;
      } else if ((specificEventSeverity.getValue() < DrivingEventSeverity.YELLOW.getValue())
          && (maxEventSeverity.getValue() >= DrivingEventSeverity.YELLOW.getValue())) {
        // Only maxForce reaches YELLOW: the bonus grows with specificForce against the blended
        // yellow threshold, e.g. 4 against 5 gives 0.6·0.8 − 0.38 = 0.1; ratios below about 0.63
        // make it negative.
        double forceRatio = 0;
        double yellowThreshold = getYellowThreshold();
        if (yellowThreshold != 0) {
          forceRatio = Math.abs(specificForce / yellowThreshold);
        }
        addToNormalizationConfidence = 0.6 * forceRatio - 0.38;
      } else {
        // Reached whenever maxForce stays below YELLOW, whatever the specific force's severity.
        addToNormalizationConfidence = 0.16;
      }
      normalizationMaxForce += addToNormalizationConfidence;

      // make sure that we are over 0
      if (normalizationMaxForce < 0) {
        normalizationMaxForce = 0;
      }

      // reach 100%
      if (normalizationMaxForce > 1) {
        normalizationMaxForce = 1;
      }
    }
    return normalizationMaxForce;
  }

  public DrivingEventType getGreenEventType() {
    return greenType;
  }

  /**
   * Blends the X and Y thresholds by the shares of |gpsForceX| and |gpsForceY|, with the Y share
   * doubled for TURNING. Example: X=3, Y=4, greenX 10, greenY 20: (30+80)/7 ≈ 15.7, or (30+160)/11
   * ≈ 17.3 when turning. With both sums 0 the result is 0/0, i.e. NaN, and every > comparison with
   * it is false.
   */
  public double getGreenThreshold() {
    double forceYThreshold = gpsForceY;
    double forceXThreshold = gpsForceX;

    if (forceYThreshold < 0) {
      {
        forceYThreshold *= -1;
      }
    }
    if (forceXThreshold < 0) {
      {
        forceXThreshold *= -1;
      }
    }

    if (type.getCategory() == DrivingEventCategory.TURNING) {
      forceYThreshold *= 2;
    }
    double totalForce = forceYThreshold + forceXThreshold;

    return ((forceXThreshold * greenThresholdX) / totalForce)
        + ((forceYThreshold * greenThresholdY) / totalForce);
  }

  /**
   * eventDuration is in milliseconds, so a sum of 3 over 1500 ms gives 2 per second; zero duration
   * returns 0 instead of dividing.
   */
  double getNormalizedNonHorizontalRotation() {
    double nonHorizontalRotationPerSecond =
        (eventDuration != 0) ? nonHorizontalRotationSum
            / (eventDuration / 1000.0) : 0;
    return nonHorizontalRotationPerSecond;
  }

  /**
   * Same blend as getGreenThreshold, using the red thresholds.
   */
  public double getRedThreshold() {
    double forceYThreshold = gpsForceY;
    double forceXThreshold = gpsForceX;

    if (forceYThreshold < 0) {
      {
        forceYThreshold *= -1;
      }
    }
    if (forceXThreshold < 0) {
      {
        forceXThreshold *= -1;
      }
    }

    if (type.getCategory() == DrivingEventCategory.TURNING) {
      forceYThreshold *= 2;
    }
    double totalForce = forceYThreshold + forceXThreshold;

    return ((forceXThreshold * redThresholdX) / totalForce)
        + ((forceYThreshold * redThresholdY) / totalForce);
  }

  public DrivingEventType getYellowRedEventType() {
    return yellowRedType;
  }

  /**
   * Same blend as getGreenThreshold, using the yellow thresholds.
   */
  public double getYellowThreshold() {
    double forceYThreshold = gpsForceY;
    double forceXThreshold = gpsForceX;

    if (forceYThreshold < 0) {
      {
        forceYThreshold *= -1;
      }
    }
    if (forceXThreshold < 0) {
      {
        forceXThreshold *= -1;
      }
    }

    if (type.getCategory() == DrivingEventCategory.TURNING) {
      forceYThreshold *= 2;
    }
    double totalForce = forceYThreshold + forceXThreshold;

    return ((forceXThreshold * yellowThresholdX) / totalForce)
        + ((forceYThreshold * yellowThresholdY) / totalForce);
  }

  public String getValidationText() {
    return validationText;
  }

  void initialize() {
    configure();
  }

  @Override
  public boolean onStart() {
    initialize();
    return true;
  }

  @Override
  public boolean onStop() {
    return true;
  }

  /**
   * Restores the default gravity used by calculateForceFromAbsKinematicForce. maxForce, the
   * dynamic forces, the thresholds, the green and yellow/red types and lastReportedEventID are
   * left as they are.
   */
  public void reset() {
    lastReportedEventTS = 0;

    startFixedPosition = true;
    severity = DrivingEventSeverity.NONE;
    type = DrivingEventType.UNKNOWN;

    startSpeed = 0;
    endSpeed = 0;
    currentFixedPositionState = true;
    eventDuration = 0;
    eventTimestamp = 0;

    startBearing = 0;
    endBearing = 0;
    maxSpeedChange = 0;

    lastSpeed = 0;
    maxSpeed = 0;

    gpsForceX = 0;
    gpsForceY = 0;
    gyroForceYSum = 0;
    nonHorizontalRotationSum = 0;
    maxForceVector.reset();
    avgForceVector.reset();
    maxVerticalForce = 0;

    eventConfidence = 0;
    absGravity = 9.806650161743164;
    initialize();
  }

  public void setCollisionSuspectThreshold(final double collisionSuspectEventThreshold) {
    this.collisionSuspectEventThreshold = collisionSuspectEventThreshold;
  }

  /**
   * The timestamp is compared with now.getTimestamp() in validateEventCommon, so it must come from
   * the same clock in milliseconds.
   */
  public void setLastReportedEvent(final long eventTimestamp, final int eventID) {
    lastReportedEventTS = eventTimestamp;
    lastReportedEventID = eventID;
  }

  /**
   * Parameters run red, yellow, green with X before Y, unlike the order of the assignments.
   */
  public void setThresholds(final double redThresholdX,
      final double redThresholdY, final double yellowThresholdX,
      final double yellowThresholdY, final double greenThresholdX,
      final double greenThresholdY) {
    this.greenThresholdX = greenThresholdX;
    this.yellowThresholdX = yellowThresholdX;
    this.redThresholdX = redThresholdX;

    this.greenThresholdY = greenThresholdY;
    this.yellowThresholdY = yellowThresholdY;
    this.redThresholdY = redThresholdY;
  }

  public void setWatchdogTimer(final long wdt) {
    this.wdt = wdt;
  }

  /**
   * Sets the type according to the event severity.
   */
  void updateEventType() {
    if (severity == DrivingEventSeverity.NONE) {
      type = DrivingEventType.UNKNOWN;
    } else if (severity == DrivingEventSeverity.GREEN) { // we heard about
      // green, we will at least
      // send that
      type = greenType;
    } else {
      // YELLOW and RED share yellowRedType; only GREEN gets greenType.
      type = yellowRedType;
    }
  }

  /**
   * The eventConfidence copied here is replaced once analyzeEvent runs calculateConfidence; both
   * fixed-position flags are forced true whatever the state holds.
   */
  public void updateFromEventState(final DrivingEventState drivingEventState) {
    startFixedPosition = true;

    startSpeed = drivingEventState.speedStart;
    endSpeed = drivingEventState.speedEnd;
    currentFixedPositionState = true;
    eventDuration = drivingEventState.eventDuration;
    eventTimestamp = drivingEventState.eventTimestamp;

    startBearing = drivingEventState.bearingStart;
    endBearing = drivingEventState.bearingEnd;
    maxBearingChange = drivingEventState.maxBearingChange;
    maxSpeedChange = drivingEventState.maxSpeedChange;

    lastSpeed = endSpeed;
    maxSpeed = drivingEventState.speedMax;

    maxForce = drivingEventState.maxForce;
    maxSlowForce = drivingEventState.maxSlowForce;

    maxDynamicForce = drivingEventState.maxDynamicForce;
    maxDynamicSlowForce = drivingEventState.maxDynamicSlowForce;

    gpsForceX = drivingEventState.GPSForceXSum;
    gpsForceY = drivingEventState.GPSForceYSum;
    gyroForceYSum = drivingEventState.gyroForceYSum;
    nonHorizontalRotationSum = drivingEventState.nonHorizontalRotationSum;

    startForceIndicator = drivingEventState.startForceIndicator;
    maxForceAngleChange = drivingEventState.maxForceAngleChange;
    maxAbsKinematicForce = drivingEventState.maxAbsKinematicForce;
    maxHorizontalRotation = drivingEventState.maxHorizontalRotation;
    maxVerticalForce = drivingEventState.maxVerticalForce;

    eventConfidence = drivingEventState.eventConfidence;
    absGravity = drivingEventState.absGravity;

    maxForceVector.set(drivingEventState.maxForceVector);
    avgForceVector.set(drivingEventState.avgForceVector);
  }

  /**
   * Checked from red down with strict >, so a force equal to a threshold falls to the next level.
   */
  void calculateSeverity() {
    if (maxForce > getRedThreshold()) {
      severity = DrivingEventSeverity.RED;
    } else if (maxForce > getYellowThreshold()) {
      severity = DrivingEventSeverity.YELLOW;
    } else if (maxForce > getGreenThreshold()) {
      severity = DrivingEventSeverity.GREEN;
    } else {
      severity = DrivingEventSeverity.NONE;
    }
  }

  /**
   * Same ladder for any force without storing the result; getForceConfidence uses it.
   */
  DrivingEventSeverity calculateSeverity(final double eventForce) {
    if (eventForce > getRedThreshold()) {
      return DrivingEventSeverity.RED;
    } else if (eventForce > getYellowThreshold()) {
      return DrivingEventSeverity.YELLOW;
    } else if (eventForce > getGreenThreshold()) {
      return DrivingEventSeverity.GREEN;
    } else {
      return DrivingEventSeverity.NONE;
    }
  }

  /**
   * Stops at the first failing check and writes the reason to validationText; on success
   * validationText is left for the subclass to set.
   */
  boolean validateEventCommon() {
    if (maxSpeed < coreParams.getMinimumSpeedForSafetyEvent()) {
      validationText =
          String
              .format(Locale.ENGLISH, "Valid:False, Max Speed < %.2f, max speed: %.2f",
                  coreParams.getMinimumSpeedForSafetyEvent(), maxSpeed);
      return false;
    }

    if (severity == DrivingEventSeverity.NONE) {
      validationText =
          String.format(Locale.ENGLISH, "Valid:False, Severity = 0");
      return false;
    }
    // The smaller of the combo and turning heading limits applies, e.g. 30 and 45 give 30.
    double headingChangeThreshold =
        coreParams.getMinimumHeadingChangeForComboEvents();
    headingChangeThreshold =
        Math.min(headingChangeThreshold,
            coreParams.getMinimumHeadingChangeForTurning());
    if ((type.getCategory() == DrivingEventCategory.TURNING)
        && (maxBearingChange < headingChangeThreshold)) {
      validationText =
          String
              .format(
                  Locale.ENGLISH,
                  "Valid:False, maxBearingChange in turn < %.2f, max bearing Change: %.2f",
                  headingChangeThreshold, maxBearingChange);
      return false;
    }
    // The minimum gap is in seconds and is compared in milliseconds. Example: gap 5 s, last report
    // at 100000, now 103000 and the same type id: 3000 < 5000, rejected. After reset
    // lastReportedEventTS is 0, so the gap is measured from 0.
    if (((now.getTimestamp() - lastReportedEventTS) < coreParams
        .getMinimumTimeBetweenSameEvents() * 1000.0)
        && (type.getId() == lastReportedEventID)) {
      validationText =
          String
              .format(
                  Locale.ENGLISH,
                  "Valid:False, time between same events < %.2f, time between events: %.2f",
                  coreParams.getMinimumTimeBetweenSameEvents(),
                  (((now.getTimestamp() - lastReportedEventTS) / 1000.0)));
      return false;
    }
    return true;
  }

}
