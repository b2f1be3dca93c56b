/*
 * Shows the car models to choose from in a RecyclerView backed by CarModelListAdapter. The view
 * model comes from the host activity in onAttach. Because onAttach runs before onCreateView, the
 * view model is already set when setupRecyclerView builds the adapter. The fragment holds no
 * subscriptions of its own.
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
import de.torvatec.connected.lib.common.widgets.recycler_view.DividerItemDecoration;
import de.torvatec.connected.lib.service_appointment.adapters.CarModelListAdapter;
import de.torvatec.connected.lib.service_appointment.presenter.ServiceAppointmentView;
import de.torvatec.connected.lib.usersession.UserSession;

public class SelectCarModelFragment extends Fragment {

  @Inject
  UserSession userSession;
  @BindView(R.id.select_vehicle_model_recycler_view)
  RecyclerView carModelRecyclerView;

  /**
   * The host activity cast to this fragment's interface. It is used only to obtain viewModel.
   */
  private ViewModelProvider viewModelProvider;

  private ServiceAppointmentView viewModel;

  public static SelectCarModelFragment newInstance() {
    return new SelectCarModelFragment();
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Injection and binding must run before setupRecyclerView, which needs userSession and the
    // bound recycler view.
    ConnectedApplication.getInstance().createServiceAppointmentComponent().inject(this);
    View view = inflater.inflate(R.layout.view_select_vehicle_model_recycle_view, container, false);
    ButterKnife.bind(this, view);
    setupRecyclerView();
    return view;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    try {
      // If the host does not implement ViewModelProvider, this cast throws. The exception is
      // rethrown with the host's description so the setup error is easy to identify.
      this.viewModelProvider = (ViewModelProvider) context;
      if (viewModelProvider != null) {
        this.viewModel = viewModelProvider.showSafetyDialog();
      }
    } catch (ClassCastException e) {
      throw new ClassCastException(context.toString() + " must implement" +
          "SelectCarModelFragment.ViewModelProvider interfaces");
    }
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  private void setupRecyclerView() {
    // viewModel must already be set here. onAttach ensures this, since it runs before
    // onCreateView.
    final CarModelListAdapter adapter = new CarModelListAdapter(viewModel, userSession);
    final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,
        false);
    // Auto-measure lets the list size itself to its content. setHasFixedSize below tells the
    // RecyclerView that adapter changes do not alter its own size, so it can skip a relayout on
    // each change.
    linearLayoutManager.setAutoMeasureEnabled(true);
    carModelRecyclerView.setLayoutManager(linearLayoutManager);
    carModelRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
    carModelRecyclerView.setHasFixedSize(true);
    carModelRecyclerView.setAdapter(adapter);
  }

  /**
   * Implemented by the host activity to share its ServiceAppointmentView. SelectCarModelActivity
   * returns its injected view model here.
   */
  public interface ViewModelProvider {
    ServiceAppointmentView showSafetyDialog();
  }
}
