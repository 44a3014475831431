package com.elrelia.mobile.asimov.be.ed.gfp.accCalibration;

import android.os.SystemClock;

import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.algs.ForceVector;

import java.util.ArrayList;
import java.util.List;

// this class gets new acc samples and
// decides how to process them: make a score and in which area they land
public class AccCalibrationSamplesCollector {

    /**
     * Samples waiting to be upserted. updateDB empties this list after each write.
     */
    public List<AccCalibrationRealmObject> realmSamplesBufferToWriteToDB = new ArrayList<>();
    private UniformSamplesDistributor uniformSamplesDistributor;
    private AccCalibrationStatistics accCalibrationStatistics;
    /**
     * Indexed by area index. Each slot stays null until initialize() loads it, so initialize()
     * must run before process().
     */
    private List<AccCalibrationRealmObject>[] realmProcessedSamplesByArea;
    private int samplesCounter = 0;
    private long lastDbUpdateTime = 0;
    private int sampleID = 0;
    public double lastKnownGravity = 0;
    private StaticDetector staticDetector;

    // constants
    private final int SAMPLE_AMOUNT_FOR_DB_WRITE = 1000;
    /**
     * 2 × 3600 × 1000 = 7,200,000 ms.
     */
    private final int TWO_HOURS_IN_MILI_SECONDS = 2 * 3600 * 1000;


    // constructor
    public AccCalibrationSamplesCollector() {

        uniformSamplesDistributor = new UniformSamplesDistributor();
        accCalibrationStatistics = new AccCalibrationStatistics();
        realmProcessedSamplesByArea = new List[uniformSamplesDistributor.areasManager.getAmountOfAreas()];
        // Numbering and gravity resume from the last stored sample.
        sampleID = AccCalibrationPersistence.getLastSampleID();
        lastKnownGravity = AccCalibrationPersistence.getSampleGravity(sampleID);
        sampleID++;
        staticDetector = new StaticDetector();

    }

    // single, simple function to call for adding a sample and updating the write to DB list
    private void addSampleToListAndUpdateDB(AccCalibrationRealmObject sample) {
        realmSamplesBufferToWriteToDB.add(sample);
        // sample.getSampleArea() must be a valid index into realmProcessedSamplesByArea.
        realmProcessedSamplesByArea[sample.getSampleArea()].add(sample);

        // update the latest know gravity value
        lastKnownGravity = sample.realmGet$gravity();

        // update DB
        if (samplesCounter % SAMPLE_AMOUNT_FOR_DB_WRITE == 0) {
            // samplesCounter is tested before it is incremented. The first sample added (counter
            // 0) forces a write, then every 1000th after it: the 1st, 1001st, 2001st and so on.
            updateDB();
        }
        samplesCounter++;
    }

    // this function will go over all the samples taken from the database and count how many
    // in each area for the uniform distribution
    private void countSamplesFromEachArea() {
        uniformSamplesDistributor.countSamplesFromEachArea();
    }

    private void getSamplesListFromDbByAreas() {
        // go over every area and get the samples for each area
        for (int i = 0; i < realmProcessedSamplesByArea.length; i++) {
            realmProcessedSamplesByArea[i] = AccCalibrationPersistence.getAccCalibrationSamplesFromArea(i);
        }
    }

    // this function will be our controller for updating the database
    private void updateDbDueToTimer() {
        // elapsedRealtime is monotonic and keeps counting in deep sleep, so wall-clock changes do
        // not affect this timer. lastDbUpdateTime starts at 0, so the first write happens once
        // uptime passes two hours and the buffer is not empty.
        long currentElapsedTime = SystemClock.elapsedRealtime();

        if (((currentElapsedTime - lastDbUpdateTime) > TWO_HOURS_IN_MILI_SECONDS) && (realmSamplesBufferToWriteToDB.size() > 0)) {
            lastDbUpdateTime = currentElapsedTime;
            updateDB();
        }

    }

    public int findAreaIndex(ForceVector forceVector) {
        return uniformSamplesDistributor.findAreaIndex(forceVector);
    }

    // Will check into DB and find what is the average gravity out of the samples in the DB.
    public double findCalibrationGravity() {
        return AccCalibrationPersistence.findGravityAverage();
    }

    // counts the stored samples per area and loads them from the DB
    public void initialize() {
        countSamplesFromEachArea();
        getSamplesListFromDbByAreas();
    }

    // returns true if fitConsts passed are better than the current correction consts we're using.
    public boolean isBetterFit(AccCorrectionConsts accCorrectionConsts) {
        // here it's not enough that we look at how good the ellipsoid is on the last sample, we have to see
        // if the variance around the ellipse is now smaller and less scattered than it was.
        // test the fit of the uniformly distributed samples
        return accCalibrationStatistics.isBetterFit(accCorrectionConsts);
    }

    // will return if the distributor is ready to give us acc consts
    public boolean isReady() {
        return uniformSamplesDistributor.isReady();
    }

    // returns a list of samples that might be used for calibration.
    public List<AccCalibrationRealmObject> normalizeAreasWeight() {
        return uniformSamplesDistributor.normalizeAreasWeight();
    }


    // this function will send the sample to the static score check function,
    // then find the area it is in and add the score and AreaID to the sample.
    // will return how many samples have been collected.
    public int process(AccCalibrationSample sample, double tripGravity) {
        double sampleScore = staticDetector.calculateSampleStaticScore(sample);

        // get sample area ID
        int sampleAreaID = uniformSamplesDistributor.findAreaIndex(sample.accVector);

        // create sample for processing
        AccCalibrationProcessedSample newProcessedSample = new AccCalibrationProcessedSample();
        // The score, the area and the Realm object are built before the static check. This work is
        // therefore also done for samples that are then dropped.
        AccCalibrationRealmObject newSample = new AccCalibrationRealmObject();
        newProcessedSample.set(sample.accVector, sampleAreaID, sampleScore, tripGravity);
        // newSample takes the current sampleID. The replacement branch overwrites it with the
        // replaced sample's ID.
        newSample.init(newProcessedSample, sampleID);

        // check on timer if we need to update the DB
        updateDbDueToTimer();

        // do the static check - if sample is not static, do not continue, leave function
        if (!staticDetector.isStaticSample(sample)) {
            // Non-static samples are neither buffered nor counted.
            return samplesCounter;
        }

        // does current sample make all areas uniform?
        if (uniformSamplesDistributor.isUniformSample(sample)) {
            // add the sample to the buffers and update the DB if needed
            addSampleToListAndUpdateDB(newSample);
            // update counter of samples taken
            sampleID++;
            // add sample to correction statistics
            accCalibrationStatistics.updateStatistics(sample.accVector);

            // sampleID grows only on the uniform path, so this fires on every 200th new sample.
            // Replacements keep their old ID and are logged by samplesCounter instead.
            if (sampleID % 200 == 0) {
                Logger.log("AccelerationCalibrator", "collected 200 new samples, last area collected:" + Integer.toString(newSample.getSampleArea())
                        + " ready areas: " + Integer.toString(uniformSamplesDistributor.areasManager.howManyReadyAreas()), Logger.INFO);

                accCalibrationStatistics.printStatistics();
            }


        } else {


            // check if there is a sample to replace in that area
            AccCalibrationRealmObject sampleToReplace = uniformSamplesDistributor.sampleToReplace(newSample, realmProcessedSamplesByArea[newSample.getSampleArea()]);

            // if there is,  remove it and add the new one
            if (sampleToReplace != null) {
                // add the realm object with the replaced sampleID so that it will override the old one
                newSample.setSampleID(sampleToReplace.realmGet$sampleID());
                // remove the old sample from the realm object list buffer
                realmProcessedSamplesByArea[newSample.getSampleArea()].remove(sampleToReplace);
                // do the rest of the process
                addSampleToListAndUpdateDB(newSample);

                // log progress every 200 samples
                if (samplesCounter % 200 == 0) {
                    Logger.log("AccelerationCalibrator", "collected 200 better samples, last area collected:" + Integer.toString(newSample.getSampleArea())
                            + " ready areas: " + Integer.toString(uniformSamplesDistributor.areasManager.howManyReadyAreas()), Logger.INFO);

                    accCalibrationStatistics.printStatistics();
                }
                // update correction statistics
                accCalibrationStatistics.updateStatistics(sample.accVector);
            }
        }

        // Counts new and replacing samples alike, unlike sampleID.
        return samplesCounter;
    }

    // sets the correction consts used by the statistics
    public void setCorrectionConsts(AccCorrectionConsts accCorrectionConsts) {
        accCalibrationStatistics.setCorrectionConsts(accCorrectionConsts);
    }

    // function for writing samples.
    public void updateDB() {
        // An empty buffer writes nothing.
        if (realmSamplesBufferToWriteToDB.size() > 0) {
            AccCalibrationPersistence.upsertAccCalibrationDB(realmSamplesBufferToWriteToDB);
            // removeAll with the list itself empties it.
            realmSamplesBufferToWriteToDB.removeAll(realmSamplesBufferToWriteToDB);
        }
    }
}
