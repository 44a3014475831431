// Stand-in for com.google.inject.internal.Nullable, an annotation that only Guice 2.0 had (the
// build uses Guice 5.1.0): marks an injected value that may be null.
package com.google.inject.internal;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER, ElementType.FIELD, ElementType.METHOD})
public @interface Nullable {
}
