package com.elrelia.mobile.asimov.core.networking.responses.token;

import com.elrelia.mobile.asimov.Logger;
import com.google.gson.annotations.SerializedName;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The OAuth token of the logged-in user, as the auth server returns it. One row is kept in the
 * default Realm; saveToDb replaces it.
 */
public class TokenResponse extends RealmObject {

    @PrimaryKey
    private long id;
    private String access_token;
    private String token_type;
    private Long expires_in;
    private String refresh_token;
    private String client_id;
    private String userName;
    /** The server's ".issued" and ".expires" dates, as text such as "Tue, 1 Dec 2026 10:00:00 GMT". */
    @SerializedName(".issued")
    private String dateIssuedUtc;
    @SerializedName(".expires")
    private String dateExpiresUtc;
    private String error;
    private String error_description;
    private boolean shouldChangePassword;
    private boolean isForbiddenChangePassword;
    private boolean isVirtualDriver;

    public TokenResponse() {
    }

    /** A token that the SSO login hands back in its redirect. */
    public TokenResponse(String access_token, long expires_in, String refresh_token, String dateExpiresUtc) {
        this.access_token = access_token;
        this.expires_in = expires_in;
        this.refresh_token = refresh_token;
        this.dateExpiresUtc = dateExpiresUtc;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public Long getExpires_in() {
        return expires_in;
    }

    public String getDateIssuedUtc() {
        return dateIssuedUtc;
    }

    /** The expiry as a date, or null when the server gave none or it can't be read. */
    public Date getDateExpiresUtc() {
        if (dateExpiresUtc == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss z", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(dateExpiresUtc);
        } catch (ParseException e) {
            Logger.log("TokenResponse", "Failed to parse token expiry [" + dateExpiresUtc + "]", Logger.ERROR);
            return null;
        }
    }

    public boolean isError() {
        return error != null && !error.isEmpty();
    }

    public boolean shouldChangePassword() {
        return shouldChangePassword;
    }

    public boolean isForbiddenChangePassword() {
        return isForbiddenChangePassword;
    }

    /** The stored token, as an unmanaged copy, or null when none is stored. */
    public static TokenResponse getTokenUnmanaged() {
        try (Realm realm = Realm.getDefaultInstance()) {
            TokenResponse token = realm.where(TokenResponse.class).findFirst();
            return token != null ? realm.copyFromRealm(token) : null;
        } catch (Exception e) {
            Logger.log("TokenResponse", "Failed to read the token from Realm with exception: " + e.getMessage(), Logger.ERROR);
            return null;
        }
    }

    public static String getTokenAsAuthHeader(String accessToken) {
        return "Bearer " + accessToken;
    }

    /** Replaces the stored token with this one. */
    public static void saveToDb(TokenResponse token) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                r.delete(TokenResponse.class);
                r.insert(token);
            });
        } catch (Exception e) {
            Logger.log("TokenResponse", "Failed to save the token to Realm with exception: " + e.getMessage(), Logger.ERROR);
        }
    }

    /** A token for the offline mock network, valid for a day. */
    public static TokenResponse getMock(String userName) {
        TokenResponse token = new TokenResponse();
        token.access_token = "mock-access-token";
        token.token_type = "bearer";
        token.refresh_token = "mock-refresh-token";
        token.expires_in = 24 * 60 * 60L;
        token.userName = userName;
        return token;
    }
}
