/*
 * Holds paired arrays of X and Y acceleration samples. The setters keep the given array
 * references, and the getters return those same arrays uncopied.
 */
package com.elrelia.mobile.asimov.domain;

public class KinematicsInfo {
    private double[] accelerationX;
    private double[] accelerationY;
    
    public double[] getAccelerationX() {
        return accelerationX;
    }
    
    public double[] getAccelerationY() {
        return accelerationY;
    }
    
    public void setAccelerationX(double[] accelerationX) {
        this.accelerationX = accelerationX;
    }
    
    public void setAccelerationY(double[] accelerationY) {
        this.accelerationY = accelerationY;
    }

}
