package sensors.accumulate;

public final class SensorAccumulator {
  public long lastTime;
  public long lastStamp;
  public float sumX;
  public float sumY;
  public float sumZ;
  public int count;

  /**
   * Synchronized so all six fields change together, e.g. x=1 then x=3 leaves sumX 4, count 2.
   */
  public synchronized void accumulate(float x, float y, float z, long timestamp, long systemDelta) {
    sumX += x;
    sumY += y;
    sumZ += z;
    count++;
    lastTime = timestamp;
    lastStamp = systemDelta;
  }

  /** Clears the sums, count and lastStamp for the next poll; lastTime is kept. */
  public synchronized void reset() {
    sumX = 0F;
    sumY = 0F;
    sumZ = 0F;
    count = 0;
    lastStamp = 0;
  }
}
