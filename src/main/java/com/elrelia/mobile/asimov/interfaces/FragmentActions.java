/*
 * Contract for a fragment to handle the back press itself, returning a boolean result to the
 * caller.
 */
package com.elrelia.mobile.asimov.interfaces;

public interface FragmentActions {
    boolean handleBackPressed();
}
