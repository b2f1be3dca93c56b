/*
 * Shows the list of car series, with a loading dialog while car models load. The view model comes
 * from the host in onAttach. onCreateView injects, binds and builds the dialog and the list.
 * onViewCreated subscribes to loading states, and onActivityCreated then calls loadCarModels, so
 * the subscription is already in place when loading starts. onDestroyView undoes this: it drops
 * the loading subscription, pauses the dialog, unsubscribes the injected subscriptions and
 * releases the service appointment component.
 */
package de.torvatec.connected.lib.service_appointment.views;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.common.widgets.loading.LoadingDialog;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.common.widgets.recycler_view.DividerItemDecoration;
import de.torvatec.connected.lib.service_appointment.adapters.CarSeriesListAdapter;
import de.torvatec.connected.lib.service_appointment.presenter.ServiceAppointmentView;
import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class SelectCarSeriesFragment extends Fragment {


  /**
   * Used as the fragment-manager tag when the loading dialog is shown.
   */
  private static final String TAG = SelectCarModelFragment.class.getSimpleName();
  @Inject
  CompositeSubscription subscriptions;
  @Inject
  AlertDialogConfigFactory dialogFactory;
  @BindView(R.id.select_vehicle_model_recycler_view)
  RecyclerView carSeriesRecyclerView;

  private LoadingDialog loadingDialog;
  private ServiceAppointmentView viewModel;
  private ViewModelProvider viewModelProvider;

  /**
   * Kept apart from the injected subscriptions so cleanupLoading can end it on its own.
   */
  private Subscription loadingSubscription;

  public static SelectCarSeriesFragment newInstance() {
    return new SelectCarSeriesFragment();
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    ConnectedApplication.getInstance().createServiceAppointmentComponent().inject(this);
    View view = inflater.inflate(R.layout.view_select_vehicle_model_recycle_view, container, false);
    ButterKnife.bind(this, view);
    // Created here so the dialog already exists when subscribeToLoadingState, called from
    // onViewCreated, needs to show or dismiss it.
    loadingDialog = LoadingDialog.newInstance(getString(R.string.loading), true);
    setupRecyclerView();
    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    subscribeToLoadingState();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    try {
      this.viewModelProvider = (ViewModelProvider) context;
      if (viewModelProvider != null) {
        this.viewModel = viewModelProvider.showSafetyDialog();
      }
    } catch (ClassCastException e) {
      throw new ClassCastException(context.toString() + " must implement" +
          "SelectCarSeriesFragment.ViewModelProvider interfaces");
    }
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Runs after onViewCreated has subscribed to the loading state, so the loading states produced
    // by this load reach the dialog.
    viewModel.loadCarModels();
  }

  @Override
  public void onDestroyView() {
    // Loading updates are stopped and the dialog paused first. Then the injected subscriptions end
    // and the component created in onCreateView is released.
    cleanupLoading();
    subscriptions.unsubscribe();
    ConnectedApplication.getInstance().releaseServiceAppointmentComponent();
    super.onDestroyView();
  }

  private void subscribeToLoadingState() {
    loadingSubscription = viewModel.getLoadingState().subscribe(new Action1<LoadingState>() {
      @Override
      public void call(LoadingState loadingState) {
        switch (loadingState) {
          case INIT_LOADING:
            // The isAdded check keeps the same dialog instance from being shown twice if
            // INIT_LOADING arrives again while it is on screen.
            if (!loadingDialog.isAdded()) {
              loadingDialog.show(getFragmentManager(), TAG);
            }
            break;
          // Every completed state, and any state not listed, dismisses the dialog. Only
          // INIT_LOADING shows it.
          case LOADING_COMPLETED_WITH_CONFIRMATION_MESSAGE:
          case LOADING_COMPLETED:
          case LOADING_COMPLETED_WITH_ERROR:
          case LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE:
            loadingDialog.dismiss();
            break;
          default:
            loadingDialog.dismiss();
            break;
        }
      }

    });
  }

  private void cleanupLoading() {
    // The null check covers the case where onViewCreated never subscribed. A subscription that has
    // already ended is left alone.
    if (loadingSubscription != null && !loadingSubscription.isUnsubscribed()) {
      loadingSubscription.unsubscribe();
    }
    loadingDialog.onPause();
  }

  private void setupRecyclerView() {
    // The adapter receives viewModel, which onAttach has set before onCreateView calls this
    // method.
    final CarSeriesListAdapter adapter = new CarSeriesListAdapter(viewModel);
    final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,
        false);
    linearLayoutManager.setAutoMeasureEnabled(true);
    carSeriesRecyclerView.setLayoutManager(linearLayoutManager);
    carSeriesRecyclerView.setHasFixedSize(true);
    carSeriesRecyclerView.setAdapter(adapter);
    carSeriesRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
  }

  public interface ViewModelProvider {
    ServiceAppointmentView showSafetyDialog();
  }

}
