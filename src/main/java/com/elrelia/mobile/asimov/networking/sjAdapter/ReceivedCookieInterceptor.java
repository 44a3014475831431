package com.elrelia.mobile.asimov.networking.sjAdapter;

import android.text.TextUtils;

import com.elrelia.mobile.asimov.EnvProperties;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.utilities.CrashReporter;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType;
import com.elrelia.mobile.asimov.utilities.ExtensionsKt;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * This interceptor will read the ELB cookie from the response and store it in the "sticky" configuration.
 * On each request, the "sticky" configuration will be used in the AddCookiesInterceptor.
 */

public class ReceivedCookieInterceptor implements Interceptor {
    /**
     * This separator cuts each cookie's value out of its Set-Cookie line and also joins the two
     * name=value pairs in the stored string.
     */
    static final String PERSISTENT_COOKIE_SEPERATOR = ";";

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The request is sent first. The server's response is returned unchanged whatever the
        // parsing below does.
        Response originalResponseFromSever = chain.proceed(chain.request());

        // Parsing runs only while no cookie pair is stored. Once a pair is saved, later responses
        // are passed straight through.
        if (TextUtils.isEmpty(Configurator.get().getString("sjAdapterCookie"))) {
            try {
                if (!originalResponseFromSever.headers("Set-Cookie").isEmpty()) {
                    List<String> cookies = originalResponseFromSever.headers("Set-Cookie");
                    // The full list of Set-Cookie header values is logged before any filtering.
                    FeatureLogger.INSTANCE.log(FeatureLoggerType.StickyCookie, ExtensionsKt.getTAG(this), "Received the following cookies: " + cookies, 0);
                    String serverName = Configurator.get().getString("awsServerName");
                    String cookieName = Configurator.get().getString("awsCookieName");
                    String jSessionId = null;
                    String sjAdapterServerCookie = null;

                    for (String cookie : cookies) {
                        // The first line whose text contains the configured server name, anywhere
                        // in the line, supplies jSessionId. Because of the else-if, a line that
                        // contains both names counts only toward the server name.
                        if (jSessionId == null && cookie.contains(serverName)) {

                            // The value runs from just after the first '=' to the first ';', or to
                            // the end of the line. For example, "name=abc; Path=/" has '=' at 4
                            // and ';' at 8, which gives "abc".
                            int equalIndex = cookie.indexOf("=");
                            if (equalIndex > -1) {
                                int seperatorIndex = cookie.indexOf(PERSISTENT_COOKIE_SEPERATOR);

                                if (seperatorIndex > -1) {
                                    jSessionId = cookie.substring(equalIndex + 1, seperatorIndex);
                                } else {
                                    jSessionId = cookie.substring(equalIndex + 1);
                                }
                            }
                        } else if (sjAdapterServerCookie == null && cookie.contains(cookieName)) {
                            // The same extraction as above, this time for the cookie whose line
                            // contains the configured cookie name.
                            int equalIndex = cookie.indexOf("=");
                            if (equalIndex > -1) {
                                String cookieValue;
                                int seperatorIndex = cookie.indexOf(PERSISTENT_COOKIE_SEPERATOR);

                                if (seperatorIndex > -1) {
                                    cookieValue = cookie.substring(equalIndex + 1, seperatorIndex);
                                } else {
                                    cookieValue = cookie.substring(equalIndex + 1);
                                }

                                // a "_remove_" value is not saved
                                if (!cookieValue.equals("_remove_")) {
                                    sjAdapterServerCookie = cookieValue;
                                }
                            }
                        }

                        // Stops scanning as soon as both values are found. Later Set-Cookie lines
                        // are ignored.
                        if ((jSessionId != null) && (sjAdapterServerCookie != null)) {
                            break;
                        }
                    }

                    // Nothing is stored unless both values were found. The configuration then
                    // stays empty, so the next response is scanned again. The stored form is
                    // serverName=jSessionId;cookieName=cookieValue.
                    if ((jSessionId != null) && (sjAdapterServerCookie != null)) {
                        String value = serverName + "=" + jSessionId + PERSISTENT_COOKIE_SEPERATOR
                                + cookieName + "=" + sjAdapterServerCookie;

                        // we store it as "sticky"
                        Configurator.get().updateConfigurations("sjAdapterCookie", value);
                        // The new value is persisted immediately after the in-memory update, and
                        // AddCookiesInterceptor reads it on later requests.
                        Configurator.get().persistConfigToDBNow();
                        FeatureLogger.INSTANCE.log(FeatureLoggerType.StickyCookie, ExtensionsKt.getTAG(this), "Stored cookie: " + value, 0);
                    }
                }
            } catch (Exception ex) {
                // Errors are reported only in the production flavor. Either way, the exception is
                // swallowed and the response is still returned.
                if (EnvProperties.isCurrentFlavorProduction()){
                    String logMessage = "Failed to handle ELB cookie parsing with exception: " + ex.getMessage();
                    FeatureLogger.INSTANCE.log(FeatureLoggerType.StickyCookie, ExtensionsKt.getTAG(this), logMessage, 0);
                    CrashReporter.reportCrash(ex);
                    CrashReporter.enhanceCrashWithLog(logMessage);
                }
            }
        }

        return originalResponseFromSever;
    }


}
