/*
 * Stores one accelerometer calibration sample as a Realm record: the three acceleration
 * components, an ID, a static score, an area index and the gravity value of its trip. init fills a
 * record from a processed sample, and getSampleAcc turns the stored components back into a
 * ForceVector. save upserts the record through AccCalibrationPersistence. All reads and writes go
 * through the realmGet$/realmSet$ accessors so that a Realm proxy subclass can override them.
 */
package com.elrelia.mobile.asimov.be.ed.gfp.accCalibration;

import com.elrelia.mobile.asimov.algs.ForceVector;

import io.realm.RealmObject;
import io.realm.com_elrelia_mobile_asimov_be_ed_gfp_accCalibration_AccCalibrationRealmObjectRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class AccCalibrationRealmObject extends RealmObject
        implements com_elrelia_mobile_asimov_be_ed_gfp_accCalibration_AccCalibrationRealmObjectRealmProxyInterface {
    /**
     * Identifies the record; the collector gives a new sample the ID of the sample it replaces.
     */
    public int sampleID;
    public double accSampleX;
    public double accSampleY;
    public double accSampleZ;
    public double sampleScore;
    /**
     * The collector uses this value as an index into its per-area lists, so it must be between
     * zero and the number of areas minus one.
     */
    public int sampleArea;
    /**
     * Set only by init; the collector reads it back through realmGet$gravity to update its last
     * known gravity.
     */
    public double gravity;


    /**
     * Realm needs a no-argument constructor; the collector and the statistics call this one and
     * then fill the record with init or the setters.
     */
    public AccCalibrationRealmObject() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public AccCalibrationRealmObject(AccCalibrationProcessedSample accCalibrationProcessedSample, int sampleID) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Runs after the context injection, so on a proxy the setters inside init already have
        // their Realm context.
        init(accCalibrationProcessedSample, sampleID);
    }

    public ForceVector getSampleAcc() {
        // A new vector is built on each call, so changing the returned vector leaves the stored
        // components as they were.
        ForceVector forceVector = new ForceVector();
        double[] rVector = {realmGet$accSampleX(), realmGet$accSampleY(), realmGet$accSampleZ()};
        forceVector.set(rVector);
        return forceVector;
    }

    public int getSampleArea() {
        return realmGet$sampleArea();
    }

    public int getSampleID() {
        return realmGet$sampleID();
    }

    public double getSampleScore() {
        return realmGet$sampleScore();
    }

    /**
     * accSample.rVector must have at least three entries; any entries after the third are ignored.
     */
    public void init(AccCalibrationProcessedSample accCalibrationProcessedSample, int sampleID) {
        realmSet$sampleID(sampleID);
        realmSet$accSampleX(accCalibrationProcessedSample.accSample.rVector[0]);
        realmSet$accSampleY(accCalibrationProcessedSample.accSample.rVector[1]);
        realmSet$accSampleZ(accCalibrationProcessedSample.accSample.rVector[2]);
        realmSet$gravity(accCalibrationProcessedSample.gravity);
        realmSet$sampleArea(accCalibrationProcessedSample.sampleArea);
        realmSet$sampleScore(accCalibrationProcessedSample.sampleScore);
    }

    @Override
    public double realmGet$accSampleX() {
        return this.accSampleX;
    }

    @Override
    public double realmGet$accSampleY() {
        return this.accSampleY;
    }

    @Override
    public double realmGet$accSampleZ() {
        return this.accSampleZ;
    }

    @Override
    public double realmGet$gravity() {
        return this.gravity;
    }

    @Override
    public int realmGet$sampleArea() {
        return this.sampleArea;
    }

    @Override
    public int realmGet$sampleID() {
        return this.sampleID;
    }

    @Override
    public double realmGet$sampleScore() {
        return this.sampleScore;
    }

    @Override
    public void realmSet$accSampleX(double accSampleX) {
        this.accSampleX = accSampleX;
    }

    @Override
    public void realmSet$accSampleY(double accSampleY) {
        this.accSampleY = accSampleY;
    }

    @Override
    public void realmSet$accSampleZ(double accSampleZ) {
        this.accSampleZ = accSampleZ;
    }

    @Override
    public void realmSet$gravity(double gravity) {
        this.gravity = gravity;
    }

    @Override
    public void realmSet$sampleArea(int sampleArea) {
        this.sampleArea = sampleArea;
    }

    @Override
    public void realmSet$sampleID(int sampleID) {
        this.sampleID = sampleID;
    }

    @Override
    public void realmSet$sampleScore(double sampleScore) {
        this.sampleScore = sampleScore;
    }

    public void save() {
        AccCalibrationPersistence.upsertAccCalibrationDB(this);
    }

    /**
     * Replaces only the three acceleration components; gravity, area, score and ID keep their
     * values.
     */
    public void setSampleAcc(ForceVector newAcc) {
        realmSet$accSampleX(newAcc.rVector[0]);
        realmSet$accSampleY(newAcc.rVector[1]);
        realmSet$accSampleZ(newAcc.rVector[2]);
    }

    public void setSampleArea(int index) {
        realmSet$sampleArea(index);
    }

    public void setSampleID(int ID) {
        realmSet$sampleID(ID);
    }

    public void setSampleScore(double score) {
        realmSet$sampleScore(score);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AccCalibrationSample{");
        // No separator follows the ID, so ID 7 with acceleration (1,2,3), score 0.5 and area 3
        // prints as AccCalibrationSample{sampleID7acceleration='(1.0,2.0,3.0), sampleScore=0.5,
        // sampleArea=3}; gravity is not printed.
        sb.append("sampleID").append(realmGet$sampleID());
        sb.append("acceleration='(");
        sb.append(realmGet$accSampleX());
        sb.append(",");
        sb.append(realmGet$accSampleY());
        sb.append(",");
        sb.append(realmGet$accSampleZ());
        sb.append("), sampleScore=").append(realmGet$sampleScore());
        sb.append(", sampleArea=").append(realmGet$sampleArea());
        sb.append('}');
        return sb.toString();
    }
}
