/*
 * Hosts the schedule-service screen. newIntent stores the dealer id, dealer UUID and dealer phone
 * number as extras. onCreate sets the layout, shows an up button titled with the schedule-service
 * string, and places a ScheduleServiceFragment built from those extras in the container.
 */
package de.torvatec.connected.lib.service_appointment.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;

import butterknife.ButterKnife;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.AuthenticatedActivity;

public class ScheduleServiceActivity extends AuthenticatedActivity {
    public static Intent newIntent(Context context, String dealerId, String dealerUuid,
                                   String dealerPhoneNumber) {
        Intent intent = new Intent(context, ScheduleServiceActivity.class);
        // The dealer UUID is stored under "destinationId", which is the key showScheduleFragment
        // reads it back from and hands to the fragment as its second argument.
        intent.putExtra("destinationId", dealerUuid);
        intent.putExtra("dealerId", dealerId);
        intent.putExtra("dealer_phone_number", dealerPhoneNumber);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_service_appointment);
        ButterKnife.bind(this);

        setupActionBar();

        showScheduleFragment();
    }

    private void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.schedule_service);
        }
    }

    private void showScheduleFragment() {
        // This runs on each onCreate, recreation included, so any fragment already in the
        // container is replaced by a new one built from the same extras. commit() applies the
        // change asynchronously.
        if (null != getIntent()) {
            ScheduleServiceFragment fragment =
                    ScheduleServiceFragment.newInstance(getIntent().getStringExtra("dealerId"),
                            getIntent().getStringExtra("destinationId"),
                            getIntent().getStringExtra("dealer_phone_number"));

            getSupportFragmentManager().beginTransaction().replace(R.id.service_appointment_container, fragment).commit();
        }
    }
}
