/*
 * Declares a one-method task type whose run() returns a boolean result.
 */
package com.elrelia.mobile.asimov.be.session;

public interface BooleanTask {
	public boolean run();

}
