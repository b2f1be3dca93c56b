/*
 * Builds a car screen with two lists, each holding two image/text entries. Selecting an entry
 * updates the list's preview image, and clicking one starts BCODestinationListCarActivity with an
 * "arg_type" argument and then opens HMI state 24. Widgets are looked up first, on the calling
 * thread. Dependencies are injected on a separate thread, and an executor task waits for it. Only
 * after that wait does list setup get handed to a4aHelper.postRunnable, so every listener and
 * adapter call runs with a4aHelper already assigned.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views;

import android.os.Bundle;

import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarListAdapter;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.a4a.bco.models.BCOImageIdTextIdContainer;
import de.torvatec.connected.lib.a4a.bco.use_cases.views.adapters.BCODestinationsMenuAdapter;
import de.torvatec.connected.lib.a4a.bco.use_cases.views.internal.BCOCarActivity;
import de.torvatec.connected.lib.a4a.common.IA4AHelper;
import de.torvatec.connected.lib.a4a.common.annotations.CarThread;

import java.util.Arrays;

public class BCODestinationsCarActivity extends BCOCarActivity {

    @Override
    @CarThread
    public int getStateId() {
        return 23;
    }

    /**
     * Package-private so the generated injector can assign it. It stays null until the injection
     * thread has run, so it may only be read after joinInjectionThread has succeeded.
     */
    IA4AHelper a4aHelper;

    /**
     * Assigned in findCarWidgets before injection starts; the list setup code dereferences both
     * lists without a null check.
     */
    private CarList previousList;
    private CarList nearbyList;
    private CarListAdapter<BCOImageIdTextIdContainer> previousListAdapter;
    private CarListAdapter<BCOImageIdTextIdContainer> nearbyListAdapter;

    @Override
    @CarThread
    public void onCreate() {
        super.onCreate();

        // Find widgets
        findCarWidgets();

        // Inject dependencies async
        injectThread = new Thread( new Runnable() {
            @Override
            public void run() {
                ConnectedApplication.getInstance().createBCOComponent().inject(BCODestinationsCarActivity.this);
            }
        });
        injectThread.start();
        // The wait for injection runs on the executor rather than on the calling thread. The
        // @CarThread setupLists is then handed back through a4aHelper.postRunnable.
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // If the join reports failure, neither list gets items, listeners or an adapter.
                if (joinInjectionThread()) {
                    a4aHelper.postRunnable(getCarApplication(), new Runnable() {
                        @Override
                        public void run() {
                            setupLists();
                        }
                    });
                }
            }
        });
    }

    @CarThread
    private void setupLists() {
        setupPreviousList();
        setupNearbyList();
    }

    @CarThread
    private void setupPreviousList() {
        previousListAdapter = new BCODestinationsMenuAdapter();
        // Positions 0 and 1 of this list correspond to arg_type 10 and 20 in both listeners below.
        previousListAdapter.addItems(Arrays.asList(
                new BCOImageIdTextIdContainer(237, 184),
                new BCOImageIdTextIdContainer(238, 169)
        ));

        previousList.setOnItemSelectedListener(new CarList.OnItemSelectedListener() {
            @Override
            public void onItemSelected(CarList carList, int i) {
                if (carList.getId() == 117) {
                    // A position other than 0 or 1 leaves imageId at -1, and that value is still
                    // passed to the preview call.
                    int imageId = -1;
                    Bundle bundle = new Bundle();
                    if (i == 0) {
                        bundle.putInt("arg_type", 10);
                        imageId = 183;
                    } else if (i == 1) {
                        bundle.putInt("arg_type", 20);
                        imageId = 168;
                    }
                    a4aHelper.setListEntertainmentDetailsPreview(carList, null, imageId);
                }
            }
        });

        previousList.setOnItemClickListener(new CarList.OnItemClickListener() {
            @Override
            public void onItemClick(CarList carList, int i) {
                if (carList.getId() == 117) {
                    Bundle bundle = new Bundle();
                    if (i == 0) {
                        bundle.putInt("arg_type", 10);
                    } else if (i == 1) {
                        bundle.putInt("arg_type", 20);
                    }
                    // For a position other than 0 or 1 the bundle has no arg_type, but the
                    // activity is still started and state 24 opened.
                    startCarActivity(BCODestinationListCarActivity.class, bundle);
                    getCarApplication().getHmiManager().openState(24);
                }
            }
        });
        a4aHelper.setAdapter(previousList, previousListAdapter);
    }

    @CarThread
    private void setupNearbyList() {
        nearbyListAdapter = new BCODestinationsMenuAdapter();
        // Works like the previous list, but positions 0 and 1 map to arg_type 200 and 100 and
        // preview images 170 and 180. Both listeners react only to list id 119.
        nearbyListAdapter.addItems(Arrays.asList(
                new BCOImageIdTextIdContainer(239, 171),
                new BCOImageIdTextIdContainer(240, 181)
        ));

        nearbyList.setOnItemSelectedListener(new CarList.OnItemSelectedListener() {
            @Override
            public void onItemSelected(CarList carList, int i) {
                if (carList.getId() == 119) {
                    int imageId = -1;
                    Bundle bundle = new Bundle();
                    if (i == 0) {
                        bundle.putInt("arg_type", 200);
                        imageId = 170;
                    } else if (i == 1) {
                        bundle.putInt("arg_type", 100);
                        imageId = 180;
                    }
                    a4aHelper.setListEntertainmentDetailsPreview(carList, null, imageId);
                }
            }
        });

        nearbyList.setOnItemClickListener(new CarList.OnItemClickListener() {
            @Override
            public void onItemClick(CarList carList, int i) {
                if (carList.getId() == 119) {
                    Bundle bundle = new Bundle();
                    if (i == 0) {
                        bundle.putInt("arg_type", 200);
                    } else if (i == 1) {
                        bundle.putInt("arg_type", 100);
                    }
                    startCarActivity(BCODestinationListCarActivity.class, bundle);
                    getCarApplication().getHmiManager().openState(24);
                }
            }
        });
        a4aHelper.setAdapter(nearbyList, nearbyListAdapter);

    }

    @CarThread
    private void findCarWidgets() {
        // These ids must match the getId checks inside each list's listeners; with any other id
        // those listeners ignore every event.
        previousList = (CarList) findWidgetById(117);
        nearbyList = (CarList) findWidgetById(119);
    }
}
