/*
 * Declares realmGet$/realmSet$ accessor pairs for seven fields: an int sampleID, an int sampleArea
 * and five doubles, including the X, Y and Z samples. Each setter mirrors its getter's type.
 */
package io.realm;

public interface com_elrelia_mobile_asimov_be_ed_gfp_accCalibration_AccCalibrationRealmObjectRealmProxyInterface {
    public int realmGet$sampleID();
    public double realmGet$accSampleX();
    public double realmGet$accSampleY();
    public double realmGet$accSampleZ();
    public double realmGet$sampleScore();
    public double realmGet$gravity();
    public int realmGet$sampleArea();
    public void realmSet$sampleID(int value);
    public void realmSet$accSampleX(double value);
    public void realmSet$accSampleY(double value);
    public void realmSet$accSampleZ(double value);
    public void realmSet$sampleScore(double value);
    public void realmSet$gravity(double value);
    public void realmSet$sampleArea(int value);
}
