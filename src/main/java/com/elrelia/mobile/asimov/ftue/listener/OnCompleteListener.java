/*
 * Single no-argument callback that signals completion, usable as a lambda.
 */
package com.elrelia.mobile.asimov.ftue.listener;

public interface OnCompleteListener {
    void onComplete();
}
