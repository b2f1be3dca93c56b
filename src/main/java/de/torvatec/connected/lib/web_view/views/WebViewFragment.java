/*
 * Fragment that only inflates the web view fragment layout. It has no arguments, state or behavior
 * of its own.
 */
package de.torvatec.connected.lib.web_view.views;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.torvatec.connected.lib.AppResources;

public class WebViewFragment extends Fragment {

    public static WebViewFragment newInstance() {
        return new WebViewFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(AppResources.layout.fragment_webview, container, false);
    }
}
