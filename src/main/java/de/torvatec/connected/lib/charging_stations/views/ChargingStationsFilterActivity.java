/*
 * Screen for editing charging-station filters, backed by an injected ChargingFiltersView
 * presenter. onCreate binds views, injects dependencies, initialises the presenter and fills each
 * filter section with option switches from the presenter's id lists. Once the toolbar menu exists,
 * onCreateOptionsMenu wires a main switch and every option button to presenter streams in both
 * directions. Leaving via back or the home button applies the filters and reports through the
 * result code, and onDestroy unsubscribes everything and releases the filter component. Option
 * labels double as keys for looking buttons up in their sections.
 */
package de.torvatec.connected.lib.charging_stations.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.charging_stations.presentation.ChargingFiltersView;
import de.torvatec.connected.lib.common.AuthenticatedActivity;
import de.torvatec.connected.lib.common.binding.view.ViewObservables;
import de.torvatec.connected.lib.common.util.Pair;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class ChargingStationsFilterActivity extends AuthenticatedActivity {

    /**
     * onBackPressed sets RESULT_OK or RESULT_CANCELED, which a caller that starts this intent with
     * startActivityForResult can read.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, ChargingStationsFilterActivity.class);
    }

    @Inject ChargingFiltersView presenter;
    /**
     * Every subscription made here goes into this one container so onDestroy can end them
     * together.
     */
    @Inject CompositeSubscription subscriptions;

    @BindView(AppResources.id.filters_container) View filtersContainer;
    @BindView(AppResources.id.filters_empty_state) View filtersEmptyState;

    @BindView(AppResources.id.preferred_partner_filter) ChargingStationFilterSectionView preferredPartnerFilterSection;
    @BindView(AppResources.id.connector_filter) ChargingStationFilterSectionView connectorFilterSection;
    @BindView(AppResources.id.status_filter) ChargingStationFilterSectionView statusFilterSection;
    @BindView(AppResources.id.operator_filter) ChargingStationFilterSectionView operatorFilterSection;

    @BindView(AppResources.id.authentication_method_filter) ChargingStationFilterSectionView authenticationMethodFilterSection;
    @BindView(AppResources.id.payment_method_filter) ChargingStationFilterSectionView paymentMethodFilterSection;

    /**
     * Lives in the toolbar's action view, so it stays null until onCreateOptionsMenu runs.
     */
    private CompoundButton mainSwitch;

    /**
     * Label text from resources, used both as the option's display name and as its lookup key in
     * the section.
     */
    private String preferredPartnerOption;
    private String availableOnlyOption;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(AppResources.layout.activity_charging_stations_filter);

        // Must follow setContentView, because the bound views are looked up in the content just
        // set.
        ButterKnife.bind(this);

        // Injection has to come before presenter.init and before setupFilterSections, which reads
        // id lists from the presenter.
        ConnectedApplication.getInstance()
                .createChargingStationFilterComponent()
                .inject(this);

        presenter.init();

        setupFilterSections();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(AppResources.menu.menu_charging_stations_filter_toolbar, menu);

        mainSwitch = (CompoundButton) menu.findItem(AppResources.id.filter_main_switch_menu_item).getActionView().findViewById(AppResources.id.charging_stations_filter_main_switch);

        // Bindings are made here rather than in onCreate because they need mainSwitch, which only
        // exists after the menu is inflated.
        bindFilterSubscriptions();

        return true;
    }

    @Override
    protected void onDestroy() {
        // The presenter is deinitialised and subscriptions are ended before the component is
        // released and the base class tears down.
        presenter.deinit();
        subscriptions.unsubscribe();

        ConnectedApplication.getInstance().releaseChargingStationFilterComponent();

        super.onDestroy();
    }

    @SuppressWarnings("squid:SwitchLastCaseIsDefaultCheck")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (up) button takes the same path as back; every other item is reported as
        // handled without further action.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return true;
        }
    }

    @Override
    public void onBackPressed() {
        // The result code is chosen from hasUnappliedChanges as read after applyFilters has run:
        // OK when it reports true, CANCELED otherwise.
        presenter.applyFilters();

        if (presenter.hasUnappliedChanges()) {
            setResult(Activity.RESULT_OK);
        } else {
            setResult(Activity.RESULT_CANCELED);
        }

        super.onBackPressed();

        // Called right after super.onBackPressed has finished the activity, so it sets the
        // animation pair used for leaving.
        overridePendingTransition(AppResources.anim.nothing, AppResources.anim.slide_down);
    }

    /**
     * Creates the buttons that the later subscription methods look up by name, so it has to run
     * before bindFilterSubscriptions. The preferred-partner and status sections get one fixed
     * option each; the other four get one option per id the presenter lists, and a null list adds
     * nothing.
     */
    private void setupFilterSections() {
        preferredPartnerOption = getString(AppResources.string.charging_station_filter_show_only_preferred_partner);
        availableOnlyOption = getString(AppResources.string.charging_station_filter_show_only_available_stations);

        preferredPartnerFilterSection.addFilterOption(preferredPartnerOption);
        statusFilterSection.addFilterOption(availableOnlyOption);

        connectorFilterSection.addFilterOptions(presenter.getConnectorIds());
        operatorFilterSection.addFilterOptions(presenter.getOperatorIds());
        authenticationMethodFilterSection.addFilterOptions(presenter.getAuthenticationMethodIds());
        paymentMethodFilterSection.addFilterOptions(presenter.getPaymentMethodIds());
    }

    private void bindFilterSubscriptions() {
        // Two-way link between the main switch and the filters-enabled subject: the subject drives
        // the switch's checked state, and the switch's checked changes are pushed back into the
        // subject, which the cast lets it receive as an Action1.
        subscriptions.add(presenter.getFiltersEnabledSubject().subscribe(ViewObservables.checked(mainSwitch)));
        subscriptions.add(ViewObservables.checkedChanges(mainSwitch).subscribe((Action1) presenter.getFiltersEnabledSubject()));

        // The container, the empty state and each section take their visibility from a separate
        // presenter stream.
        subscriptions.add(presenter.observeFiltersEnabled().subscribe(ViewObservables.visibility(filtersContainer, View.GONE)));
        subscriptions.add(presenter.observeFiltersDisabled().subscribe(ViewObservables.visibility(filtersEmptyState, View.GONE)));

        subscriptions.add(presenter.observeHasConnectors().subscribe(ViewObservables.visibility(connectorFilterSection, View.GONE)));
        subscriptions.add(presenter.observeHasTariffs().subscribe(ViewObservables.visibility(statusFilterSection, View.GONE)));
        subscriptions.add(presenter.observeHasOperators().subscribe(ViewObservables.visibility(operatorFilterSection, View.GONE)));
        subscriptions.add(presenter.observeHasAuthenticationMethods().subscribe(ViewObservables.visibility(authenticationMethodFilterSection, View.GONE)));
        subscriptions.add(presenter.observeHasPaymentMethods().subscribe(ViewObservables.visibility(paymentMethodFilterSection, View.GONE)));

        // State from the presenter flows into the buttons first; the listeners that send button
        // changes back are attached afterwards by subscribeAllOptions.
        bindOptionState(preferredPartnerFilterSection, preferredPartnerOption, presenter.getShowPreferredPartnerSubject());
        bindOptionState(statusFilterSection, availableOnlyOption, presenter.getShowAvailableStationsSubject());

        bindSelectedOptions(connectorFilterSection, presenter.observeConnectorFilterOptions());
        bindSelectedOptions(operatorFilterSection, presenter.observeOperatorFilterOptions());
        bindSelectedOptions(authenticationMethodFilterSection, presenter.observeAuthenticationFilterOptions());
        bindSelectedOptions(paymentMethodFilterSection, presenter.observePaymentFilterOptions());

        subscribeAllOptions();
    }

    /**
     * One-way: the presenter observable sets the button's checked state. Skipped when the section
     * has no button for field, for instance when the label was null.
     */
    private void bindOptionState(ChargingStationFilterSectionView filterSectionView, String field, Observable<Boolean> filterOptionObservable) {
        CompoundButton optionButton = filterSectionView.getOptionButton(field);

        if (optionButton != null) {
            subscriptions.add(filterOptionObservable.subscribe(ViewObservables.checked(optionButton)));
        }
    }

    /**
     * Each emitted list pairs an option label with its checked state; the label picks the button
     * in the section and the flag is applied with setChecked. A label must name a button already
     * added to the section, since the lookup result is used directly.
     */
    @SuppressWarnings("squid:S00100")
    private void bindSelectedOptions(final ChargingStationFilterSectionView filterSectionView, Observable<List<Pair<String, Boolean>>> selectedOptionsObservable) {
        subscriptions.add(selectedOptionsObservable.subscribe(new Action1<List<Pair<String, Boolean>>>() {
            @Override
            public void call(List<Pair<String, Boolean>> selectedOptions) {
                for (Pair<String, Boolean> option : selectedOptions) {
                    filterSectionView.getOptionButton(option.getLeft()).setChecked(option.getRight());
                }
            }
        }));
    }

    /**
     * Attaches the view-to-presenter direction for every option button, after the
     * presenter-to-view bindings set up above.
     */
    private void subscribeAllOptions() {
        subscribePreferredPartner();
        subscribeAvailableOnly();

        subscribeConnectorOptions();
        subscribeOperatorOptions();

        subscribeAuthenticationOptions();
        subscribePaymentOptions();
    }

    /**
     * The button's checked changes feed straight into the presenter's preferred-partner subject,
     * the same subject bindOptionState uses to set the button, which closes the two-way loop.
     */
    private void subscribePreferredPartner() {
        CompoundButton optionButton = preferredPartnerFilterSection.getOptionButton(preferredPartnerOption);

        if (optionButton != null) {
            Observable<Boolean> optionSubject = presenter.getShowPreferredPartnerSubject();

            subscriptions.add(ViewObservables.checkedChanges(optionButton).subscribe((Action1) optionSubject));
        }
    }

    /**
     * Same two-way closure as subscribePreferredPartner, for the available-stations option in the
     * status section.
     */
    private void subscribeAvailableOnly() {
        CompoundButton optionButton = statusFilterSection.getOptionButton(availableOnlyOption);

        if (optionButton != null) {
            Observable<Boolean> optionSubject = presenter.getShowAvailableStationsSubject();

            subscriptions.add(ViewObservables.checkedChanges(optionButton).subscribe((Action1) optionSubject));
        }
    }

    /**
     * Re-reads the connector ids from the presenter and expects the same ids used in
     * setupFilterSections; an id without a button is skipped. Each button reports its toggles,
     * with its own id, to setConnectorSelected.
     */
    @SuppressWarnings("squid:S00100")
    private void subscribeConnectorOptions() {
        List<String> connectorIds = presenter.getConnectorIds();

        if (connectorIds != null) {
            // The loop variable is final so the anonymous listener can capture the id for its own
            // button.
            for (final String connectorId : connectorIds) {
                CompoundButton optionButton = connectorFilterSection.getOptionButton(connectorId);

                if (optionButton != null) {
                    subscriptions.add(ViewObservables.checkedChanges(optionButton).subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean selected) {
                            presenter.setConnectorSelected(connectorId, selected);
                        }
                    }));
                }
            }
        }
    }

    /**
     * Same pattern as subscribeConnectorOptions, reporting each operator button's toggles to
     * setOperatorSelected.
     */
    @SuppressWarnings("squid:S00100")
    private void subscribeOperatorOptions() {
        List<String> operatorOptions = presenter.getOperatorIds();

        if (operatorOptions != null) {
            for (final String operatorName : operatorOptions) {
                CompoundButton optionButton = operatorFilterSection.getOptionButton(operatorName);

                if (optionButton != null) {
                    subscriptions.add(ViewObservables.checkedChanges(optionButton).subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean selected) {
                            presenter.setOperatorSelected(operatorName, selected);
                        }
                    }));
                }
            }
        }
    }

    /**
     * Same pattern, with authentication-method buttons reporting to
     * setAuthenticationMethodSelected.
     */
    @SuppressWarnings("squid:S00100")
    private void subscribeAuthenticationOptions() {
        List<String> authenticationMethods = presenter.getAuthenticationMethodIds();

        if (authenticationMethods != null) {
            for (final String methodName : authenticationMethods) {
                CompoundButton optionButton = authenticationMethodFilterSection.getOptionButton(methodName);

                if (optionButton != null) {
                    subscriptions.add(ViewObservables.checkedChanges(optionButton).subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean selected) {
                            presenter.setAuthenticationMethodSelected(methodName, selected);
                        }
                    }));
                }
            }
        }
    }

    /**
     * Same pattern, with payment-method buttons reporting to setPaymentMethodSelected.
     */
    @SuppressWarnings("squid:S00100")
    private void subscribePaymentOptions() {
        List<String> paymentMethods = presenter.getPaymentMethodIds();

        if (paymentMethods != null) {
            for (final String methodName : paymentMethods) {
                CompoundButton optionButton = paymentMethodFilterSection.getOptionButton(methodName);

                if (optionButton != null) {
                    subscriptions.add(ViewObservables.checkedChanges(optionButton).subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean selected) {
                            presenter.setPaymentMethodSelected(methodName, selected);
                        }
                    }));
                }
            }
        }
    }
}
