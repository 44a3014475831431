/*
 * Three-way trend direction: up, down, or unchanged.
 */
package com.elrelia.mobile.asimov.domain;

public enum TripTrend {
    UP, DOWN, SAME;
}
