package de.torvatec.connected.lib.common.util;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class UrlParamParser
{

    /**
     * Parses the query and fragment parameters of the URL, e.g. a redirect location
     * "app://callback?code=abc#state=x" gives {code=abc, state=x}. Values are URL-decoded; a
     * parameter without value maps to an empty string. A null URL, or one with neither query nor
     * fragment, cannot be parsed and gives null.
     */
    public static Map<String, String> parseQueryParams(String url)
    {
        if (url == null)
        {
            return null;
        }
        Uri uri = Uri.parse(url);
        if (uri.getEncodedQuery() == null && uri.getEncodedFragment() == null)
        {
            return null;
        }
        Map<String, String> params = new HashMap<>();
        addParams(params, uri.getEncodedQuery());
        addParams(params, uri.getEncodedFragment());
        return params;
    }

    private static void addParams(Map<String, String> params, String encoded)
    {
        if (encoded == null || encoded.isEmpty())
        {
            return;
        }
        for (String pair : encoded.split("&"))
        {
            if (pair.isEmpty())
            {
                continue;
            }
            int separator = pair.indexOf('=');
            String key = separator >= 0 ? pair.substring(0, separator) : pair;
            String value = separator >= 0 ? pair.substring(separator + 1) : "";
            params.put(Uri.decode(key), Uri.decode(value));
        }
    }
}
