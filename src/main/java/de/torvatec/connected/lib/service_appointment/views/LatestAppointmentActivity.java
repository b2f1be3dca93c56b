/*
 * Shows the details of one service appointment that arrives as a VehicleInfo extra. newIntent
 * stores the VehicleInfo under the key that loadAppointment reads back. onCreate injects the
 * AppointmentDetailsFactory, binds the views, turns the extra into an AppointmentDetails and then
 * fills the text views and the services list from it. The dependency component is created in
 * onCreate and released in onDestroy.
 */
package de.torvatec.connected.lib.service_appointment.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.apis.gateway.models.maintenance.response.VehicleInfo;
import de.torvatec.connected.lib.common.AuthenticatedActivity;
import de.torvatec.connected.lib.service_appointment.adapters.LatestAppointmentAdapter;
import de.torvatec.connected.lib.service_appointment.presenter.AppointmentDetails;
import de.torvatec.connected.lib.service_appointment.presenter.AppointmentDetailsFactory;

public class LatestAppointmentActivity extends AuthenticatedActivity {

    @BindView(R.id.latest_appointment_date_text_view)
    TextView latestAppointmentDateTextView;

    @BindView(R.id.latest_appointment_car_model_text_view)
    TextView latestAppointmentCarModelTextView;

    @BindView(R.id.latest_appointment_time_text_view)
    TextView latestAppointmentTimeTextView;

    @BindView(R.id.latest_appointment_mileage_text_view)
    TextView latestAppointmentMileageTextView;

    @BindView(R.id.latest_appointment_estimated_duration_text_view)
    TextView latestAppointmentEstimatedDurationTextView;

    @BindView(R.id.latest_appointment_estimated_cost_text_view)
    TextView latestAppointmentEstimatedCostTextView;

    @BindView(R.id.latest_appointment_services_list_view)
    RecyclerView latestAppointmentServicesRecycleView;

    @BindView(R.id.latest_appointment_estimated_cost_layout)
    RelativeLayout latestAppointmentEstimatedCostRelativeLayout;

    @Inject
    AppointmentDetailsFactory appointmentComponent;

    private AppointmentDetails viewModel;

    /**
     * The extra key must match the one read in loadAppointment, and the VehicleInfo travels as a
     * Serializable extra.
     */
    public static Intent newIntent(Context context, VehicleInfo vehicleInfo) {
        Intent intent = new Intent(context, LatestAppointmentActivity.class);
        intent.putExtra("latestAppointmentDataContent", vehicleInfo);
        return intent;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latest_appointment);

        // Injection must come before loadAppointment, which uses appointmentComponent. Binding
        // must come before populateViews, which writes into the bound views.
        ConnectedApplication.getInstance().createServiceAppointmentComponent().inject(this);
        ButterKnife.bind(this);
        loadAppointment();
        populateViews();
    }

    /**
     * When there is no intent, viewModel stays null. finish() only schedules the close, so
     * onCreate still goes on into populateViews, whose null check then makes it do nothing.
     */
    private void loadAppointment() {
        Intent intent = getIntent();

        if (intent != null) {
            VehicleInfo vehicleInfo = (VehicleInfo) intent.getSerializableExtra("latestAppointmentDataContent");
            viewModel = appointmentComponent.createDetails(vehicleInfo);
        } else {
            finish();
        }
    }

    private void populateViews() {
        if (viewModel != null) {
            setupServicesList(viewModel);
            latestAppointmentDateTextView.setText(viewModel.getLatestDateText());
            latestAppointmentCarModelTextView.setText(viewModel.getLatestServiceName());
            latestAppointmentTimeTextView.setText(viewModel.getLatestDisplayDate());
            // Numbers are turned into strings with String.valueOf and passed as format arguments
            // to the string resources; for example, a mileage of 12000 is passed as the argument
            // "12000".
            latestAppointmentMileageTextView.setText(getString(R.string.latest_appointment_mileage, String.valueOf(viewModel.getMileage())));
            latestAppointmentEstimatedDurationTextView.setText(getString(R.string.latest_appointment_estimated_duration_content, String.valueOf(viewModel.getMorningCount())));
            // The cost row is shown only for a non-zero evening count. With a count of 0 it is
            // GONE, yet the next line still sets its text from the afternoon and evening counts.
            latestAppointmentEstimatedCostRelativeLayout.setVisibility(viewModel.getEveningCount() != 0 ? View.VISIBLE : View.GONE);
            latestAppointmentEstimatedCostTextView.setText(getString(R.string.latest_appointment_estimated_cost_content, String.valueOf(viewModel.getAfternoonCount()), String.valueOf(viewModel.getEveningCount())));
        }
    }

    /**
     * The adapter receives the whole AppointmentDetails rather than a list. setHasFixedSize tells
     * the RecyclerView that its own size does not depend on the adapter contents, and nested
     * scrolling is turned off for this vertical list.
     */
    private void setupServicesList(AppointmentDetails details) {
        LatestAppointmentAdapter mAdapter = new LatestAppointmentAdapter(details);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setAutoMeasureEnabled(true);
        latestAppointmentServicesRecycleView.setLayoutManager(linearLayoutManager);
        latestAppointmentServicesRecycleView.setHasFixedSize(true);
        latestAppointmentServicesRecycleView.setNestedScrollingEnabled(false);
        latestAppointmentServicesRecycleView.setAdapter(mAdapter);

    }

    @Override
    protected void onDestroy() {
        // Pairs with the createServiceAppointmentComponent call in onCreate, and runs before
        // super.onDestroy.
        ConnectedApplication.getInstance().releaseServiceAppointmentComponent();
        super.onDestroy();
    }
}
