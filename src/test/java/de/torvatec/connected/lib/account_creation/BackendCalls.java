package de.torvatec.connected.lib.account_creation;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import de.braletor.connected.AppHost;

/** Plain HTTP calls to the backend stand-in, as an operator (admin API) or another client would make them. */
public final class BackendCalls {

    private BackendCalls() {
    }

    public static String call(String method, String path, String contentType, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + AppHost.BACKEND_PORT + path).openConnection();
        c.setRequestMethod(method);
        if (contentType != null && contentType.startsWith("Basic ")) {
            c.setRequestProperty("Authorization", contentType);
            contentType = "application/x-www-form-urlencoded";
        }
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", contentType);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        return c.getResponseCode() + " " + (in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8));
    }

    /** Registers an account the way the app's account creation posts it (not activated). */
    public static void registerAccount(String loginId, String password) throws Exception {
        String kind = loginId.contains("@") ? "mail" : "phone";
        call("POST", "/gcdm/public/mini/zh_CN/customers", "application/json", "{\"salutation\":{\"firstName\":\"Li\",\"lastName\":\"Wei\"},"
                + "\"userAccount\":{\"" + kind + "\":\"" + loginId + "\",\"password\":\"" + password + "\"}}");
    }

    /** The code the stand-in last issued to the account, with its purpose and the account status (admin API). */
    public static String codes(String loginId) throws Exception {
        return call("GET", "/standin/codes?loginId=" + URLEncoder.encode(loginId, "UTF-8"), null, null);
    }

    public static String issuedCode(String loginId) throws Exception {
        return codes(loginId).replaceAll("(?s).*\"code\":\"([^\"]*)\".*", "$1");
    }

    /** A GCDM password login as any client makes it; returns the HTTP status. */
    public static int login(String loginId, String password) throws Exception {
        String form = "grant_type=password&username=" + URLEncoder.encode(loginId, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8");
        String basic = "Basic " + Base64.getEncoder().encodeToString("client:secret".getBytes(StandardCharsets.UTF_8));
        return Integer.parseInt(call("POST", "/gcdm/oauth/token", basic, form).substring(0, 3));
    }
}
