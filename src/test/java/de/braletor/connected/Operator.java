package de.braletor.connected;

import java.io.IOException;
import java.net.URLEncoder;

import standin.backend.BackendStandIn;

/**
 * What the operator configures on its servers before the app starts, loaded through the backend
 * stand-in's admin API: the service configuration the start-up reads (legal documents with their
 * versions and content-server paths, the Alexa countries) and the legal documents themselves.
 * Tests that start the app through StartupActivity call {@link #loadServiceConfiguration}.
 */
public final class Operator {

    public static final String TERMS_VERSION = "3";
    public static final String PRIVACY_VERSION = "2";
    public static final String CONNECTED_DRIVE_VERSION = "5";

    private Operator() {
    }

    public static void loadServiceConfiguration(BackendStandIn backend) throws IOException {
        AppHost.ok("PUT", "standin/data/serviceConfigurations", "["
                + "{\"name\":\"termsandconditions\",\"value\":{\"tAndCValue\":["
                + entry("termsOfUse", TERMS_VERSION, "legal/terms_of_use.html") + ","
                + entry("privacy", PRIVACY_VERSION, "legal/privacy.html") + ","
                + entry("connectedDrive", CONNECTED_DRIVE_VERSION, "legal/connected_drive.html") + "]}},"
                + "{\"name\":\"AmazonAlexa\",\"value\":{\"enabledCountries\":[\"CN\"]}}]");
        putDocument(backend, "legal/terms_of_use.html", "<html><body>Terms of use " + TERMS_VERSION + "</body></html>");
        putDocument(backend, "legal/privacy.html", "<html><body>Privacy policy " + PRIVACY_VERSION + "</body></html>");
        putDocument(backend, "legal/connected_drive.html",
                "<html><body>Connected terms " + CONNECTED_DRIVE_VERSION + "</body></html>");
    }

    private static String entry(String name, String version, String path) {
        return "{\"name\":\"" + name + "\",\"details\":{\"version\":\"" + version + "\",\"uri_path\":\"" + path + "\"}}";
    }

    private static void putDocument(BackendStandIn backend, String path, String html) throws IOException {
        AppHost.ok("PUT", "standin/documents?path=" + URLEncoder.encode(path, "UTF-8"), html, "Content-Type", "text/html; charset=utf-8");
    }
}
