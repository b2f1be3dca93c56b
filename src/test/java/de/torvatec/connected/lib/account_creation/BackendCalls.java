package de.torvatec.connected.lib.account_creation;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import de.braletor.connected.AppHost;

/** Plain HTTP calls to the backend stand-in, as an operator (admin API) or another client would make them. */
public final class BackendCalls {

    private BackendCalls() {
    }

    /** Registers an account the way the app's account creation posts it (not activated). */
    public static void registerAccount(String loginId, String password) throws Exception {
        String kind = loginId.contains("@") ? "mail" : "phone";
        AppHost.call("POST", "/gcdm/public/nova/zh_CN/customers", "{\"salutation\":{\"firstName\":\"Li\",\"lastName\":\"Wei\"},"
                + "\"userAccount\":{\"" + kind + "\":\"" + loginId + "\",\"password\":\"" + password + "\"}}");
    }

    /** The code the stand-in last issued to the account, with its purpose and the account status (admin API). */
    public static String codes(String loginId) throws Exception {
        return AppHost.call("GET", "/standin/codes?loginId=" + URLEncoder.encode(loginId, "UTF-8"), null);
    }

    public static String issuedCode(String loginId) throws Exception {
        return codes(loginId).replaceAll("(?s).*\"code\":\"([^\"]*)\".*", "$1");
    }

    /** A GCDM password login as any client makes it; returns the HTTP status. */
    public static int login(String loginId, String password) throws Exception {
        String form = "grant_type=password&username=" + URLEncoder.encode(loginId, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8");
        String basic = "Basic " + Base64.getEncoder().encodeToString("client:secret".getBytes(StandardCharsets.UTF_8));
        return Integer.parseInt(AppHost.call("POST", "/gcdm/oauth/token", form, "Authorization", basic, "Content-Type", "application/x-www-form-urlencoded").substring(0, 3));
    }
}
