/*
 * Lets the user pick a mileage from a list and returns the choice to the caller. The current value
 * comes in, and the chosen value goes out, under the same selectedMileage extra. When
 * TextStateHolder's text relay emits a value, the activity sets it as the result with RESULT_OK
 * and finishes. The up arrow finishes without setting a result.
 */
package de.torvatec.connected.lib.service_appointment.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.AuthenticatedActivity;
import de.torvatec.connected.lib.common.widgets.recycler_view.DividerItemDecoration;
import de.torvatec.connected.lib.service_appointment.adapters.SelectMileageAdapter;
import de.torvatec.connected.lib.service_appointment.presenter.TextStateHolder;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class SelectMileageActivity extends AuthenticatedActivity {

    @Inject
    TextStateHolder viewModel;

    @BindView(R.id.select_mileage_recycler_view)
    RecyclerView selectMileageRecyclerView;

    @Inject
    CompositeSubscription subscriptions;

    /**
     * selectedMileage may be null. In that case the list starts with no preselection.
     */
    public static Intent createIntent(Context context, String selectedMileage) {
        final Intent intent = new Intent(context, SelectMileageActivity.class);
        intent.putExtra("selectedMileage", selectedMileage);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_mileage);
        ButterKnife.bind(this);
        // Injection must happen before setupRecyclerView and subscribeToViewModel, which use
        // viewModel and subscriptions.
        ConnectedApplication.getInstance().createServiceAppointmentComponent().inject(this);
        setupActionBar();
        setupRecyclerView();
        subscribeToViewModel();
    }

    @Override
    protected void onDestroy() {
        // Subscriptions end first, so no late emission sets a result during teardown. The
        // component created in onCreate is then released.
        subscriptions.unsubscribe();
        ConnectedApplication.getInstance().releaseServiceAppointmentComponent();
        super.onDestroy();
    }

    private void setupActionBar() {
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Finishes without calling setResult, so the caller receives RESULT_CANCELED.
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    private void setupRecyclerView() {
        String selectedMileage = null;
        // Guards against a missing intent. If there is no intent or no extra, setSelectedMileage
        // is not called.
        if (getIntent() != null) {
            selectedMileage = getIntent().getStringExtra("selectedMileage");
        }

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        final SelectMileageAdapter adapter = new SelectMileageAdapter(viewModel);
        selectMileageRecyclerView.setLayoutManager(linearLayoutManager);
        selectMileageRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        selectMileageRecyclerView.setAdapter(adapter);
        // Runs after setAdapter. A missing extra simply skips preselection.
        if (selectedMileage != null) {
            adapter.setSelectedMileage(selectedMileage);
        }
    }

    private void subscribeToViewModel() {
        // Each emitted mileage is returned with RESULT_OK under the same selectedMileage key the
        // caller used for the initial value, and the activity then finishes.
        subscriptions.add(viewModel.getTextRelay().subscribe(new Action1<String>() {
            @Override
            public void call(String mileage) {
                final Intent intent = new Intent();
                intent.putExtra("selectedMileage", mileage);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }));
    }
}
