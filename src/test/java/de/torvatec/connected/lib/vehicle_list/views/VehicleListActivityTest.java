/*
 * Robolectric tests of the vehicle list, run against the backend inherited from WithBackend. Each
 * backend test creates an account, registers vehicles for its login id and signs in through
 * LoginActivity. Only then does it build VehicleListActivity and wait through AppHost.idleUntil
 * for the cards to appear. The cards and the add card are found by walking the window's view tree
 * with the cards and addCard helpers. The last test needs no backend: it binds
 * VehicleListViewModelImpl twice with a fake VehicleFileProvider whose first image arrives late.
 */
package de.torvatec.connected.lib.vehicle_list.views;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import de.braletor.connected.AppHost;
import de.braletor.connected.SignIn;
import de.braletor.connected.WithBackend;
import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.login.views.LoginActivity;
import de.torvatec.connected.lib.providers.UserSessionFactory;
import de.torvatec.connected.lib.vehicle.info.VehicleInfo;
import de.torvatec.connected.lib.vehicle.services.VehicleFileProvider;
import de.torvatec.connected.lib.vehicle_list.presenter.VehicleListViewModelImpl;
import de.torvatec.connected.lib.vehicle_list.adapters.VehicleListAdapter;
import de.torvatec.connected.lib.vehicle_mapping.views.VehicleMappingActivity;
import rx.Observable;
import rx.subjects.PublishSubject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account's vehicles come from the backend into the vehicle list; choosing one makes it the current vehicle. */
@RunWith(RobolectricTestRunner.class)
public class VehicleListActivityTest extends WithBackend {

    @Test
    public void vehiclesOfTheAccountAreListedAndTheChosenOneBecomesCurrent() throws Exception {
        // The account must exist before vehicles are registered to its login id; both VINs below
        // belong to it.
        SignIn.createAccount(backend, SignIn.LOGIN_ID, SignIn.PASSWORD);
        backend.state().registerVehicle("TST11111678901234", SignIn.LOGIN_ID);
        backend.state().registerVehicle("TST22222678901234", SignIn.LOGIN_ID);
        final LoginActivity login = SignIn.openLogin().get();
        SignIn.typeAndLogin(login, SignIn.PHONE, SignIn.PASSWORD);
        // The login screen starting its next activity is taken as sign-in done; the list is built
        // by Robolectric afterwards, not from that started intent.
        assertTrue(AppHost.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null));

        final VehicleListActivity list = Robolectric.buildActivity(VehicleListActivity.class,
                VehicleListActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        // both vehicles of the account arrive as cards (titled with their model)
        assertTrue(AppHost.idleUntil(() -> cards(list.getWindow().getDecorView()).size() == 2));
        // Only the second VIN contains 2222. The loop doesn't stop at a match, so if several cards
        // matched, the last one would be chosen.
        MappedVehicleCard second = null;
        for (MappedVehicleCard card : cards(list.getWindow().getDecorView())) {
            if (AppHost.visibleTexts(card).contains("2222")) {
                second = card;
            }
        }
        assertNotNull(second);
        second.findViewById(AppResources.IdRes.select_vehicle_button).performClick();
        // The wait's result is not asserted here; the next line checks isFinishing on its own.
        AppHost.idleUntil(list::isFinishing);

        assertTrue(list.isFinishing());
        assertEquals("TST22222678901234", list.viewModel.getSelectedVehicle().getVin());
    }

    @Test
    public void theAddVehicleCardAfterTheVehiclesOpensVehicleMapping() throws Exception {
        final VehicleListActivity list = listWithOneVehicle();
        // The add card is waited for separately from the vehicle card the fixture already waited
        // for.
        assertTrue(AppHost.idleUntil(() -> addCard(list.getWindow().getDecorView()) != null));
        addCard(list.getWindow().getDecorView()).findViewById(AppResources.IdRes.add_vehicle_card_button).performClick();
        AppHost.idleUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        // peekNextStartedActivity above leaves the intent queued, so getNextStartedActivity here
        // still returns it and also takes it from the queue.
        assertEquals(VehicleMappingActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRefreshAfterAFailedOneListsTheVehicles() throws Exception {
        final VehicleListActivity list = listWithOneVehicle();
        // The adapter is captured once; the waits below assume the recycler view keeps this same
        // adapter through both refreshes.
        final VehicleListAdapter adapter = (VehicleListAdapter) list.vehicleListRecyclerView.getAdapter();
        final View refresh = list.findViewById(AppResources.IdRes.refresh_vehicle_list_button);
        // the backend out of reach: the refresh fails and ends
        backend.stop();
        refresh.performClick();
        // The adapter leaving read-only mode is the test's sign that the failed refresh has ended.
        assertTrue(AppHost.idleUntil(() -> !adapter.isReadOnly()));
        // back, with a second vehicle of the account: the next refresh lists both
        backend.state().registerVehicle("TST22222678901234", SignIn.LOGIN_ID);
        backend.start();
        refresh.performClick();
        assertTrue(AppHost.idleUntil(() -> !adapter.isReadOnly() && cards(list.getWindow().getDecorView()).size() == 2));
    }

    @Test
    public void aCardBoundToAnotherVehicleKeepsThatVehiclesImage() {
        // A subject emits nothing until the test pushes a value, so the first VIN's image stays
        // loading until the test pushes one further down.
        final PublishSubject<File> firstImage = PublishSubject.create();
        final File secondImage = new File("second.png");
        final VehicleListViewModelImpl card = new VehicleListViewModelImpl(new VehicleFileProvider() {
            @Override
            public Observable<File> loadImage(String vin) {
                // Only the first VIN gets the late subject; any other VIN gets its image at once.
                return vin.equals("TST11111678901234") ? firstImage : Observable.just(secondImage);
            }

            @Override
            public Observable<File> loadImage(String vin, boolean reload) {
                // The reload flag is ignored, so both overloads answer the same.
                return loadImage(vin);
            }
        }, UserSessionFactory.create().get());
        final List<File> shown = new ArrayList<>();
        card.getVehicleImage().subscribe(shown::add);

        // the card is reused for the second vehicle while the first one's image is still loading
        card.bind(new VehicleInfo.Builder("TST11111678901234", "One", VehicleInfo.A4aStatus.NONE).build(), false, null);
        card.bind(new VehicleInfo.Builder("TST22222678901234", "Two", VehicleInfo.A4aStatus.NONE).build(), false, null);
        // Idling the main looper runs work queued there by the two binds, so the second image can
        // be delivered before the first one arrives.
        shadowOf(Looper.getMainLooper()).idle();
        firstImage.onNext(new File("first.png"));
        shadowOf(Looper.getMainLooper()).idle();

        // Trace: the bind to the first VIN subscribes to the subject, and the bind to the second
        // gets second.png at once. first.png, pushed afterwards, must not show, leaving exactly
        // [second.png].
        assertEquals(1, shown.size());
        assertEquals(secondImage, shown.get(0));
    }

    /** Signs in with one vehicle of the account and opens the vehicle list once its card is shown. */
    private VehicleListActivity listWithOneVehicle() throws Exception {
        SignIn.createAccount(backend, SignIn.LOGIN_ID, SignIn.PASSWORD);
        backend.state().registerVehicle("TST11111678901234", SignIn.LOGIN_ID);
        final LoginActivity login = SignIn.openLogin().get();
        SignIn.typeAndLogin(login, SignIn.PHONE, SignIn.PASSWORD);
        assertTrue(AppHost.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null));
        final VehicleListActivity list = Robolectric.buildActivity(VehicleListActivity.class,
                VehicleListActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        assertTrue(AppHost.idleUntil(() -> cards(list.getWindow().getDecorView()).size() == 1));
        return list;
    }

    /**
     * Depth-first search from the given view. It returns the first AddNewVehicleCard in child
     * order without looking inside it, and null when the tree has none.
     */
    static AddNewVehicleCard addCard(View view) {
        if (view instanceof AddNewVehicleCard) {
            return (AddNewVehicleCard) view;
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                AddNewVehicleCard found = addCard(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Collects every MappedVehicleCard in depth-first child order; a card's own children are not
     * searched. A tree without cards gives an empty list, which the size checks rely on.
     */
    static List<MappedVehicleCard> cards(View view) {
        List<MappedVehicleCard> found = new ArrayList<>();
        if (view instanceof MappedVehicleCard) {
            found.add((MappedVehicleCard) view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                found.addAll(cards(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }
}
