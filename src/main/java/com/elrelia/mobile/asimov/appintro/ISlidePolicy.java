/*
 * Contract that lets a slide block advancing and be told when advancing was attempted.
 */
package com.elrelia.mobile.asimov.appintro;

public interface ISlidePolicy {
    boolean isPolicyRespected();

    void onUserIllegallyRequestedNextPage();
}
