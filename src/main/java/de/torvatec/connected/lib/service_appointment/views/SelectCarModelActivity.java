/*
 * Hosts a two-step car picker in a single container: a series list first, then a model list,
 * switched whenever the shared ServiceAppointmentView emits a route. onCreate injects the
 * activity, subscribes to the view model's route and selected-model streams, then shows the
 * current route. Both child fragments get that same view model through showSafetyDialog. When a
 * model is selected, it goes back to the caller under key_selected_car_model with RESULT_OK, and
 * the activity finishes.
 */
package de.torvatec.connected.lib.service_appointment.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MenuItem;

import javax.inject.Inject;

import butterknife.ButterKnife;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.apis.gateway.models.maintenance.response.CarModel;
import de.torvatec.connected.lib.common.AuthenticatedActivity;
import de.torvatec.connected.lib.routing.CarSelectionRoute;
import de.torvatec.connected.lib.service_appointment.presenter.ServiceAppointmentView;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class SelectCarModelActivity extends AuthenticatedActivity implements SelectCarModelFragment.ViewModelProvider,
    SelectCarSeriesFragment.ViewModelProvider {

  @Inject
  CompositeSubscription subscriptions;
  @Inject
  ServiceAppointmentView viewModel;

  /**
   * Records which step is showing, so back navigation can decide between returning to the series
   * list and leaving the activity.
   */
  private CarSelectionRoute currentRoute = CarSelectionRoute.SELECT_CAR_SERIES_ROUTE;

  public static Intent createIntent(Context context) {
    return new Intent(context, SelectCarModelActivity.class);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must run before subscribeToViewModel, which uses the injected subscriptions and viewModel.
    ConnectedApplication.getInstance().createServiceAppointmentComponent().inject(this);
    setContentView(R.layout.activity_select_vehicle_model);
    ButterKnife.bind(this);

    subscribeToViewModel();

    showRoute(currentRoute);
  }

  private void showFragment(Fragment fragment) {
    // Uses replace, so after each route change only the new step's fragment sits in the container.
    getSupportFragmentManager().beginTransaction().replace(R.id.select_vehicle_model_container, fragment).commit();
  }

  private void showRoute(CarSelectionRoute route) {
    switch (route) {
      case SELECT_CAR_SERIES_ROUTE:
        currentRoute = CarSelectionRoute.SELECT_CAR_SERIES_ROUTE;
        showFragment(SelectCarSeriesFragment.newInstance());
        break;
      case SELECT_CAR_MODEL_ROUTE:
        currentRoute = CarSelectionRoute.SELECT_CAR_MODEL_ROUTE;
        showFragment(SelectCarModelFragment.newInstance());
        break;
    }
  }

  private void subscribeToViewModel() {
    subscriptions.add(viewModel.getRoute().subscribe(new Action1<CarSelectionRoute>() {
      @Override
      public void call(CarSelectionRoute route) {
        showRoute(route);
      }
    }));

    subscriptions.add(viewModel.getSelectedCarModel().subscribe(new Action1<CarModel>() {
      @Override
      public void call(CarModel carModel) {
        Intent intent = new Intent();
        intent.putExtra("key_selected_car_model", carModel);
        setResult(Activity.RESULT_OK, intent);
        finish();
      }
    }));
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    subscriptions.unsubscribe();
  }

  @Override
  public void onBackPressed() {
    // On the model list, back returns to the series list instead of closing. On the series list it
    // falls through to the default behaviour.
    if (currentRoute == CarSelectionRoute.SELECT_CAR_MODEL_ROUTE) {
      showRoute(CarSelectionRoute.SELECT_CAR_SERIES_ROUTE);
    } else {
      super.onBackPressed();
    }

  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean consumed;
    if (item.getItemId() == android.R.id.home) {
      // The up arrow follows the same two-step back logic as the back button.
      onBackPressed();
      consumed = true;
    } else {
      consumed = super.onOptionsItemSelected(item);
    }
    return consumed;
  }

  @Override
  public ServiceAppointmentView showSafetyDialog() {
    return viewModel;
  }
}
