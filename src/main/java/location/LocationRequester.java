/*
 * Interface with two start methods that take a LocationManager; the second also takes a
 * LocationHelper.
 */
package location;

import android.location.LocationManager;

public abstract interface LocationRequester
{
  public abstract void start(LocationManager locationManager);
  
  public abstract void startWithCallback(LocationManager locationManager, LocationHelper helper);
}
