/*
 * Contract for a slide that reports a default background colour and accepts a new one.
 */
package com.elrelia.mobile.asimov.appintro;

public interface ISlideBackgroundColorHolder {
    int getDefaultBackgroundColor();

    void setBackgroundColor(int backgroundColor);
}
