/*
 * Stand-in for the app's auth server (AuthApi on mobile_auth_url): password and refresh grants,
 * SSO check and the identity provider's page, password change and reset, logout. Part of the stubserver replacement.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import static stubserver.StubServer.obj;

final class AuthRoutes {

    private AuthRoutes() {}

    static void register(ServerState s) {
        // Form fields as AuthApi.login / refreshToken send them; errors in the shape NetworkManager reads into TokenError.
        StubServer.open("POST", "/token", r -> {
            Map<String, String> f = r.form();
            if ("refresh_token".equals(f.get("grant_type"))) {
                Integer userId = s.refreshTokens.remove(String.valueOf(f.get("refresh_token")));
                if (userId == null) return tokenError("invalid_grant", "The refresh token is unknown or was revoked.");
                return issue(s, s.user(userId));
            }
            ServerState.User u = s.userByName(String.valueOf(f.get("UserName")));
            if (u == null || u.password == null || !u.password.equals(f.get("Password"))) { // an SSO user signs in at the identity provider
                return tokenError("invalid_grant", "The user name or password is incorrect.");
            }
            if (u.locked) return tokenError("user_locked", "The user is locked.");
            return issue(s, u);
        });

        StubServer.open("GET", "/api/Sso/SsoRequest", r -> {
            ServerState.User u = s.userByName(String.valueOf(r.q("userName")));
            boolean sso = u != null && u.sso;
            return obj("isSso", sso, "requestUrl", sso ? r.base + "sso/" + u.userName : null);
        });

        // The identity provider's sign-in page (a sign-in service): signs the SSO user in and sends the
        // web view on to the app's callback with the user's tokens, as LoginScreen.handleTokenSchemeResponse reads them.
        StubServer.open("GET", "/sso/([^/]+)", r -> {
            ServerState.User u = s.userByName(r.g(1));
            if (u == null || !u.sso) return StubServer.error(404, 404, "No SSO user " + r.g(1));
            Map<String, Object> t = issue(s, u);
            // Unlike a real identity provider, which first has the user sign in on its page, this
            // stub asks for nothing: any SSO user's name in the path is enough to get tokens.
            return new StubServer.Reply(302, "elrelia://sso?access_token=" + t.get("access_token") + "&refresh_token=" + t.get("refresh_token")
                    + "&expires_in=" + t.get("expires_in") + "&expires=" + URLEncoder.encode((String) t.get(".expires"), StandardCharsets.UTF_8));
        });

        StubServer.on("POST", "/api/(V2/)?ChangePassword", r -> {
            JsonObject b = r.json().getAsJsonObject();
            String oldPw = b.get("oldPassword").getAsString(), newPw = b.get("newPassword").getAsString();
            // codes the change-password screen tells apart
            if (!r.user.password.equals(oldPw)) return StubServer.error(400, 10003, "Current password is not valid");
            if (oldPw.equals(newPw)) return StubServer.error(400, 10006, "The new password was used before");
            r.user.password = newPw;
            r.user.shouldChangePassword = false;
            return obj("isChanged", true, "message", "");
        });

        StubServer.open("POST", "/api/ResetPassword", r -> {
            String name = r.json().getAsJsonObject().get("userName").getAsString();
            ServerState.User u = byNameOrEmail(s, name);
            if (u == null) return obj("isSuccess", false, "message", "Unknown user", "errorCode", 404);
            // A real password reset mails the link that the reply speaks of, but this stub sends
            // no mail and only records the user name under passwordResets.
            s.record("passwordResets", u.userName);
            return obj("isSuccess", true, "message", "A reset link was sent to " + u.email, "errorCode", 0);
        });

        StubServer.open("POST", "/api/oldresetpassword", r -> {
            String name = r.form().get("username");
            ServerState.User u = byNameOrEmail(s, name);
            if (u == null) return StubServer.error(404, 404, "Unknown user " + name);
            s.record("passwordResets", u.userName);
            return obj("response", new Object[]{obj("status", "Success")});
        });

        StubServer.on("POST", "/api/Logout", r -> {
            s.accessTokens.values().removeIf(t -> (int) t[0] == r.user.id);
            s.refreshTokens.remove(String.valueOf(r.q("userRefreshToken")));
            return obj("isSuccess", true, "message", "");
        });
    }

    private static ServerState.User byNameOrEmail(ServerState s, String name) {
        ServerState.User u = s.userByName(String.valueOf(name));
        return u != null ? u : s.seed.users.stream().filter(x -> x.email.equalsIgnoreCase(String.valueOf(name))).findFirst().orElse(null);
    }

    private static StubServer.Reply tokenError(String error, String description) {
        return new StubServer.Reply(400, obj("error", error, "error_description", description));
    }

    /** A new access token (lifetime from the seed) and refresh token for the user. */
    private static Map<String, Object> issue(ServerState s, ServerState.User u) {
        String access = UUID.randomUUID().toString(), refresh = UUID.randomUUID().toString();
        long now = System.currentTimeMillis(), expires = now + s.tokenLifetimeMs;
        s.accessTokens.put(access, new Object[]{u.id, expires});
        s.refreshTokens.put(refresh, u.id);
        SimpleDateFormat http = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
        http.setTimeZone(TimeZone.getTimeZone("GMT"));
        return obj("access_token", access, "token_type", "bearer", "expires_in", s.tokenLifetimeMs / 1000,
                "refresh_token", refresh, "client_id", "Lota", "userName", u.userName,
                ".issued", http.format(new Date(now)), ".expires", http.format(new Date(expires)),
                "shouldChangePassword", u.shouldChangePassword, "isForbiddenChangePassword", u.isForbiddenChangePassword,
                "isVirtualDriver", u.isVirtualDriver);
    }
}
