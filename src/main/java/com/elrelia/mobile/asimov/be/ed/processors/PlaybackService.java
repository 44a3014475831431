/*
 * A single switch that turns a component's playback mode on or off.
 */
package com.elrelia.mobile.asimov.be.ed.processors;

public interface PlaybackService
{
	void setPlay(boolean play);
}
