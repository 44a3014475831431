/*
 * Estimates a standard deviation as the square root of the average of squares minus the square of
 * the average. One averager takes the values and one takes their squares. Each result goes into a
 * third averager whose limit is twice theirs. get and isReady read only that third averager.
 */
package com.elrelia.mobile.asimov.algs;

public class AveragedStandardDeviationForgetting {
    /**
     * These limits are replaced when the constructor calls reset.
     */
    LengthLimitedAverageForgetting oLA = new LengthLimitedAverageForgetting(1),
            oSqrLA = new LengthLimitedAverageForgetting(1);
    LengthLimitedAverageForgetting oValueLA = new LengthLimitedAverageForgetting(1);

    private void reset(int iLimit) {
        oLA.reset(0.0, 0, iLimit);
        oSqrLA.reset(0.0, 0, iLimit);
        oValueLA.reset(0.0, 0, iLimit * 2);
    }

    public synchronized void reset() {
        // Keeps oLA's current limit, so oValueLA again gets twice that limit.
        reset(oLA.getLimit());
    }

    public AveragedStandardDeviationForgetting(int iLimit) {
        reset(iLimit);
    }

    public synchronized double get() {
        return (oValueLA.get());
    }

    public double getAny() {
        return oValueLA.getAny();
    }

    public synchronized boolean isReady() {
        return (oValueLA.isReady());
    }

    public void set(double fValue) {
        if (Double.isNaN(fValue)) return;
        oLA.set(fValue);
        oSqrLA.set(fValue * fValue);

        double a, sqr, sAvgSqr = oSqrLA.get();
        sqr = oLA.get() * oLA.get();
        // If the averages are 3 and 10 (from the values 2 and 4), a is 1 and sqrt(1) is fed.
        a = sAvgSqr - sqr;

        // A negative a sends nothing to oValueLA.
        if (a >= 0.0) {
            // Only feeds once both input averagers are ready.
            if ((oSqrLA.isReady()) && (oLA.isReady())) {
                oValueLA.set(Math.sqrt(a));
            }
        }
    }

    public synchronized void setWeighted(double fValue, double fWeight) {
        if (Double.isNaN(fValue)) return;
        oLA.set(fValue);
        oSqrLA.set(fValue * fValue);

        double a, sqr, sAvgSqr = oSqrLA.get();
        sqr = oLA.get() * oLA.get();
        a = sAvgSqr - sqr;

        if (a >= 0.0) {
            if ((oSqrLA.isReady()) && (oLA.isReady())) {
                oValueLA.setWeighted(Math.sqrt(a), fWeight);
            }
        }
    }

    public synchronized String toStringAny() {
        return String.format("%.3f[%.0f]", getAny(), (double) oLA.getLength());
    }
}
