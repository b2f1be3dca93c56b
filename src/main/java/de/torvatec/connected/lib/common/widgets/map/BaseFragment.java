/*
 * A base fragment that hosts a MapView and forwards the fragment lifecycle to it. A subclass must
 * have its MapView ready when it calls super.onCreateView. The base then restores the map's saved
 * state, requests the map asynchronously after the first layout and receives it as the ready
 * callback. Later callbacks pass resume, pause, low memory, destruction and state saving on to the
 * same view.
 */
package de.torvatec.connected.lib.common.widgets.map;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.velmeto.api.common.OnVelmeToReadyCallback;
import com.velmeto.api.maps.MapView;

public abstract class BaseFragment extends Fragment implements OnVelmeToReadyCallback {

  private MapView mapView;

  public abstract MapView getMapView();

  @CallSuper
  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    mapView = getMapView();
    if (mapView == null) {
      throw new IllegalStateException(
          "Child Fragment must provide a non-null MapView when it calls super.onCreateView");
    }

    // The map's state travels as a nested bundle under the key mapViewSavedState, which
    // onSaveInstanceState writes.
    Bundle mapViewSavedState =
        savedInstanceState != null ? savedInstanceState.getBundle("mapViewSavedState") : null;
    mapView.onCreate(mapViewSavedState);

    /*
     Request the map once the map view has been laid out, then stop listening.
     */
    mapView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        mapView.getVelmeToAsync(BaseFragment.this);
        // Removing the listener stops later layout passes from requesting the map again.
        mapView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      }
    });

    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @CallSuper
  @Override
  public void onResume() {
    super.onResume();
    // The map resumes after the fragment and pauses before it, so it only runs while the fragment
    // is active.
    mapView.onResume();
  }

  @CallSuper
  @Override
  public void onPause() {
    mapView.onPause();
    super.onPause();
  }

  @CallSuper
  @Override
  public void onLowMemory() {
    mapView.onLowMemory();
    super.onLowMemory();
  }

  @CallSuper
  @Override
  public void onDestroyView() {
    mapView.onDestroy();
    super.onDestroyView();
  }

  @CallSuper
  @Override
  public void onSaveInstanceState(Bundle outState) {
    // The copy starts with the fragment's entries, the map view adds its own, and the result is
    // nested back into outState.
    Bundle mapViewSavedState = new Bundle(outState);
    mapView.onSaveInstanceState(mapViewSavedState);
    outState.putBundle("mapViewSavedState", mapViewSavedState);
    super.onSaveInstanceState(outState);
  }
}
