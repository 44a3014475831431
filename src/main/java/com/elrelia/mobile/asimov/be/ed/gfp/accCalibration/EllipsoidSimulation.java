/*
 * Generates 1000 synthetic points on an ellipsoid with semi-axes a, b and c. The points are
 * rotated 30 degrees about z, shifted to the given center and offset by random noise, which gives
 * test input for the ellipsoid fit.
 */
package com.elrelia.mobile.asimov.be.ed.gfp.accCalibration;

import com.elrelia.mobile.asimov.algs.ForceVector;

import java.util.ArrayList;
import java.util.Random;

public class EllipsoidSimulation {

  public ArrayList<ForceVector> generatePoints(double a, double b, double c, double center_x, double center_y, double center_z, double noise)
  {
    ArrayList<ForceVector> forceVectors = new ArrayList<>();
    int samples = 1000;
    double [] x = new double[samples];
    double [] y = new double[samples];
    double [] z = new double[samples];
    double [] x_rot = new double[samples];
    double [] y_rot = new double[samples];
    Random random = new Random();

    for(int i= 0; i < samples; i++){
        // Angles are whole degrees from 0 to 359, so points come from a 360 by 360 grid of
        // directions.
        double alfa = Math.toRadians(random.nextInt(360));
        double beta = Math.toRadians(random.nextInt(360));
        x[i] = (Math.cos(alfa) * a) * Math.cos(beta);
        y[i] = (Math.cos(alfa) * b) * Math.sin(beta) ;
        z[i] = Math.sin(alfa) * c;
    }

    // The rotation is about z, so it mixes x and y only and leaves z unchanged.
    double tilt = 30;
    tilt = Math.toRadians(tilt);
    for(int i=0;i< samples;i++)
    {
      x_rot[i]=x[i]*Math.cos(tilt)-y[i]*Math.sin(tilt);
      y_rot[i]=x[i]*Math.sin(tilt)+y[i]*Math.cos(tilt);
    }

    for(int i =0; i< samples;i++)
    {
      x[i]=x_rot[i]+center_x;
      y[i]=y_rot[i]+center_y;
      z[i]=z[i]+center_z;
    }

    for(int i =0; i< samples ; i++)
    {
      // Noise is uniform in [0, noise), so besides scattering points it shifts the apparent center
      // by about noise/2 on each axis.
      x[i]=x[i] + random.nextDouble()*noise;
      y[i]=y[i] + random.nextDouble()*noise;
      z[i]=z[i] + random.nextDouble()*noise;
    }

    for(int i =0; i< samples;i++)
    {
      double[] rVector = {x[i],y[i],z[i]};
      ForceVector forceVector = new ForceVector();
      forceVector.set(rVector);
      forceVectors.add(forceVector);
    }
    return forceVectors;
  }
}
