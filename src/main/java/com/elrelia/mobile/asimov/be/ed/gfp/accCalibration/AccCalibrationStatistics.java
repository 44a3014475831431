package com.elrelia.mobile.asimov.be.ed.gfp.accCalibration;

import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.algs.ForceVector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// this class will give statistics on how well the corrector is doing to correct the acc samples.
public class AccCalibrationStatistics {

    /**
     * Expected magnitude of a corrected sample in m/s², with standard gravity as the default. It
     * is replaced by sphereRadius when correction consts are set.
     */
    private double radius;
    private double goodnessOfCorrection;
    private AccCorrectionConsts originalCorrectionConsts;
    private AccCorrectionConsts correctedCorrectionConsts;
    private double correctionFactor;
    private double correctionFactorAverage;
    private EllipsoidAreasManager areasManager = new EllipsoidAreasManager();
    private AccCalibrationCorrector statisticsCorrector = new AccCalibrationCorrector();
    private AccCalibrationCorrector correctorCandidate = new AccCalibrationCorrector();
    private UniformSamplesDistributor statisticsUniformDistributor = new UniformSamplesDistributor();
    private AccCalibrationCalculator statisticsCalibrationCalculator = new AccCalibrationCalculator();
    private int goodCorrection = 0;
    private int badCorrection = 0;
    private int sampleCounter = 0;
    private double average_distance = 0;
    /**
     * Per-area counters, sized to the area count and indexed by the area of the uncorrected
     * sample.
     */
    private int badCorrectionAreas[] = new int[areasManager.getAmountOfAreas()];
    private int goodCorrectionAreas[] = new int[areasManager.getAmountOfAreas()];
    private int goodInPercentage[] = new int[areasManager.getAmountOfAreas()];
    /**
     * Both thresholds start at 0 and only rise. Goodness can be negative, so a first candidate
     * must already score above 0 to be accepted.
     */
    private double lastCalibrationGoodnessOfAccuracy = 0; // last accepted goodness value
    private double lastCalibrationDistanceFromRadius = 0; // last accepted distance from radius

    private final int BEST_SCORE = 100;
    private final int WORST_SCORE = -100;
    private final double DEFAULT_RADIUS = 9.806;

    // properties for goodness of accuracy
    private double originalGoodnessOfAccuracy;
    private double correctedGoodnessOfAccuracy;
    private double goodnessOfUniformity;


    /**
     * Falls back to DEFAULT_RADIUS when the stored average comes back as 0.
     */
    public AccCalibrationStatistics() {
        radius = AccCalibrationPersistence.findGravityAverage(); //placeholder because if there are no samples it will return 0
        statisticsUniformDistributor.countSamplesFromEachArea();

        radius = AccCalibrationPersistence.findGravityAverage(); // if for some reason we can't find the set value we will make it the default

        if (radius == 0) {
            radius = DEFAULT_RADIUS;
        }
    }

    /**
     * Takes the radius as given, with no fallback for 0.
     */
    public AccCalibrationStatistics(double MsquaredSeconds) {
        radius = MsquaredSeconds;
        statisticsUniformDistributor.countSamplesFromEachArea();
    }

    /**
     * Returns |E(r²) − value²|. Example: {3, 5} around 4 gives (9 + 25)/2 − 16 = 1.
     */
    private double calculateVarianceAroundValue(double[] rValues, double value) {
        double variance = 0;
        double sum_of_rValues_squared = 0;
        int i;

        for (i = 0; i < rValues.length; i++) {
            sum_of_rValues_squared += rValues[i]*rValues[i];
        }

        variance = Math.abs((sum_of_rValues_squared / (double)(rValues.length)) - (value * value));

        return variance;
    }

    /**
     * With invalid consts the freshly built ForceVector is returned as it is, without correction.
     */
    private ForceVector correct(ForceVector uncorrectedSample, AccCalibrationCorrector corr) {
        ForceVector correctedSample = new ForceVector();

        // check if we have valid acc correction consts before trying to correct, if we don't, return an empty forceVector
        if (corr.isValidAccCorrectionConsts()) {
            correctedSample.set(corr.correct(uncorrectedSample));
        }

        return correctedSample;
    }

    /**
     * Mean squared deviation of sample magnitude from radius. Example: magnitudes 9.7 and 9.9
     * around 9.8 give (0.01 + 0.01)/2 = 0.01. An empty array gives NaN.
     */
    private double calculateVarianceAroundValue(AccCalibrationRealmObject[] sampleList, double radius) {
        double varianceAroundR = 0;
        double sum = 0;
        double current_R = 0;
        double R_minus_ellipse_radius = 0;
        double sample_X = 0;
        double sample_Y = 0;
        double sample_Z = 0;

        int i;

        for (i = 0; i < sampleList.length; i++) {
            // get r values
            sample_X = sampleList[i].realmGet$accSampleX();
            sample_Y = sampleList[i].realmGet$accSampleY();
            sample_Z = sampleList[i].realmGet$accSampleZ();
            current_R = Math.sqrt((sample_X * sample_X) + (sample_Y * sample_Y) + (sample_Z * sample_Z));
            R_minus_ellipse_radius = current_R - radius;
            sum += Math.pow(R_minus_ellipse_radius, 2);
        }

        varianceAroundR = Math.abs(sum / (double) sampleList.length);

        return varianceAroundR;
    }

    /**
     * The copy carries area, score and ID but not gravity.
     */
    private AccCalibrationRealmObject correct(AccCalibrationRealmObject sample, AccCalibrationCorrector accCalibrationCorrector) {
        ForceVector uncorrectedSample = new ForceVector();
        ForceVector correctedSample = new ForceVector();
        double[] rValues = {sample.realmGet$accSampleX(), sample.realmGet$accSampleY(), sample.realmGet$accSampleZ()};

        uncorrectedSample.set(rValues);

        correctedSample.set(correct(uncorrectedSample, accCalibrationCorrector));
        AccCalibrationRealmObject correctedRealmSample = new AccCalibrationRealmObject();

        correctedRealmSample.setSampleAcc(correctedSample);
        correctedRealmSample.setSampleArea(sample.getSampleArea());
        correctedRealmSample.setSampleScore(sample.getSampleScore());
        correctedRealmSample.setSampleID(sample.getSampleID());

        return correctedRealmSample;
    }

    // this function will take the Realm original samples and calculate the calibration consts to get the corrected acc consts
    private AccCorrectionConsts calculateCorrectedFitConsts(double radius) {
        // Corrects the uniformly picked samples with the current consts and fits again. Returns
        // null when there are no samples.
        List<AccCalibrationRealmObject> uniformlyDistributedOriginalSamples = statisticsUniformDistributor.normalizeAreasWeight();
        List<AccCalibrationRealmObject> correctedSamplesList;
        AccCorrectionConsts fittedConsts;
        int i = 0;

        if (uniformlyDistributedOriginalSamples.size() > 0) {

            correctedSamplesList = new ArrayList<>(Arrays.asList(
                    correct(uniformlyDistributedOriginalSamples.get(i),statisticsCorrector)));

            for (i = 1; i<uniformlyDistributedOriginalSamples.size(); i++) {
                // Index i equals the current size, so this appends.
                correctedSamplesList.add(i, correct(uniformlyDistributedOriginalSamples.get(i), statisticsCorrector));
            }

            fittedConsts = statisticsCalibrationCalculator.calculateCalibrationConsts(correctedSamplesList, radius);

        } else {
            fittedConsts = null;
        }

        return fittedConsts;
    }

    /**
     * Mean absolute deviation of magnitude from radius. Example: magnitudes 9.6 and 10.0 around
     * 9.8 give 0.2.
     */
    private double calculateDistanceFromValue(AccCalibrationRealmObject[] sampleList, double radius) {
        double distanceFromRadius = 0;
        double sum = 0;
        double current_R = 0;
        double R_minus_ellipse_radius = 0;
        double sample_X = 0;
        double sample_Y = 0;
        double sample_Z = 0;

        int i;

        for (i = 0; i < sampleList.length; i++) {
            // get r values
            sample_X = sampleList[i].realmGet$accSampleX();
            sample_Y = sampleList[i].realmGet$accSampleY();
            sample_Z = sampleList[i].realmGet$accSampleZ();
            current_R = Math.sqrt((sample_X * sample_X) + (sample_Y * sample_Y) + (sample_Z * sample_Z));
            R_minus_ellipse_radius = Math.abs(current_R - radius);

            sum += R_minus_ellipse_radius;
        }

        distanceFromRadius = sum / (double) sampleList.length;
        return distanceFromRadius;
    }

    private void calculateGoodInPercentage() {
        int i;
        int totalInArea;

        for (i=0; i<goodInPercentage.length; i++) {
            totalInArea = goodCorrectionAreas[i] + badCorrectionAreas[i];
            if (totalInArea > 0) {
                // Integer division truncates: 2 good out of 3 gives 66.
                goodInPercentage[i] = 100 * goodCorrectionAreas[i] / totalInArea;
            } else {
                goodInPercentage[i] = -1; // it means we don't have any samples in such an area
            }

        }
    }

    /**
     * Maps a variance to a score in (−100, 100]. Up to 1 the score is 100 − 100·v (v = 0.01 gives
     * 99, v = 1 gives 0). Above 1 it is −100 + 100/v (v = 2 gives −50). Only v < 1 scores above 0.
     */
    private double calculateGoodness(double variance) {
        double goodness  = 0;

        if (variance > 1.0) {
            goodness = WORST_SCORE + (1 / variance) * 100.0;
        } else {
            goodness = BEST_SCORE - (variance * 100.0);
        }

        return goodness;

    }

    private void calculateGoodnessOfAccuracy() {
        List<AccCalibrationRealmObject> uniformSampleList = statisticsUniformDistributor.normalizeAreasWeight();
        AccCalibrationRealmObject[] uniformSampleListArray = new AccCalibrationRealmObject[uniformSampleList.size()];
        AccCalibrationRealmObject[] correctedSampleListArray;

        // calculate for corrected samples
        correctedSampleListArray = getCorrectedSamplesList(uniformSampleList, statisticsCorrector).toArray(uniformSampleListArray);
        // toArray returns uniformSampleListArray itself when it has room, so
        // correctedSampleListArray is that same array. This goodness must be computed before the
        // next call refills it with the original samples.
        correctedGoodnessOfAccuracy = calculateGoodness(calculateVarianceAroundValue(correctedSampleListArray, radius));

        // calculate for original samples
        originalGoodnessOfAccuracy = calculateGoodness(calculateVarianceAroundValue(uniformSampleList.toArray(uniformSampleListArray), radius));
    }

    private double calculateVariance(double[] rValues) {
        double variance = 0;
        double sum_of_rValues_squared = 0;
        double sum_of_rValues = 0;
        double average_of_rValues = 0;
        int i;

        for (i = 0; i < rValues.length; i++) {
            sum_of_rValues += rValues[i];
            sum_of_rValues_squared += rValues[i]*rValues[i];
        }

        // An empty array gives 0.
        if (rValues.length > 0) {
            average_of_rValues = sum_of_rValues / (double)(rValues.length);
            // this is E(r^2) - (E(r))^2 = variance of r
            variance = Math.abs((sum_of_rValues_squared / (double)(rValues.length)) - (average_of_rValues * average_of_rValues));
        }

        return variance;
    }


    private void correctionStats(ForceVector uncorrectedSample) {
        double sampleGoodness;
        int areaIndex;
        ForceVector correctedSample = new ForceVector();

        correctedSample.set(correct(uncorrectedSample, statisticsCorrector));

        // Ratio of the distance to the radius after correction to the distance before it. Below 1
        // means the correction moved the sample closer. Example: radius 9.8, raw 10.3 and
        // corrected 9.9 give 0.1/0.5 = 0.2, which scores 80 and counts as good.
        correctionFactor = Math.abs((correctedSample.rValue - radius) / (uncorrectedSample.rValue - radius));
        sampleGoodness = calculateGoodness(correctionFactor);

        if (sampleGoodness > 0) {
            goodCorrection++;
            areaIndex = areasManager.findAreaIndex(uncorrectedSample);
            goodCorrectionAreas[areaIndex]++;
        } else {
            badCorrection++;
            areaIndex = areasManager.findAreaIndex(uncorrectedSample);
            badCorrectionAreas[areaIndex]++;

            // Positive when the correction moved the magnitude further from the radius.
            double bad_dist = Math.abs(correctedSample.rValue - radius) - Math.abs(uncorrectedSample.rValue - radius);
            // Running mean over bad samples only, and badCorrection was just incremented. Example:
            // a mean of 0.2 over one sample plus a bad_dist of 0.4 gives (0.2 + 0.4)/2 = 0.3.
            average_distance = (average_distance * (badCorrection - 1) + bad_dist) / (double)(badCorrection);
        }

        // in order to update averge we need to multiply current average by the denominator and add to the numerator
        goodnessOfCorrection = (goodnessOfCorrection * (double) sampleCounter + sampleGoodness) / ((double) sampleCounter + 1);
        correctionFactorAverage = (correctionFactorAverage * (double) sampleCounter + correctionFactor) / ((double) sampleCounter + 1);
    }

    // will take the original list and correct it using the corrector passed
    private List<AccCalibrationRealmObject> getCorrectedSamplesList(List<AccCalibrationRealmObject> originalSampleList, AccCalibrationCorrector correctorToUse) {
        // Returns an empty list for empty input.
        int i;
        List<AccCalibrationRealmObject> correctedSampleList = new ArrayList<>();

        if (originalSampleList.size() > 0) {

            correctedSampleList = new ArrayList<>(Arrays.asList(
                    correct(originalSampleList.get(0), correctorToUse)));

            for (i = 1; i<originalSampleList.size(); i++) {
                correctedSampleList.add(i, correct(originalSampleList.get(i), correctorToUse));
            }
        }

        return correctedSampleList;
    }

    // function will see how far the correctionCandidate is from the uncorrected samples distance to the radius, if it's better then the original it will return true
    private boolean isBetterDistanceFromRadius(List<AccCalibrationRealmObject> originalSampleList) {
        AccCalibrationRealmObject[] originalSampleListArray = new AccCalibrationRealmObject[originalSampleList.size()];
        AccCalibrationRealmObject[] correctedSampleListArray;
        double uncorrectedVariance;
        double correctedVariance;

        // The original array is used first here. The corrected toArray below refills the same
        // array.
        uncorrectedVariance = calculateGoodness(calculateDistanceFromValue(originalSampleList.toArray(originalSampleListArray), radius));
        // calculated from the uncorrected samples which still need to be corrected by the candidate
        correctedSampleListArray = getCorrectedSamplesList(originalSampleList, correctorCandidate).toArray(originalSampleListArray);
        correctedVariance = calculateGoodness(calculateDistanceFromValue(correctedSampleListArray, radius));

        // A pass also raises the threshold, so the same candidate with an equal score will not
        // pass again.
        if ((correctedVariance > uncorrectedVariance) && (correctedVariance > lastCalibrationDistanceFromRadius)) {
            // return better fit
            lastCalibrationDistanceFromRadius = correctedVariance;
            return true;
        } else {
            // return not better fit
            return false;
        }
    }

    // function will see how far the correctionCandidate is from a given pre-calculated variance around radius of original samples distance to the radius, if it's better then the original it will return true
    private boolean isBetterVarianceAroundRadius(List<AccCalibrationRealmObject> originalSampleList) {
        AccCalibrationRealmObject[] originalSampleListArray = new AccCalibrationRealmObject[originalSampleList.size()];
        AccCalibrationRealmObject[] correctedSampleListArray;
        double correctedVariance = 0;

        correctedSampleListArray = getCorrectedSamplesList(originalSampleList, correctorCandidate).toArray(originalSampleListArray);
        correctedVariance = calculateGoodness(calculateVarianceAroundValue(correctedSampleListArray, radius));

        // The corrected goodness is already taken, since this toArray refills the shared array
        // with the original samples. A pass raises lastCalibrationGoodnessOfAccuracy.
        if ((correctedVariance > calculateGoodness(calculateVarianceAroundValue(originalSampleList.toArray(originalSampleListArray), radius))) && (correctedVariance > lastCalibrationGoodnessOfAccuracy)) {
            // return better fit
            lastCalibrationGoodnessOfAccuracy = correctedVariance;
            return true;
        } else {
            // return not better fit
            return false;
        }
    }

    private void uniformityStats(EllipsoidParameters ellipsoidParameters) {
        double uniformness_variance = 0.0;

        // ellipsoidParameters.radius is an array, and the score measures how much these radii
        // spread.
        uniformness_variance = calculateVariance(ellipsoidParameters.radius);
        goodnessOfUniformity = calculateGoodness(uniformness_variance);
    }

    // returns if the corrector we send for the statistics test fits better than what we're using now
    public boolean isBetterFit(AccCorrectionConsts someFitConsts) {
        boolean isVarianceGood;
        boolean isDistanceBetter;

        // set the candidate corrector to test
        correctorCandidate.setAccCorrectionConsts(someFitConsts);

        // use the statistics sample distributor
        List<AccCalibrationRealmObject> sampleList = statisticsUniformDistributor.normalizeAreasWeight();

        // The variance test runs first and raises its threshold when it passes, even if the
        // distance test then fails. The distance test, and its threshold update, run only after a
        // variance pass.
        isVarianceGood = isBetterVarianceAroundRadius(sampleList);
        // the distance is only checked when the variance is better
        isDistanceBetter = isVarianceGood && isBetterDistanceFromRadius(sampleList);

        return isVarianceGood && isDistanceBetter;
    }

    public void printStatistics() {

        calculateGoodInPercentage();

        // Nothing is logged until setCorrectionConsts has run.
        if (originalCorrectionConsts != null) {
            calculateGoodnessOfAccuracy();
            Logger.log("AccelerationCalibrator", "statistics: goodCorrection: " + Integer.toString(goodCorrection) + ", badCorrection: " + Integer.toString(badCorrection)
                    + ", bad correction average distance:" + String.format("%.3f", average_distance) + ", goodness of correction: " + String.format("%.3f", goodnessOfCorrection)
                    + ", goodness of accuracy: original:" + String.format("%.3f", originalGoodnessOfAccuracy) + " corrected:" + String.format("%.3f", correctedGoodnessOfAccuracy)
                    + ", sampleCounter:" + Integer.toString(sampleCounter) + ", good in percentage: " + Arrays.toString(goodInPercentage), Logger.INFO);
        }
    }

    // will set the corrector with the given acc correction consts.
    public void setCorrectionConsts(AccCorrectionConsts accCorrectionConsts) {
        originalCorrectionConsts = accCorrectionConsts;
        radius = originalCorrectionConsts.sphereRadius;
        // The corrector must hold the new consts before calculateCorrectedFitConsts runs, because
        // that method corrects with it.
        statisticsCorrector.setAccCorrectionConsts(originalCorrectionConsts);
        correctedCorrectionConsts = calculateCorrectedFitConsts(accCorrectionConsts.sphereRadius);
    }

    // will take each acc sample and run some statistics test on it
    // and then keep telling us how good we're doing at correcting the original raw acc samples
    public void updateStatistics(ForceVector uncorrectedSample) {
        // check we have initiated the statistics updater class with the correction consts
        if (originalCorrectionConsts != null) {
            // get correction used to correct sample and run statistics using it.
            correctionStats(uncorrectedSample);

            // run statistics on uniformity of raw results
            uniformityStats(originalCorrectionConsts.ellipsoidParameters);

            // Incremented after correctionStats, which uses the old value as the number of samples
            // already in its running means.
            sampleCounter++;
        }
    }

}
