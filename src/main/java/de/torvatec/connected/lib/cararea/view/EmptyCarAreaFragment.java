/*
 * Fragment that only inflates the empty car area layout and has no state or behavior of its own.
 */
package de.torvatec.connected.lib.cararea.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.torvatec.connected.lib.R;

public class EmptyCarAreaFragment extends Fragment {
    public static EmptyCarAreaFragment newInstance() {
        return new EmptyCarAreaFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_empty_car_area, container, false);
    }
}
