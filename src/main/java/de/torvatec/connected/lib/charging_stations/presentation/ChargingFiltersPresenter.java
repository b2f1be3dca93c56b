/*
 * Backs the charging-filter screen. On init it reads the available options, the stored selection
 * and the enabled flag from FilterSettings and pushes them into BehaviorRelays, which the view
 * observes or writes to. On apply it writes the view's current state back to FilterSettings. The
 * stored ChargingFilter lists excluded options: an id present there is shown unchecked, and the
 * disabled*Ids sets mirror that exclusion while the user toggles items. Toggles and later changes
 * of the three switch relays are reported to the analytics tracker. init must run first, because
 * applyFilters reads relay values that only init emits.
 */
package de.torvatec.connected.lib.charging_stations.presentation;

import android.support.annotation.Nullable;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.Relay;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.constants.ParameterKey;
import de.torvatec.connected.lib.apis.gateway.models.charging.Connector;
import de.torvatec.connected.lib.apis.gateway.models.charging.search.ChargingFilter;
import de.torvatec.connected.lib.apis.gateway.models.charging.station.StationFilters;
import de.torvatec.connected.lib.charging_stations.settings.FilterSettings;
import de.torvatec.connected.lib.common.util.CollectionUtils;
import de.torvatec.connected.lib.common.util.Pair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

/**
 * Reads, stores and presents charging filters.
 */
public class ChargingFiltersPresenter implements ChargingFiltersView
{
    /**
     * Category names sent as the FILTER_CATEGORY analytics parameter. The two labels below serve
     * as the category for the preferred-partner and available-stations switches, which send no
     * option name.
     */
    private static final String CONNECTOR_CATEGORY = "Connector";
    private static final String PROVIDER_CATEGORY = "Operator";
    private static final String AUTHENTICATION_CATEGORY = "Authentication method";
    private static final String PAYMENT_CATEGORY = "Payment method";
    private static final String PREFERRED_PARTNER_LABEL = "Show only preferred partner";
    private static final String AVAILABLE_STATIONS_LABEL = "Show only available stations";

    private FilterSettings filterSettings;
    private AnalyticsTracker analytics;
    private CompositeSubscription subscriptions;

    /**
     * Snapshot read in init. selectedFilters and initiallyEnabled are not changed afterwards and
     * act as the baseline for hasUnappliedChanges.
     */
    private StationFilters availableFilters;
    private ChargingFilter selectedFilters;
    private boolean initiallyEnabled;

    /**
     * Option ids shown in each section, in the order the stored StationFilters lists them. They
     * stay null when no options are stored, and the matching option relay then never emits.
     */
    private List<String> connectorIds;
    private List<String> operatorIds;
    private List<String> authenticationMethodIds;
    private List<String> paymentMethodIds;

    /**
     * Starts as false, so a section stays hidden when init finds no available filters. A
     * BehaviorRelay replays its latest value to each new subscriber.
     */
    private BehaviorRelay<Boolean> hasConnectors = BehaviorRelay.create(false);
    private BehaviorRelay<Boolean> hasTariffs = BehaviorRelay.create(false);
    private BehaviorRelay<Boolean> hasOperators = BehaviorRelay.create(false);
    private BehaviorRelay<Boolean> hasAuthenticationMethods = BehaviorRelay.create(false);
    private BehaviorRelay<Boolean> hasPaymentMethods = BehaviorRelay.create(false);
    /**
     * Created without a value. init emits the stored states, and the view writes user changes back
     * through the Relay getters. saveSelectedFilters reads getValue(), so these must hold a value
     * before filters are applied.
     */
    private BehaviorRelay<Boolean> filtersEnabledSubject = BehaviorRelay.create();
    private BehaviorRelay<Boolean> showPreferredPartnerSubject = BehaviorRelay.create();
    private BehaviorRelay<Boolean> showAvailableStationsSubject = BehaviorRelay.create();
    /**
     * Each entry pairs an option id with true when that option is included, meaning it is absent
     * from the stored exclusion list.
     */
    private BehaviorRelay<List<Pair<String, Boolean>>> connectorFilterOptions = BehaviorRelay.create();
    private BehaviorRelay<List<Pair<String, Boolean>>> operatorFilterOptions = BehaviorRelay.create();
    private BehaviorRelay<List<Pair<String, Boolean>>> authenticationFilterOptions =
            BehaviorRelay.create();
    private BehaviorRelay<List<Pair<String, Boolean>>> paymentFilterOptions = BehaviorRelay.create();

    /**
     * Maps a connector label back to its Connector so saveSelectedFilters can rebuild connector
     * models from label ids.
     */
    private Map<String, Connector> connectorsById = new HashMap<>();
    /**
     * Ids currently excluded in each section. emitFilterStates seeds them from the stored
     * selection, the set*Selected methods update them, and saveSelectedFilters writes them as the
     * lists of the saved ChargingFilter.
     */
    private Set<String> disabledConnectorIds = new HashSet<>();
    private Set<String> disabledOperatorIds = new HashSet<>();
    private Set<String> disabledAuthenticationMethodIds = new HashSet<>();
    private Set<String> disabledPaymentMethodIds = new HashSet<>();

    /**
     * Creates the presenter.
     *
     * @param filterSettings Filter settings store
     * @param analytics Analytics tracker
     * @param subscriptions Subscription container
     */
    public ChargingFiltersPresenter(
            FilterSettings filterSettings,
            AnalyticsTracker analytics,
            CompositeSubscription subscriptions)
    {
        this.filterSettings = filterSettings;
        this.analytics = analytics;
        this.subscriptions = subscriptions;
    }

    @Override
    public void init()
    {
        // Order matters: option lists are loaded before emitFilterStates walks them, and
        // subscribeToFilterChanges runs last, once the relays hold values that its skip(1) can
        // drop.
        availableFilters = filterSettings.getAvailableFilters();
        selectedFilters = filterSettings.getSelectedFilters();
        initiallyEnabled = filterSettings.isFiltersEnabled();
        loadOptionLists();
        emitFiltersEnabled();
        emitFilterStates();
        emitAvailabilityFlags();
        subscribeToFilterChanges();
    }

    @Override
    public void deinit()
    {
        // An unsubscribed CompositeSubscription also unsubscribes anything added later, so calling
        // init again on this instance would no longer report changes.
        subscriptions.unsubscribe();
    }

    @Override
    public void applyFilters()
    {
        // Writes the current view state to the settings. The snapshot taken in init is not
        // refreshed.
        saveSelectedFilters();
    }

    @Override
    public boolean hasUnappliedChanges()
    {
        // Compares what is now stored in FilterSettings with the snapshot from init. A selection
        // counts as active only when filters are enabled and it differs from the empty
        // ChargingFilter. Example: the snapshot is disabled, then applyFilters saves filters
        // enabled with one operator excluded; the else branch sees an active stored selection and
        // returns true.
        boolean filterEnabled = filterSettings.isFiltersEnabled();
        ChargingFilter selectedFilter = filterSettings.getSelectedFilters();
        if (isSelectionActive(initiallyEnabled, selectedFilters)) {
            // A change is reported when the stored selection is no longer active or holds
            // different exclusions than the snapshot.
            return !isSelectionActive(filterEnabled, selectedFilter)
                    || !selectedFilters.equals(selectedFilter);
        } else {
            return isSelectionActive(filterEnabled, selectedFilter);
        }
    }

    @Override
    public Observable<Boolean> observeFiltersDisabled()
    {
        // Inverts the enabled relay for bindings that need the disabled state.
        return filtersEnabledSubject.map(new Func1<Boolean, Boolean>()
        {
            @Override
            public Boolean call(Boolean enabled)
            {
                return !enabled;
            }
        });
    }

    @Override
    public Observable<Boolean> observeFiltersEnabled()
    {
        return filtersEnabledSubject;
    }

    @Override
    public Observable<Boolean> observeHasConnectors()
    {
        return hasConnectors;
    }

    @Override
    public Observable<Boolean> observeHasTariffs()
    {
        return hasTariffs;
    }

    @Override
    public Observable<Boolean> observeHasOperators()
    {
        return hasOperators;
    }

    @Override
    public Observable<Boolean> observeHasAuthenticationMethods()
    {
        return hasAuthenticationMethods;
    }

    @Override
    public Observable<Boolean> observeHasPaymentMethods()
    {
        return hasPaymentMethods;
    }

    /**
     * Returned as a Relay so the view can both observe the switch state and push it into the
     * presenter.
     */
    @Override
    public Relay<Boolean, Boolean> getFiltersEnabledSubject()
    {
        return filtersEnabledSubject;
    }

    @Override
    public Relay<Boolean, Boolean> getShowPreferredPartnerSubject()
    {
        return showPreferredPartnerSubject;
    }

    @Override
    public Observable<List<Pair<String, Boolean>>> observeConnectorFilterOptions()
    {
        return connectorFilterOptions;
    }

    @Override
    public Relay<Boolean, Boolean> getShowAvailableStationsSubject()
    {
        return showAvailableStationsSubject;
    }

    @Override
    public Observable<List<Pair<String, Boolean>>> observeOperatorFilterOptions()
    {
        return operatorFilterOptions;
    }

    @Override
    public Observable<List<Pair<String, Boolean>>> observeAuthenticationFilterOptions()
    {
        return authenticationFilterOptions;
    }

    @Override
    public Observable<List<Pair<String, Boolean>>> observePaymentFilterOptions()
    {
        return paymentFilterOptions;
    }

    @Override
    public List<String> getConnectorIds()
    {
        return connectorIds;
    }

    @Override
    public List<String> getOperatorIds()
    {
        return operatorIds;
    }

    @Override
    public List<String> getAuthenticationMethodIds()
    {
        return authenticationMethodIds;
    }

    @Override
    public List<String> getPaymentMethodIds()
    {
        return paymentMethodIds;
    }

    @Override
    public void setConnectorSelected(String connectorId, boolean selected)
    {
        // Deselecting adds the id to the exclusion set; because it is a set, repeated toggles do
        // not create duplicates. The toggle is then reported with the id as its option name.
        if (selected) {
            disabledConnectorIds.remove(connectorId);
        } else {
            disabledConnectorIds.add(connectorId);
        }
        trackFilterToggle(CONNECTOR_CATEGORY, connectorId, selected);
    }

    @Override
    public void setOperatorSelected(String operatorName, boolean selected)
    {
        if (selected) {
            disabledOperatorIds.remove(operatorName);
        } else {
            disabledOperatorIds.add(operatorName);
        }
        trackFilterToggle(PROVIDER_CATEGORY, operatorName, selected);
    }

    @Override
    public void setAuthenticationMethodSelected(String authenticationMethod, boolean selected)
    {
        if (selected) {
            disabledAuthenticationMethodIds.remove(authenticationMethod);
        } else {
            disabledAuthenticationMethodIds.add(authenticationMethod);
        }
        trackFilterToggle(AUTHENTICATION_CATEGORY, authenticationMethod, selected);
    }

    @Override
    public void setPaymentMethodSelected(String paymentMethod, boolean selected)
    {
        if (selected) {
            disabledPaymentMethodIds.remove(paymentMethod);
        } else {
            disabledPaymentMethodIds.add(paymentMethod);
        }
        trackFilterToggle(PAYMENT_CATEGORY, paymentMethod, selected);
    }

    private boolean isSelectionActive(boolean enabled, ChargingFilter selectedFilter)
    {
        // create() stands for the empty selection, so filters that are enabled with nothing
        // selected count as inactive.
        return enabled && !selectedFilter.equals(ChargingFilter.create());
    }

    private void loadOptionLists()
    {
        // Without stored StationFilters, every id list stays null and no option relay emits.
        if (availableFilters != null) {
            loadConnectorIds();
            operatorIds = availableFilters.getOperator();
            authenticationMethodIds = availableFilters.getAuthenticationMethods();
            paymentMethodIds = availableFilters.getPaymentMethods();
        }
    }

    private void loadConnectorIds()
    {
        // The label serves as the id. A later connector with the same label replaces the earlier
        // one in connectorsById, while the label then appears twice in the id list.
        if (availableFilters.getConnectors() != null) {
            List<String> ids = new ArrayList<>();
            for (Connector connector : availableFilters.getConnectors()) {
                String connectorId = connector.getLabel();
                ids.add(connectorId);
                connectorsById.put(connectorId, connector);
            }
            connectorIds = ids;
        }
    }

    private void emitFiltersEnabled()
    {
        filtersEnabledSubject.call(filterSettings.isFiltersEnabled());
    }

    private void emitFilterStates()
    {
        emitPreferredPartnerState();
        emitAvailableStationsState();
        emitConnectorOptions();
        emitOperatorOptions();
        emitAuthenticationOptions();
        emitPaymentOptions();
    }

    private void emitPreferredPartnerState()
    {
        // The stored flag is a boxed Boolean; null is treated as false.
        boolean showPreferred = (selectedFilters.getShowOnlyChargeNowChargingStations() != null
                && selectedFilters.getShowOnlyChargeNowChargingStations());
        showPreferredPartnerSubject.call(showPreferred);
    }

    private void emitAvailableStationsState()
    {
        boolean showAvailable = (selectedFilters.getShowOnlyAvailableChargingStations() != null
                && selectedFilters.getShowOnlyAvailableChargingStations());
        showAvailableStationsSubject.call(showAvailable);
    }

    private void emitConnectorOptions()
    {
        // Builds the pairs in connectorIds order. It also adds each excluded id to
        // disabledConnectorIds, so a save without any toggle writes the same exclusions back.
        if (connectorIds != null) {
            List<Pair<String, Boolean>> connectorOptions = new ArrayList<>();
            for (String connectorId : connectorIds) {
                boolean connectorIncluded = isConnectorIncluded(connectorId);
                connectorOptions.add(new Pair<>(connectorId, connectorIncluded));
                if (!connectorIncluded) {
                    disabledConnectorIds.add(connectorId);
                }
            }
            connectorFilterOptions.call(connectorOptions);
        }
    }

    private boolean isConnectorIncluded(String connectorId)
    {
        // Matches by label: a connector found in the stored selection was excluded, so a match
        // returns false. A null list excludes nothing.
        if (selectedFilters.getConnectors() != null) {
            for (Connector connector : selectedFilters.getConnectors()) {
                if (connector.getLabel().equals(connectorId)) {
                    return false;
                }
            }
        }
        return true;
    }

    private void emitOperatorOptions()
    {
        if (operatorIds != null) {
            List<Pair<String, Boolean>> operatorOptions = new ArrayList<>();
            for (String operatorId : operatorIds) {
                boolean operatorIncluded = isOperatorIncluded(operatorId);
                operatorOptions.add(new Pair<>(operatorId, operatorIncluded));
                if (!operatorIncluded) {
                    disabledOperatorIds.add(operatorId);
                }
            }
            operatorFilterOptions.call(operatorOptions);
        }
    }

    private boolean isOperatorIncluded(String operatorId)
    {
        // An operator in the stored list is excluded; a null list leaves every operator included.
        return (selectedFilters.getOperator() == null
                || !selectedFilters.getOperator().contains(operatorId));
    }

    private void emitAuthenticationOptions()
    {
        if (authenticationMethodIds != null) {
            List<Pair<String, Boolean>> options = new ArrayList<>();
            for (String authenticationMethodId : authenticationMethodIds) {
                boolean methodIncluded = isAuthenticationMethodIncluded(authenticationMethodId);
                options.add(new Pair<>(authenticationMethodId, methodIncluded));
                if (!methodIncluded) {
                    disabledAuthenticationMethodIds.add(authenticationMethodId);
                }
            }
            authenticationFilterOptions.call(options);
        }
    }

    private boolean isAuthenticationMethodIncluded(String authenticationMethod)
    {
        return (selectedFilters.getAuthenticationMethods() == null
                || !selectedFilters.getAuthenticationMethods().contains(authenticationMethod));
    }

    private void emitPaymentOptions()
    {
        if (paymentMethodIds != null) {
            List<Pair<String, Boolean>> options = new ArrayList<>();
            for (String paymentMethodId : paymentMethodIds) {
                boolean paymentMethodIncluded = isPaymentMethodIncluded(paymentMethodId);
                options.add(new Pair<>(paymentMethodId, paymentMethodIncluded));
                if (!paymentMethodIncluded) {
                    disabledPaymentMethodIds.add(paymentMethodId);
                }
            }
            paymentFilterOptions.call(options);
        }
    }

    private boolean isPaymentMethodIncluded(String paymentMethod)
    {
        return (selectedFilters.getPaymentMethods() == null
                || !selectedFilters.getPaymentMethods().contains(paymentMethod));
    }

    private void emitAvailabilityFlags()
    {
        // Flags are emitted only when available filters exist; otherwise they keep their initial
        // false. hasTariffs is driven by the availability list.
        if (availableFilters != null) {
            hasConnectors.call(CollectionUtils.isNotEmpty(availableFilters.getConnectors()));
            hasTariffs.call(CollectionUtils.isNotEmpty(availableFilters.getAvailability()));
            hasOperators.call(CollectionUtils.isNotEmpty(availableFilters.getOperator()));
            hasAuthenticationMethods.call(
                    CollectionUtils.isNotEmpty(availableFilters.getAuthenticationMethods()));
            hasPaymentMethods.call(CollectionUtils.isNotEmpty(availableFilters.getPaymentMethods()));
        }
    }

    private void saveSelectedFilters()
    {
        // Builds the filter from the current relay values and exclusion sets. Connector labels are
        // turned back into models through connectorsById.
        ChargingFilter selectedFilter = ChargingFilter.builder()
                .setShowOnlyChargeNowChargingStations(showPreferredPartnerSubject.getValue())
                .setShowOnlyAvailableChargingStations(showAvailableStationsSubject.getValue())
                .setConnectors(toFilterModels(disabledConnectorIds))
                .setOperator(disabledOperatorIds)
                .setAuthenticationMethods(disabledAuthenticationMethodIds)
                .setPaymentMethods(disabledPaymentMethodIds)
                .build();
        filterSettings.setSelectedFilters(selectedFilter);
        // getValue() is unboxed into a boolean here, so filtersEnabledSubject must already have
        // received a value, which init provides.
        filterSettings.setFiltersEnabled(filtersEnabledSubject.getValue());
    }

    private Collection<Connector> toFilterModels(Collection<String> connectorIdsToConvert)
    {
        Collection<Connector> connectors = new HashSet<>();
        for (String connectorId : connectorIdsToConvert) {
            // Looks up the model that loadConnectorIds recorded for each label.
            connectors.add(connectorsById.get(connectorId));
        }
        return connectors;
    }

    private void subscribeToFilterChanges()
    {
        // Skip the current value so only subsequent changes are tracked
        subscriptions.add(filtersEnabledSubject.skip(1).subscribe(new Action1<Boolean>()
        {
            @Override
            public void call(Boolean enabled)
            {
                onFiltersEnabledChanged(enabled);
            }

            private void onFiltersEnabledChanged(Boolean enabled)
            {
                trackFiltersToggled(enabled);
            }
        }));

        // Same pattern for the switch relays: the replayed value is dropped, and each later change
        // is reported with the switch label as its category. All subscriptions go into the shared
        // container, so deinit ends them.
        subscriptions.add(showPreferredPartnerSubject.skip(1).subscribe(new Action1<Boolean>()
        {
            @Override
            public void call(Boolean preferredPartner)
            {
                onPreferredPartnerChanged(preferredPartner);
            }

            private void onPreferredPartnerChanged(Boolean preferredPartner)
            {
                trackOptionToggled(PREFERRED_PARTNER_LABEL, preferredPartner);
            }
        }));

        subscriptions.add(showAvailableStationsSubject.skip(1).subscribe(new Action1<Boolean>()
        {
            @Override
            public void call(Boolean availableStations)
            {
                onAvailableStationsChanged(availableStations);
            }

            private void onAvailableStationsChanged(Boolean availableStations)
            {
                trackOptionToggled(AVAILABLE_STATIONS_LABEL, availableStations);
            }
        }));
    }

    private void trackFiltersToggled(boolean filtersEnabled)
    {
        // Events for the master switch carry a single GLOBAL parameter set to "on" or "off".
        analytics.trackWithParam(AnalyticsEvent.CHARGING_FILTERS_TOGGLED, new Pair<>(
                ParameterKey.GLOBAL, toStateLabel(filtersEnabled)));
    }

    private void trackOptionToggled(String filterCategory, boolean preferredPartner)
    {
        // Passing null leaves out the OPTION_NAME parameter.
        trackFilterToggle(filterCategory, null, preferredPartner);
    }

    private void trackFilterToggle(
            final String filterCategory, @Nullable String option, boolean enabled)
    {
        analytics.trackWithParams(AnalyticsEvent.CHARGING_FILTERS_TOGGLED,
                buildTrackingParams(filterCategory, option, toStateLabel(enabled)));
    }

    private String toStateLabel(boolean enabled)
    {
        return enabled ? "on" : "off";
    }

    private List<Pair<ParameterKey, String>> buildTrackingParams(
            final String filterCategory, @Nullable String optionLabel, final String optionState)
    {

        // Example: ("Connector", "A", "off") gives FILTER_CATEGORY, OPTION_NAME and OPTION_STATE
        // in that order. With a null label, only the first and last are added.
        List<Pair<ParameterKey, String>> params = new ArrayList<>();
        params.add(new Pair<>(ParameterKey.FILTER_CATEGORY, filterCategory));
        if (optionLabel != null) {
            params.add(new Pair<>(ParameterKey.OPTION_NAME, optionLabel));
        }
        params.add(new Pair<>(ParameterKey.OPTION_STATE, optionState));
        return params;
    }
}
