package de.torvatec.connected.lib.vehicle_mapping.views;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import de.torvatec.connected.lib.routing.VehicleMappingDestination;

import rx.subjects.PublishSubject;

/**
 * Base fragment that requires the calling activity to implement
 * {@link OnNextVehicleMappingFragmentListener} and {@link OnKeyUpEventsProvider}.
 */
public class VehicleMappingFragment extends Fragment {

    /**
     * Implemented by the calling activity so that fragments can tell it
     * that the user wants to navigate to the next fragment.
     */
    public interface OnNextVehicleMappingFragmentListener {

        /**
         * User wants to navigate to another fragment.
         *
         * @param destination a {@link VehicleMappingDestination} that specifies the destination fragment.
         */
        void onNextVehicleMapping(VehicleMappingDestination destination);

    }

    /**
     * Implemented by the calling activity so that fragments can listen for key up events.
     */
    public interface OnKeyUpEventsProvider {

        /**
         * Observe key up strokes.
         *
         * @return an observable to subscribe on for any key up events
         */
        PublishSubject<KeyEvent> showSafetyDialog();
    }

    private OnNextVehicleMappingFragmentListener listener;

    private OnKeyUpEventsProvider keyEventsProvider;

    @Override
    public void onAttach(final Context context) {

        super.onAttach(context);
        try {
            listener = (OnNextVehicleMappingFragmentListener) context;
            keyEventsProvider = (OnKeyUpEventsProvider) listener;
        } catch (ClassCastException e) {
            throw new ClassCastException("Calling activity must implement OnNextVehicleMappingFragmentListener and OnKeyUpEventsProvider");
        }

    }

    /**
     * Returns {@link OnNextVehicleMappingFragmentListener listener}
     *
     * @return attached {@link OnNextVehicleMappingFragmentListener listener}
     */
    public OnNextVehicleMappingFragmentListener getListener() {
        return listener;
    }

    /**
     * Returns {@link OnKeyUpEventsProvider provider}
     *
     * @return {@link OnKeyUpEventsProvider key event provider}
     */
    public OnKeyUpEventsProvider getKeyEventsProvider() {

        return keyEventsProvider;
    }

}
