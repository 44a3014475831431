/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.elrelia.mobile.asimov.algs;

public abstract class AlgorithmBase {
}
