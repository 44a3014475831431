/*
 * Carries what is needed to draw one marker: its bitmap and its rotation. The no-argument
 * constructor is filled through setters, and the rotation stays 0 unless set, as for the cluster
 * icons built by MyIconGenerator.
 */
package com.elrelia.mobile.asimov.fe.views.mapComponents.shareWire.lib;

import com.google.android.gms.maps.model.BitmapDescriptor;

public class ClusterItemRenderModel {
    private BitmapDescriptor bitmapDescriptor;
    private float rotation;

    public ClusterItemRenderModel() {
    }

    public ClusterItemRenderModel(BitmapDescriptor bitmapDescriptor, float rotation) {
        this.bitmapDescriptor = bitmapDescriptor;
        this.rotation = rotation;
    }

    public BitmapDescriptor getBitmapDescriptor() {
        return bitmapDescriptor;
    }

    public float getRotation() {
        return rotation;
    }

    public void setBitmapDescriptor(BitmapDescriptor bitmapDescriptor) {
        this.bitmapDescriptor = bitmapDescriptor;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }
}
