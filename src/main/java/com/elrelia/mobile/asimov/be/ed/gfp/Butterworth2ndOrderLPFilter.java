/*
 * Smooths a stream of samples with a second-order Butterworth low-pass filter, keeping the two
 * previous inputs and outputs between calls. The coefficients come from the
 * cutoff-to-sampling-frequency ratio given at construction. reset only clears ready, so the next
 * filter call reseeds the whole history with that sample.
 */
package com.elrelia.mobile.asimov.be.ed.gfp;

import com.elrelia.mobile.asimov.core.components.AbstractComponent;

public class Butterworth2ndOrderLPFilter extends AbstractComponent {

    private double cuttoff2FreqRatio;
    private double Xn;
    private double Xn_1;
    private double Xn_2;
    private double Yn;
    private double Yn_1;
    private double Yn_2;
    private double b0;
    private double b1;
    private double b2;
    private double a1;
    private double a2;
    private boolean ready = false;
    private double initValue;

    private static final double PI = 3.14159265359;

    public Butterworth2ndOrderLPFilter( double CuttoffToFreqRatio )
    {
        setCoefficientsWithRatio( CuttoffToFreqRatio );
    }

    public Butterworth2ndOrderLPFilter( double CuttoffToFreqRatio, double InitWithValue )
    {
        setCoefficientsWithRatio( CuttoffToFreqRatio );
        resetToValue( InitWithValue );
    }

    void configure() {

    }

    public double filter( double s )
    {
        if ( !ready )
            resetToValue( s );

        Xn = s;

        // a1 and a2 already carry the feedback sign, so they are added. All gains together give
        // unity at constant input, so a history seeded with x returns x.
        Yn = ( b0 * Xn ) + ( b1 * Xn_1 ) + ( b2 * Xn_2 ) + ( a1 * Yn_1 ) + ( a2 * Yn_2 );

        prepareForNextSample();

        return Yn;
    }

    void initialize() {

        Xn = initValue;
        Xn_1 = initValue;
        Xn_2 = initValue;
        Yn_1 = initValue;
        Yn_2 = initValue;
        Yn = initValue;
        configure();
    }

    @Override
    public boolean onStart() {
        reset();
        return true;
    }

    @Override
    public boolean onStop() {
        return true;
    }

    void prepareForNextSample()
    {
        Xn_2 = Xn_1;
        Xn_1 = Xn;
        Yn_2 = Yn_1;
        Yn_1 = Yn;
    }

    void reset() {
        ready = false;
    }

    void resetToValue( double Value )
    {
        initValue = Value;
        initialize();
        ready = true;
    }

    void setCoefficientsWithRatio( double CuttoffToFreqRatio )
    {
        cuttoff2FreqRatio = CuttoffToFreqRatio;

        // For a ratio of 0.25, C = 1, which gives b0 ≈ 0.2929, b1 ≈ 0.5858, b2 ≈ 0.2929, a1 = 0
        // and a2 ≈ -0.1716. C stays positive only for ratios between 0 and 0.5.
        double C = 1 / Math.tan( PI * cuttoff2FreqRatio );

        b0 = 1 / ( 1 + ( Math.sqrt( 2 ) * C ) + ( C * C ) );
        b1 = 2 * b0;
        b2 = b0;
        a1 = 2 * b0 * ( ( C * C ) - 1 );
        a2 = -( 1 - ( Math.sqrt( 2 ) * C ) + ( C * C ) ) * b0;

    }

}
