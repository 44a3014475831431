/*
 * Lists, as realmGet$ and realmSet$ pairs, the stored fields of a dashboard answer: links to tip,
 * ranking and score objects, a list of trips, a version string, and two boxed values.
 */
package io.realm;

import com.elrelia.mobile.asimov.core.networking.responses.dashboard.OUSafetyScore;
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyRanking;
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyScore;
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.SafetyScoreMtd;
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.Tip;

/**
 * The realmGet$/realmSet$ accessors of DashBoardResponse, one pair per stored field.
 */
public interface com_elrelia_mobile_asimov_core_networking_responses_dashboard_DashBoardResponseRealmProxyInterface {
    public Tip realmGet$tip();
    public void realmSet$tip(Tip value);
    /**
     * This is a raw RealmList, so the element type isn't fixed here. A caller that assigns it to a
     * typed list gets an unchecked conversion.
     */
    public RealmList realmGet$trips();
    public void realmSet$trips(RealmList value);
    public SafetyRanking realmGet$safetyRanking();
    public void realmSet$safetyRanking(SafetyRanking value);
    /**
     * Boolean and Integer here are boxed, so either may return null. Unboxing a null into boolean
     * or int throws NullPointerException.
     */
    public Boolean realmGet$isFleetElite();
    public void realmSet$isFleetElite(Boolean value);
    public OUSafetyScore realmGet$oUSafetyScore();
    public void realmSet$oUSafetyScore(OUSafetyScore value);
    public String realmGet$version();
    public void realmSet$version(String value);
    public SafetyScoreMtd realmGet$safetyScoreMtd();
    public void realmSet$safetyScoreMtd(SafetyScoreMtd value);
    public SafetyScore realmGet$safetyScore();
    public void realmSet$safetyScore(SafetyScore value);
    public Integer realmGet$idlingRate();
    public void realmSet$idlingRate(Integer value);
}
