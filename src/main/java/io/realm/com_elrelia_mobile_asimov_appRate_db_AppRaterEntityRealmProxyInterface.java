/*
 * Declares realmGet$/realmSet$ accessor pairs for six fields, three int and three long. Each
 * setter takes the same type its getter returns, and any implementing class must provide all
 * twelve methods.
 */
package io.realm;

public interface com_elrelia_mobile_asimov_appRate_db_AppRaterEntityRealmProxyInterface {
    public int realmGet$userId();
    public long realmGet$lastTimeSeenTS();
    public long realmGet$tripSummaryLastSeenTS();
    public int realmGet$tripSummarySeenCount();
    public int realmGet$safetyScoreTrend();
    public long realmGet$lastPositiveBITimeStamp();
    public void realmSet$userId(int value);
    public void realmSet$lastTimeSeenTS(long value);
    public void realmSet$tripSummaryLastSeenTS(long value);
    public void realmSet$tripSummarySeenCount(int value);
    public void realmSet$safetyScoreTrend(int value);
    public void realmSet$lastPositiveBITimeStamp(long value);
}
