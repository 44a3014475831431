package com.elrelia.mobile.asimov.be.ed.gfp.accCalibration;

import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.algs.ForceVector;
import com.elrelia.mobile.asimov.be.ed.gfp.GFPConfiguration;
import com.elrelia.mobile.asimov.be.sensors.SensorPositionValue;
import com.elrelia.mobile.asimov.be.sensors.SensorSpeedValue;
import com.elrelia.mobile.asimov.core.database.Configurator;

/**
 * this class will manage acceleration calibration process
 * 
 */

public class AccCalibrationManager {

    private AccCalibrationCorrector calibrationCorrector;
    private AccCalibrationCalculator calibrationCalculator;
    private AccCorrectionConsts correctionConsts;
    private AccCalibrationSamplesCollector calibrationSamplesCollector;
    private AccCalibrationSample accCalibrationSample;
    private GravityByLatitudeCalculator gravityByLatitudeCalculator;
    private int samplesAmount;
    private int lastCalibrationSampleAmount;
    private final int AMOUNT_OF_SAMPLES = 400;
    private final double GRAVITY_THRESHOLD = 1;
    private final double MAX_VALID_GRAVITY =9.9;
    private final double MIN_VALID_GRAVITY =9.7;
    private GFPConfiguration gfpConfiguration;


    public AccCalibrationManager(GFPConfiguration gfpConfiguration) {
        this.calibrationCorrector = new AccCalibrationCorrector();
        this.calibrationCalculator = new AccCalibrationCalculator();
        this.calibrationSamplesCollector = new AccCalibrationSamplesCollector();
        this.gravityByLatitudeCalculator = new GravityByLatitudeCalculator();
        this.gfpConfiguration = gfpConfiguration;
    }


    /**
     * build new AccCalibrationSample
     */
    private void buildAccCalibrationSample(ForceVector rawAcc, ForceVector correctedAcc, SensorSpeedValue sensorSpeedValue, SensorPositionValue sensorPositionValue) {
        accCalibrationSample = new AccCalibrationSample(rawAcc, correctedAcc, sensorSpeedValue, sensorPositionValue);
    }

    /**
     * evaluates if enough new samples arrived to make a new calibration attempt
     */
    private boolean enoughNewSamplesArrived() {
        return lastCalibrationSampleAmount < samplesAmount && samplesAmount % AMOUNT_OF_SAMPLES == 0;
    }

    /**
     * find the gravity according to collected samples
     */
    private double findCalibrationGravity() {
        return calibrationSamplesCollector.findCalibrationGravity();
    }

    /**
     * read the calibration constants stored in the configuration
     */
    private AccCorrectionConsts getConfigCalibrationConsts() {
        double radX = Configurator.get().getDouble("accCalibrationRadiusX");
        double radY = Configurator.get().getDouble("accCalibrationRadiusY");
        double radZ = Configurator.get().getDouble("accCalibrationRadiusZ");
        double[] radXYZ = {radX, radY, radZ};
        double centerX = Configurator.get().getDouble("accCalibrationCenterX");
        double centerY = Configurator.get().getDouble("accCalibrationCenterY");
        double centerZ = Configurator.get().getDouble("accCalibrationCenterZ");
        double[] centerXYZ = {centerX, centerY, centerZ};
        double sphereRadius = Configurator.get().getDouble("accCalibrationSphereRadius");
        return new AccCorrectionConsts(new EllipsoidParameters(radXYZ, centerXYZ), sphereRadius);
    }

    /**
     * check whether the given calibration constants fit the collected samples better
     */
    private boolean isBetterFit(AccCorrectionConsts tryAccCorrectionConsts) {
        return calibrationSamplesCollector.isBetterFit(tryAccCorrectionConsts);
    }

    /**
     * retrieve isShadow from configuration
     */
    private boolean isShadow() {
        return gfpConfiguration.isShadow();
    }

    /**
     * returns true if no calibration constants are set
     */
    private boolean noCorrectionAvailable() {
        return correctionConsts == null;
    }

    /**
     * store the calibration constants in the configuration
     */
    private void setConfigCalibrationConsts(AccCorrectionConsts tryAccCorrectionConsts) {
        if (tryAccCorrectionConsts != null) {
            Configurator.get().updateConfigurationAndSyncToDB("accCalibrationRadiusX", tryAccCorrectionConsts.ellipsoidParameters.radius[0]);
            Configurator.get().updateConfigurationAndSyncToDB("accCalibrationRadiusY", tryAccCorrectionConsts.ellipsoidParameters.radius[1]);
            Configurator.get().updateConfigurationAndSyncToDB("accCalibrationRadiusZ", tryAccCorrectionConsts.ellipsoidParameters.radius[2]);
            Configurator.get().updateConfigurationAndSyncToDB("accCalibrationCenterX", tryAccCorrectionConsts.ellipsoidParameters.center[0]);
            Configurator.get().updateConfigurationAndSyncToDB("accCalibrationCenterY", tryAccCorrectionConsts.ellipsoidParameters.center[1]);
            Configurator.get().updateConfigurationAndSyncToDB("accCalibrationCenterZ", tryAccCorrectionConsts.ellipsoidParameters.center[2]);
            Configurator.get().updateConfigurationAndSyncToDB("accCalibrationSphereRadius", tryAccCorrectionConsts.sphereRadius);
        }
    }

    /**
     * set the calculated calibration constants to be used for correction
     */
    private void setCorrectionConsts(AccCorrectionConsts accCorrectionConsts) {
        this.correctionConsts = accCorrectionConsts;
        calibrationCorrector.setAccCorrectionConsts(correctionConsts);
        calibrationSamplesCollector.setCorrectionConsts(correctionConsts);
    }

    /**
     * returning true if all calculated ellipsoid parameters are valid
     */
    private boolean validateCorrectionConsts() {
        // validate the sphere radius is inside the normal acceleration mag values
        if (correctionConsts.sphereRadius < MIN_VALID_GRAVITY || correctionConsts.sphereRadius > MAX_VALID_GRAVITY) {
            return false;
        }
        // validate the 3 ellipsoid radius are inside the sphereRadius +/- GRAVITY_THRESHOLD values
        for (int index = 0; index < correctionConsts.ellipsoidParameters.radius.length; index++) {
            if (correctionConsts.ellipsoidParameters.radius[index] > correctionConsts.sphereRadius + GRAVITY_THRESHOLD ||
                    correctionConsts.ellipsoidParameters.radius[index] < correctionConsts.sphereRadius - GRAVITY_THRESHOLD)
                return false;
        }
        return true;
    }

    /**
     * correct the raw acceleration data
     */
    public ForceVector correct(double[] rawAccelerationXYZ) {
        ForceVector rawXYZ = new ForceVector();
        ForceVector correctedXYZ = new ForceVector();
        rawXYZ.set(rawAccelerationXYZ);


        if ((calibrationCorrector == null) || (noCorrectionAvailable()) || (!isShadow())) {
            correctedXYZ.set(rawXYZ);
        } else {
            correctedXYZ.set(calibrationCorrector.correct(rawXYZ));
        }
        return correctedXYZ;
    }

    public AccCalibrationCorrector getCorrector() {
        return calibrationCorrector;
    }

    public void initializeCalibration() {
        if ((isShadow()) ) {

            // updating calibration constants with the existing in the DB
            AccCorrectionConsts configAccCorrectionConsts = getConfigCalibrationConsts();
            // clear data collector
            calibrationSamplesCollector.initialize();
            lastCalibrationSampleAmount = 0;
            
            // update the correction constants with the existing in the DB if there aren't any existing ones in the manager
            if (noCorrectionAvailable() && (configAccCorrectionConsts != null) && (isBetterFit(configAccCorrectionConsts))) {
                setCorrectionConsts(configAccCorrectionConsts);
            }
        }
    }

    /**
     * collect a new calibration sample and recalculate the calibration when enough samples arrived
     */
    public void process(double[] rawAccelerationXYZ, ForceVector correctedAcceleration, SensorSpeedValue rollingSpeedValue, SensorPositionValue currentPositionValue) {

        if (isShadow()) {                    
        	 ForceVector rawXYZ = new ForceVector();
        	 rawXYZ.set(rawAccelerationXYZ);
            buildAccCalibrationSample(rawXYZ, correctedAcceleration, rollingSpeedValue, currentPositionValue);
            samplesAmount = calibrationSamplesCollector.process(accCalibrationSample, gravityByLatitudeCalculator.getGravity(currentPositionValue.latitude,calibrationSamplesCollector.lastKnownGravity));
            

            // if there are enough new samples or the is no Calibration available and there are enough samples to calibrate
            if ((enoughNewSamplesArrived() || noCorrectionAvailable()) && calibrationSamplesCollector.isReady()) {
            	calibrationSamplesCollector.updateDB();
            	AccCorrectionConsts previousCorrectionConsts = correctionConsts;
            	this.correctionConsts = calibrationCalculator.calculateCalibrationConsts(calibrationSamplesCollector.normalizeAreasWeight(), findCalibrationGravity());

                if ((validateCorrectionConsts()) && (isBetterFit(correctionConsts))) {                	
                    setCorrectionConsts(correctionConsts);
                    setConfigCalibrationConsts(correctionConsts);
                    Logger.log("AccelerationCalibrator", "**new fit**", Logger.INFO);
                } else {
                    this.correctionConsts = previousCorrectionConsts;
                }

                lastCalibrationSampleAmount = samplesAmount;
            }

        }
    }

}
