/*
 * Holds orientation-processing state for one configuration: the current cradle state, a 25-slot
 * vector buffer, two averages and two vectors. The constructor sets the state to
 * CradleState.UNKNOWN, stores the configuration and then fills the @Inject fields through the root
 * injector. onStart and reset both go through initialize to configure, whose body is empty.
 */
package com.elrelia.mobile.asimov.be.ed.gfp;

import com.google.inject.Inject;
import com.elrelia.mobile.asimov.algs.ForceVectorLA;
import com.elrelia.mobile.asimov.algs.LengthLimitedAverage;
import com.elrelia.mobile.asimov.be.ed.processors.CradleProcessor;
import com.elrelia.mobile.asimov.be.ed.processors.CradleProcessorWithoutGyroscope;
import com.elrelia.mobile.asimov.be.services.StateManagement;
import com.elrelia.mobile.asimov.core.components.AbstractComponent;
import com.elrelia.mobile.asimov.core.di.DI;
import com.elrelia.mobile.asimov.domain.CradleState;
import com.elrelia.mobile.asimov.utilities.CircularBuffer;

public class FixedProcessor extends AbstractComponent {

    private static final int MEASUREMENT_VECTOR_BUFFER_SIZE = 25;

    private GFPConfiguration gfpConfiguration;
    @Inject
    private CradleProcessor cradleProcessor;
    @Inject
    private CradleProcessorWithoutGyroscope cradleProcessorWithoutGyroscope;
    @Inject
    StateManagement stateManagement;

    private CradleState currentState;
    private CircularBuffer measurementVectorBuffer = new CircularBuffer(MEASUREMENT_VECTOR_BUFFER_SIZE);
    private LengthLimitedAverage fastRotation = new LengthLimitedAverage(8);
    private LengthLimitedAverage slowRotation = new LengthLimitedAverage(150);
    private ForceVectorLA slowMeasurementVector = new ForceVectorLA(250);
    private ForceVectorLA measurementVector = new ForceVectorLA(6);
    /**
     * Public flag that starts false; the code shown never sets it.
     */
    public boolean valueUpdated = false;

    /**
     * The injected fields stay null until the injectMembers call below runs, so nothing in the
     * constructor before it may use them.
     */
    public FixedProcessor(GFPConfiguration config) {
        this.currentState = CradleState.UNKNOWN;
        this.gfpConfiguration = config;
        //init di
        DI.getRootInjector().injectMembers(this);
    }

    void configure() {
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

    public void reset() {
        initialize();
    }

}
