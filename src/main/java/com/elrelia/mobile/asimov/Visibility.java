/*
 * Marker annotation kept only in source and discarded when compiling.
 */
package com.elrelia.mobile.asimov;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Visibility {
}
