/*
 * Spreads calibration samples over the areas of EllipsoidAreasManager so that each area
 * contributes comparably. isUniformSample admits a new sample only while its area is below the
 * cap, and counts the sample as it admits it. The two sampleToReplace overloads pick a stored
 * sample in the same area to swap out when that sample scores worse (higher) than the newcomer.
 * normalizeAreasWeight requests the same number of entries from each ready area.
 */
package com.elrelia.mobile.asimov.be.ed.gfp.accCalibration;

import com.elrelia.mobile.asimov.algs.ForceVector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class UniformSamplesDistributor {

    EllipsoidAreasManager areasManager = new EllipsoidAreasManager();

    public AccCalibrationRealmObject sampleToReplace(AccCalibrationRealmObject accCalibrationRealmObject){
        // Lower scores are better. The stored sample is returned only if its score is strictly
        // higher than the new one's, so a tie keeps the stored sample; otherwise the result is
        // null.
        AccCalibrationRealmObject sampleToReplace = AccCalibrationPersistence.findHighestScoreInArea(accCalibrationRealmObject.realmGet$sampleArea());
        if(sampleToReplace != null && shouldReplaceSample(accCalibrationRealmObject, sampleToReplace) ){
            return sampleToReplace;
        }
        return null;
    }

    public AccCalibrationRealmObject sampleToReplace(AccCalibrationRealmObject accCalibrationRealmObject, List<AccCalibrationRealmObject> areaSamples){
        // Sorts the caller's list in place, highest score first, so get(0) is the worst-scored
        // sample; the list must be non-empty, or get(0) throws.
        Collections.sort(areaSamples, new Comparator<AccCalibrationRealmObject>() {
            @Override
            public int compare(AccCalibrationRealmObject accCalibrationRealmObject, AccCalibrationRealmObject t1) {
                return Double.compare(t1.realmGet$sampleScore() , accCalibrationRealmObject.realmGet$sampleScore());
            }
        });
        AccCalibrationRealmObject sampleToReplace = areaSamples.get(0);
        if(sampleToReplace != null && shouldReplaceSample(accCalibrationRealmObject, sampleToReplace) ){
            return sampleToReplace;
        }
        return null;
    }



    private boolean shouldReplaceSample(AccCalibrationRealmObject sample, AccCalibrationRealmObject sampleToCompare) {
        return (sampleToCompare.realmGet$sampleScore() > sample.realmGet$sampleScore());
    }

    public void countSamplesFromEachArea(){
        this.areasManager.countSamplesFromEachArea();
    }

    public int findAreaIndex(ForceVector accVector) {
        return this.areasManager.findAreaIndex(accVector);
    }

    public boolean isReady(){
        return this.areasManager.isReady();
    }

    /**
     * A negative index means the vector lies in no area. Admitting a sample increases the area's
     * count at once, so each true result uses up one slot.
     */
    public boolean isUniformSample(AccCalibrationSample accCalibrationSample){
        int accVectorAreaIndex = findAreaIndex(accCalibrationSample.accVector);
        if(accVectorAreaIndex >= 0) {
            if(areasManager.isLimitReachedInArea(accVectorAreaIndex)){
                return false;
            }
            areasManager.increaseSampleAmountInArea(accVectorAreaIndex);
            return true;
        } else return false;
    }

    public List<AccCalibrationRealmObject> normalizeAreasWeight(){
        List<AccCalibrationRealmObject> list = new ArrayList<>();
        int heavyWeight = areasManager.FIXED_SAMPLES_AMOUNT_PER_AREA;
        for(int i=0; i< this.areasManager.getAmountOfAreas(); i++) {
            if (areasManager.isAreaReady(i)) {
                int currentRecordCount = (int) AccCalibrationPersistence.countAreaRecords(i);
                // Areas with too few records are topped up by repeating them. With a per-area
                // amount of 10 and 3 records: 3 are added (7 remain), then 3 twice more (4, then 1
                // remain), and finally the best 1, for 10 requested in all.
                if (currentRecordCount < heavyWeight) {
                    list.addAll(AccCalibrationPersistence.findBestScoredSamplesInArea(currentRecordCount, i)); // add all in area
                    int counter = currentRecordCount;
                    int newWeight = heavyWeight - counter;
                    // repeat the area's samples until the remainder fits in one pass
                    while (newWeight > currentRecordCount) {
                        list.addAll(AccCalibrationPersistence.findBestScoredSamplesInArea(currentRecordCount, i));
                        counter += currentRecordCount;
                        newWeight = heavyWeight - counter;
                    }
                    list.addAll(AccCalibrationPersistence.findBestScoredSamplesInArea(newWeight, i));
                } else {
                    // Areas with enough records contribute only their best heavyWeight samples.
                    list.addAll(AccCalibrationPersistence.findBestScoredSamplesInArea(heavyWeight, i));
                }
            }
        }


        return list;

    }
}
