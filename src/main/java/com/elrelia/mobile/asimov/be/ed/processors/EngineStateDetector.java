/*
 * Decides whether the engine is on or off from a stream of per-sample state codes. Each sample
 * votes into forgetting averages over two and eight seconds, one pair for off and one for on. A
 * valid speed above 5 adds an extra vote for on. After the eight-second window fills, the state
 * changes only when both windows agree past a threshold, and each change is reported to
 * StateManagement. The history is cleared when a trip finishes or on a playback event.
 */
package com.elrelia.mobile.asimov.be.ed.processors;

import android.content.Intent;

import com.google.inject.Inject;
import com.elrelia.mobile.asimov.algs.LengthLimitedAverageForgetting;
import com.elrelia.mobile.asimov.be.services.StateManagement;
import com.elrelia.mobile.asimov.core.components.AbstractComponent;
import com.elrelia.mobile.asimov.core.events.BroadcastEventDispatcher;
import com.elrelia.mobile.asimov.core.events.BroadcastIntentListener;
import com.elrelia.mobile.asimov.events.TripStateChangedEvent;

public class EngineStateDetector extends AbstractComponent implements BroadcastIntentListener {

	@Inject private LocationProcessor locationProcessor;
	@Inject private Now now;
	@Inject private StateManagement stateManagement;
	@Inject private BroadcastEventDispatcher broadcastEventDispatcher;
	
	final static public int I_UNKNOWN             = -1;
	final static public int I_ENGINE_OFF          = 0;
	final static public int I_ENGINE_ON           = 1;
	
	/**
	 * Window sizes assume 25 samples per second, giving 50 samples for two seconds and 200 for
	 * eight.
	 */
	final int samplesInSecond      =25;
	final int samplesInEightSeconds=8*samplesInSecond;
	final int samplesInFourSeconds    =4*samplesInSecond;
	final int samplesInTwoSeconds     =2*samplesInSecond;
	final int samplesInOneSeconds     =1*samplesInSecond;
	
	private int iState=I_UNKNOWN;
	private long iStateChangeTS=0;
	/**
	 * Index 0 holds the confidence that the engine is off, index 1 that it is on. The elements
	 * stay null until init runs.
	 */
	LengthLimitedAverageForgetting             [] oEightSecondsConfidences = new LengthLimitedAverageForgetting[2];
	LengthLimitedAverageForgetting             [] oTwoSecondsConfidences   = new LengthLimitedAverageForgetting[2];
	
	/**
	 * Rebuilds the averages instead of clearing them, so all earlier votes are dropped and the
	 * state goes back to unknown.
	 */
	private void init() {
		int i;
		
		oTwoSecondsConfidences = new LengthLimitedAverageForgetting[2];
		for(i=0; i<oTwoSecondsConfidences.length; i++) {
			oTwoSecondsConfidences   [i] = new LengthLimitedAverageForgetting(samplesInTwoSeconds );
		}
		oEightSecondsConfidences = new LengthLimitedAverageForgetting[2];
		for(i=0; i<oEightSecondsConfidences.length; i++) {
			oEightSecondsConfidences   [i] = new LengthLimitedAverageForgetting(samplesInEightSeconds );
		}
		iState=I_UNKNOWN;
		iStateChangeTS = 0;
	}
	
	@Override
	public void broadcastIntentReceived(Intent intent) {
		TripStateChangedEvent tse = TripStateChangedEvent.valueOf(intent);
		if (tse != null && tse.getReason() == TripStateChangedEvent.Reason.FINISHED) {
			reset();
		}
		if ("com.elrelia.PlaybackEvent".equals(intent.getAction())) {
			reset();	
		}
	}

	/**
	 * Returns the current engine state.
	 * 
	 * @return 0 while the engine is off, 1 while on, -1 if the state is unknown. 
	 */
	public int getState() {
		return iState;
	}

	/**
	 * Tells whether the engine's state is OFF.
	 * 
	 * @return true if the engine is off
	 */
	public boolean isStateEngineOff(){
		return iState==I_ENGINE_OFF;
	}
	
	@Override
	protected boolean onStart() {
		init();
		
		broadcastEventDispatcher.addListener(this);
		
		return true;
	}

	@Override
	protected boolean onStop() {
		broadcastEventDispatcher.removeListener(this);
		
		return true;
	}

	public void process(int seState) {
		int prevState=iState;
		
		// Code 0 votes off and codes 1 and 2 vote on. Code 3 splits 50/50. Any other code adds
		// nothing to the averages.
		switch(seState){
		case  0 :
			oTwoSecondsConfidences   [0].set(100);
			oEightSecondsConfidences   [0].set(100);
			oTwoSecondsConfidences   [1].set(0);
			oEightSecondsConfidences   [1].set(  0);
			break;
		case  1 :
			oTwoSecondsConfidences   [0].set(  0);
			oEightSecondsConfidences   [0].set(  0);
			oTwoSecondsConfidences   [1].set(100);
			oEightSecondsConfidences   [1].set(100);
			break;
		case  2 :
			oTwoSecondsConfidences   [0].set(  0);
			oEightSecondsConfidences   [0].set(  0);
			oTwoSecondsConfidences   [1].set(100);
			oEightSecondsConfidences   [1].set(100);
			break;
		case  3 :
			oTwoSecondsConfidences   [0].set(50);
			oEightSecondsConfidences   [0].set(50);
			oTwoSecondsConfidences   [1].set(50);
			oEightSecondsConfidences   [1].set(  50);
			break;
		}

		// This vote is added on top of the switch result, so a moving car pushes two samples
		// toward on for a single call.
		if (locationProcessor.isSpeedValid() && locationProcessor.getSpeed()>5){
			oTwoSecondsConfidences   [0].set(  0);
			oEightSecondsConfidences   [0].set(  0);
			oTwoSecondsConfidences   [1].set(100);
			oEightSecondsConfidences   [1].set(100);
		}
		
		// No decision is made until the eight-second off window is full.
		if(oEightSecondsConfidences[0].isReady()){
		
			// transitions are decided from the state held before this sample
			if(prevState==I_UNKNOWN){
				if(oTwoSecondsConfidences   [1].get() >75 && oEightSecondsConfidences   [1].get() >75){
					iState=I_ENGINE_ON;
				} else if (oTwoSecondsConfidences   [0].get() >75 && oEightSecondsConfidences   [0].get() >75){
					iState=I_ENGINE_OFF;
				}	
			}
			
			// Leaving OFF needs more than 90% in both windows, while the other transitions need
			// only 75%. This extra margin keeps the state from flickering back on.
			if(prevState==I_ENGINE_OFF){
				if(oTwoSecondsConfidences   [1].get() >90 && oEightSecondsConfidences   [1].get()>90){
					iState=I_ENGINE_ON;
				}
			}
			
			if(prevState==I_ENGINE_ON){
				if (oTwoSecondsConfidences   [0].get() >75 && oEightSecondsConfidences   [0].get()>75){
					iState=I_ENGINE_OFF;
				}
			}
			
			// iState only ever changes to ON or OFF, so the else branch always means the engine
			// turned on.
			if (iState!=prevState){
				iStateChangeTS = now.getTimestamp();
				if (iState==I_ENGINE_OFF) {
					stateManagement.engineOff();
				} 
				else {
					stateManagement.engineOn();
				}
			}
			
		}
	}
	
	public synchronized void reset() {
		init();
	}
}
