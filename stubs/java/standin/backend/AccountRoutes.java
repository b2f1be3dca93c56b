// Stand-in for the app's backend servers: the sign-in side. GCDM accounts (create by mail or phone,
// activate with the issued mTAN, resend, password reset), the GCDM password login and its error
// headers (X-c2b-Exception), the gateway's external login (302 redirects: first to the OAuth
// callback with a state, then, once the callback bound the session cookie, to the redirect URI
// carrying the gateway tokens), gateway registration (usid), token refresh, and the account-bound
// gateway calls (enrollment, Alexa state, terms acceptance, delete all data).
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import standin.backend.BackendStandIn.Call;
import standin.backend.BackendStandIn.Refusal;
import standin.backend.BackendStandIn.Reply;
import standin.backend.BackendState.Account;
import standin.backend.BackendState.Token;
import standin.backend.BackendState.Vehicle;

final class AccountRoutes {

    static final String SESSION_COOKIE = "standin_gw_session";

    private AccountRoutes() {
    }

    /** A GCDM error: the X-c2b-Exception header names it; ValidationAppException carries reasons. */
    static Refusal gcdmError(int status, String exception, String constraint) {
        JsonObject body = new JsonObject();
        if (constraint != null) {
            JsonObject reason = new JsonObject();
            reason.addProperty("constraint", constraint);
            JsonArray reasons = new JsonArray();
            reasons.add(reason);
            body.add("reasons", reasons);
        }
        body.addProperty("exception", exception);
        return new Refusal(Reply.json(status, body).header("X-c2b-Exception", exception));
    }

    static boolean complexEnough(String password) {
        return password != null && password.length() >= 8 && password.matches(".*[A-Za-z].*") && password.matches(".*\\d.*");
    }

    static String countryOf(String locale) {
        if (locale == null) {
            return null;
        }
        String[] parts = locale.split("[_-]");
        return parts.length >= 2 && parts[1].length() == 2 ? parts[1].toUpperCase(Locale.ROOT) : null;
    }

    private static Account existing(BackendState st, String loginId) {
        Account a = st.account(loginId);
        if (a == null) {
            throw gcdmError(404, "NotFoundAppException", null);
        }
        return a;
    }

    private static JsonObject tokenJson(Token access, Token refresh) {
        JsonObject o = new JsonObject();
        o.addProperty("access_token", access.value);
        o.addProperty("refresh_token", refresh.value);
        o.addProperty("token_type", "Bearer");
        o.addProperty("expires_in", BackendState.ACCESS_TOKEN_SECONDS);
        return o;
    }

    private static JsonObject userAccountJson(Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("status", a.failedLogins >= BackendState.MAX_FAILED_LOGINS ? "LOCKED" : a.status);
        JsonArray secretKnowledges = new JsonArray();
        if (a.secretKnowledgeAnswer != null) {
            JsonObject question = new JsonObject();
            question.addProperty("questionId", a.secretKnowledgeQuestion);
            secretKnowledges.add(question);
        }
        o.addProperty("secretKnowledgeActivated", a.secretKnowledgeAnswer != null);
        o.addProperty("secretKnowledgeLockedOut", a.secretKnowledgeLockedOut == 0 ? null : BackendState.isoTime(a.secretKnowledgeLockedOut));
        o.add("secretKnowledges", secretKnowledges);
        return o;
    }

    private static boolean hasBasicAuth(Call c) {
        String h = c.header("Authorization");
        // Only the presence of a non-empty Basic header is checked; the client credentials inside
        // it are never decoded or verified, whereas an OAuth 2.0 token endpoint authenticates the
        // client before granting tokens.
        return h != null && h.regionMatches(true, 0, "Basic ", 0, 6) && h.length() > 6;
    }

    static void register(BackendStandIn s, BackendState st) {
        // ------------------------------------------------------------ GCDM public
        s.route("GET", "/gcdm/public/{brand}/{locale}/userAccounts", c -> {
            JsonArray ids = new JsonArray();
            Account a = st.account(c.query("loginId"));
            if (a != null) {
                ids.add(a.loginId);
            }
            return Reply.ok(ids);
        });

        s.route("POST", "/gcdm/public/{brand}/{locale}/customers", c -> {
            JsonObject body = c.jsonObject();
            JsonObject name = body.has("salutation") && body.get("salutation").isJsonObject() ? body.getAsJsonObject("salutation") : new JsonObject();
            JsonObject user = body.has("userAccount") && body.get("userAccount").isJsonObject() ? body.getAsJsonObject("userAccount") : null;
            if (user == null) {
                throw gcdmError(400, "ValidationAppException", "MISSING");
            }
            String mail = BackendState.str(user, "mail");
            String phone = BackendState.str(user, "phone");
            String password = BackendState.str(user, "password");
            String login = BackendState.normalizeLogin(mail != null ? mail : phone);
            if (login == null || (mail != null ? !login.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") : !login.matches("\\+?\\d{6,15}"))) {
                throw gcdmError(400, "ValidationAppException", "INVALID_FORMAT");
            }
            synchronized (st) {
                if (st.accounts.containsKey(login)) {
                    throw gcdmError(409, "ValidationAppException", "NOT_UNIQUE");
                }
                if (!complexEnough(password)) {
                    throw gcdmError(400, "ValidationAppException", "PASSWORD_COMPLEXITY");
                }
                Account a = new Account();
                a.loginId = login;
                a.byPhone = mail == null;
                a.password = password;
                a.firstName = BackendState.str(name, "firstName");
                a.lastName = BackendState.str(name, "lastName");
                a.honorific = BackendState.str(name, "honorific");
                a.brand = c.path("brand");
                a.locale = c.path("locale");
                a.country = countryOf(a.locale);
                st.accounts.put(login, a);
                st.issueCode(a, a.byPhone ? "activation" : "mail");
            }
            return Reply.empty(201);
        });

        s.route("POST", "/gcdm/public/{brand}/{locale}/workflows/mobileAdministrations/customers/activation", c -> {
            Account a = existing(st, c.query("loginId"));
            synchronized (st) {
                if (!st.takeCode(a, c.header("X-c2b-mTAN"), "activation")) {
                    throw gcdmError(400, "ConfirmationFailedAppException", null);
                }
                a.status = "ACTIVATED";
            }
            return Reply.empty(204);
        });

        s.route("POST", "/gcdm/public/{brand}/{locale}/workflows/mobileAdministrations/customers/resend", c -> {
            Account a = existing(st, c.query("loginId"));
            synchronized (st) {
                if (!a.byPhone || "ACTIVATED".equals(a.status)) {
                    throw gcdmError(400, "ValidationAppException", "INVALID_STATE");
                }
                st.issueCode(a, "activation");
            }
            return Reply.empty(204);
        });

        s.route("POST", "/gcdm/public/{brand}/{locale}/workflows/mailAdministrations/customers/resend", c -> {
            Account a = existing(st, c.query("loginId"));
            synchronized (st) {
                if (a.byPhone || "ACTIVATED".equals(a.status)) {
                    throw gcdmError(400, "ValidationAppException", "INVALID_STATE");
                }
                st.issueCode(a, "mail");
            }
            return Reply.empty(204);
        });

        s.route("POST", "/gcdm/public/{brand}/{locale}/customers/userAccount/password/reset", c -> {
            Account a = existing(st, c.query("loginId"));
            st.issueCode(a, "reset");
            return Reply.empty(204);
        });

        s.route("POST", "/gcdm/public/{brand}/{locale}/workflows/passwordResets/customers/confirmation", c -> {
            Account a = existing(st, c.query("loginId"));
            String password = c.text().trim();
            String code = c.header("X-c2b-mTAN");
            synchronized (st) {
                if (a.code == null || !"reset".equals(a.codePurpose) || !a.code.equals(code == null ? null : code.trim())) {
                    throw gcdmError(400, "ConfirmationFailedAppException", null);
                }
                if (!complexEnough(password)) {
                    throw gcdmError(400, "ValidationAppException", "PASSWORD_COMPLEXITY");
                }
                if (password.equals(a.password) || a.previousPasswords.contains(password)) {
                    throw gcdmError(400, "ValidationAppException", "PASSWORD_HISTORY");
                }
                if (!st.takeCode(a, code, "reset")) {
                    throw gcdmError(400, "ValidationAppException", "INVALID_REFERENCE");
                }
                a.previousPasswords.add(a.password);
                a.password = password;
                a.failedLogins = 0;
            }
            return Reply.empty(204);
        });

        // ------------------------------------------------------------ GCDM login and tokens
        s.route("POST", "/gcdm/oauth/token", c -> {
            if (!hasBasicAuth(c)) {
                throw gcdmError(400, "ValidationAppException", "MISSING");
            }
            String grant = c.form("grant_type");
            synchronized (st) {
                if ("password".equals(grant)) {
                    String user = c.form("username");
                    String password = c.form("password");
                    if (user == null || user.isEmpty() || password == null || password.isEmpty()) {
                        throw gcdmError(400, "ValidationAppException", "MISSING");
                    }
                    Account a = st.account(user);
                    if (a == null) {
                        throw gcdmError(401, "NotFoundAppException", null);
                    }
                    if (a.failedLogins >= BackendState.MAX_FAILED_LOGINS) {
                        throw gcdmError(401, "AccountLockedAppException", null);
                    }
                    if (!password.equals(a.password)) {
                        a.failedLogins++;
                        throw gcdmError(401, a.failedLogins >= BackendState.MAX_FAILED_LOGINS
                                ? "AccountLockedAppException" : "AuthenticationFailedAppException", null);
                    }
                    a.failedLogins = 0;
                    return Reply.ok(tokenJson(st.issueToken(a, "gcdm", false), st.issueToken(a, "gcdm", true)));
                }
                if ("refresh_token".equals(grant)) {
                    Token old = st.validToken(c.form("refresh_token"), "gcdm", true);
                    if (old == null) {
                        throw gcdmError(400, "ValidationAppException", "INVALID_REFERENCE");
                    }
                    st.revoke(old);
                    return Reply.ok(tokenJson(st.issueToken(old.account, "gcdm", false), st.issueToken(old.account, "gcdm", true)));
                }
                throw gcdmError(400, "ValidationAppException", "UNSUPPORTED_GRANT_TYPE");
            }
        });

        s.route("GET", "/gcdm/protected/{brand}/{locale}/customers/userAccount", c -> Reply.ok(userAccountJson(st.gcdmAccount(c))));

        s.route("GET", "/gcdm/protected/{brand}/{locale}/customers/salutation", c -> {
            Account a = st.gcdmAccount(c);
            JsonObject o = new JsonObject();
            o.addProperty("firstName", a.firstName);
            o.addProperty("lastName", a.lastName);
            o.addProperty("title", a.honorific);
            return Reply.ok(o);
        });

        // The connected profile exists once the account has a confirmed connected vehicle.
        s.route("GET", "/api/me/profile/v1", c -> {
            Account a = st.gcdmAccount(c);
            if (st.vehiclesOf(a).isEmpty()) {
                throw BackendState.refuse(404, "no connected profile for this user");
            }
            JsonObject customer = new JsonObject();
            customer.addProperty("firstName", a.customer != null && BackendState.str(a.customer, "firstName") != null ? BackendState.str(a.customer, "firstName") : a.firstName);
            customer.addProperty("lastName", a.customer != null && BackendState.str(a.customer, "lastName") != null ? BackendState.str(a.customer, "lastName") : a.lastName);
            customer.addProperty("salutation", a.customer != null && BackendState.str(a.customer, "salutation") != null ? BackendState.str(a.customer, "salutation") : a.honorific);
            JsonObject o = new JsonObject();
            o.add("customer", customer);
            return Reply.ok(o);
        });

        s.route("GET", "/api/me/profile/v1/validation", c -> {
            Account a = st.gcdmAccount(c);
            if (a.country == null) {
                throw BackendState.refuse(404, "no country known for this user");
            }
            JsonObject customer = new JsonObject();
            customer.addProperty("country", a.country);
            JsonObject o = new JsonObject();
            o.add("customer", customer);
            return Reply.ok(o);
        });

        s.route("GET", "/api/gateway/brs/gcdm/protected/cdp/{locale}/customers/userAccount", c -> Reply.ok(userAccountJson(st.anyAccount(c))));

        s.route("GET", "/api/gateway/brs/gcdm/public/cdp/{locale}/configurations/secretKnowledgeQuestions", c -> {
            String locales = c.query("locales");
            Set<String> wanted = new HashSet<>(Arrays.asList((locales == null ? c.path("locale") : locales).split(",")));
            JsonArray out = new JsonArray();
            for (JsonElement e : st.dataArray("secretKnowledgeQuestions")) {
                JsonObject q = e.getAsJsonObject();
                if (q.has("question") && q.get("question").isJsonObject()) {
                    JsonObject texts = q.getAsJsonObject("question");
                    Iterator<Map.Entry<String, JsonElement>> it = texts.entrySet().iterator();
                    while (it.hasNext()) {
                        if (!wanted.contains(it.next().getKey())) {
                            it.remove();
                        }
                    }
                    if (texts.size() > 0) {
                        out.add(q);
                    }
                }
            }
            return Reply.ok(out);
        });

        // ------------------------------------------------------------ gateway external login
        s.route("GET", "/api/Account/ExternalLogin", c -> {
            String redirect = c.query("redirect_uri");
            if (!"GCDM".equals(c.query("provider")) || redirect == null || redirect.isEmpty()) {
                throw BackendState.refuse(400, "provider GCDM and redirect_uri are required");
            }
            String session = c.cookie(SESSION_COOKIE);
            synchronized (st) {
                Account a = session == null ? null : st.sessions.get(session);
                if (a != null && st.accounts.containsValue(a)) {
                    Token access = st.issueToken(a, "gateway", false);
                    Token refresh = st.issueToken(a, "gateway", true);
                    String location = redirect + "#access_token=" + access.value + "&refresh_token=" + refresh.value
                            + "&token_type=bearer&expires_in=" + BackendState.ACCESS_TOKEN_SECONDS;
                    return Reply.empty(302).header("Location", location);
                }
                String state = st.newId("", 12);
                st.oauthStates.put(state, null);
                String location = "http://" + c.header("Host") + "/oauth_callback.html?state=" + state
                        + "&scope=authenticate_user&redirect_uri=" + URLEncoder.encode(redirect, StandardCharsets.UTF_8);
                return Reply.empty(302).header("Location", location);
            }
        });

        s.route("GET", "/oauth_callback.html", c -> {
            synchronized (st) {
                String state = c.query("state");
                if (state == null || !st.oauthStates.containsKey(state)) {
                    throw BackendState.refuse(400, "unknown OAuth state");
                }
                Token gcdm = st.validToken(c.query("token"), "gcdm", false);
                if (gcdm == null) {
                    throw BackendState.refuse(401, "GCDM token invalid or expired");
                }
                st.oauthStates.remove(state);
                String session = st.newId("", 16);
                st.sessions.put(session, gcdm.account);
                return Reply.empty(302)
                        .header("Set-Cookie", SESSION_COOKIE + "=" + session + "; Path=/; HttpOnly")
                        .header("Location", "/api/Account/ExternalLogin");
            }
        });

        s.route("POST", "/api/Account/RegisterExternal", c -> {
            Account a = st.gatewayAccount(c);
            String phone = BackendState.normalizeLogin(c.header("PhoneNumber"));
            if (phone == null || !phone.equals(a.loginId)) {
                throw BackendState.refuse(400, "PhoneNumber does not match the signed-in user");
            }
            JsonObject o = new JsonObject();
            synchronized (st) {
                o.addProperty("registered", a.usid == null ? "false" : "true");
                if (a.usid == null) {
                    a.usid = st.newId("", 16);
                }
                o.addProperty("usid", a.usid);
            }
            return Reply.ok(o);
        });

        s.route("POST", "/token", c -> {
            if (!hasBasicAuth(c)) {
                JsonObject e = new JsonObject();
                e.addProperty("error", "invalid_client");
                return Reply.json(401, e);
            }
            synchronized (st) {
                Token old = "refresh_token".equals(c.form("grant_type")) ? st.validToken(c.form("refresh_token"), "gateway", true) : null;
                if (old == null || !st.accounts.containsValue(old.account)) {
                    JsonObject e = new JsonObject();
                    e.addProperty("error", "invalid_grant");
                    return Reply.json(400, e);
                }
                st.revoke(old);
                return Reply.ok(tokenJson(st.issueToken(old.account, "gateway", false), st.issueToken(old.account, "gateway", true)));
            }
        });

        // ------------------------------------------------------------ gateway account data
        s.route("DELETE", "/api/Account/Delete", c -> {
            Account a = st.gatewayAccount(c);
            BackendState.requireUsid(a, c.query("usid"));
            synchronized (st) {
                a.locations.clear();
                a.trips.clear();
                a.appointments.clear();
                a.nonConnectedVehicles.clear();
                a.alexaState = "disabled";
                a.termsAccepted = null;
                a.enrolled = false;
                if ("true".equalsIgnoreCase(c.query("deleteAccount"))) {
                    for (Vehicle v : st.vehiclesOf(a)) {
                        v.owner = null;
                        v.mappingConfirmed = false;
                    }
                    st.accounts.values().remove(a);
                    st.tokens.values().removeIf(t -> t.account == a);
                    st.sessions.values().removeIf(x -> x == a);
                }
            }
            return Reply.empty(204);
        });

        s.route("GET", "/api/gateway/cdpreactivation/v1/EnrollmentEntry", c -> {
            Account a = st.gatewayAccount(c);
            BackendState.requireUsid(a, c.query("usid"));
            JsonObject o = new JsonObject();
            o.addProperty("Result", a.enrolled ? 1 : 0);
            return Reply.ok(o);
        });

        s.route("POST", "/api/gateway/cdpreactivation/v1/EnrollmentEntry", c -> {
            Account a = st.gatewayAccount(c);
            BackendState.requireUsid(a, c.form("usid"));
            a.enrolled = true;
            return Reply.empty(200);
        });

        s.route("GET", "/api/gateway/context/alexa/{usid}", c -> {
            Account a = st.gatewayAccount(c);
            BackendState.requireUsid(a, c.path("usid"));
            JsonObject settings = new JsonObject();
            settings.addProperty("alexaState", a.alexaState);
            JsonObject o = new JsonObject();
            o.add("dataContent", settings);
            return Reply.ok(o);
        });

        s.route("PUT", "/api/gateway/context/alexa/{usid}", c -> {
            Account a = st.gatewayAccount(c);
            BackendState.requireUsid(a, c.path("usid"));
            String state = c.query("alexaState");
            if (!"enabled".equals(state) && !"disabled".equals(state)) {
                throw BackendState.refuse(400, "alexaState must be enabled or disabled");
            }
            a.alexaState = state;
            return Reply.empty(204);
        });

        s.route("PUT", "/api/gateway/storage/v1/StorageService/TermsAndConditions", c -> {
            Account a = st.gatewayAccount(c);
            BackendState.requireUsid(a, c.header("x-btcapi-usid"));
            JsonObject body = c.jsonObject();
            if (BackendState.str(body, "versionAccepted") == null) {
                throw BackendState.refuse(400, "versionAccepted is required");
            }
            a.termsAccepted = body;
            return Reply.empty(204);
        });
    }
}
