package com.elrelia.mobile.asimov.utilities.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a class or member that the code shrinker must keep, such as a type that Gson fills by
 * reflection.
 */
@Retention(RetentionPolicy.CLASS)
public @interface DoNotStrip {
}
