/*
 * Contract between the filter screen and its presenter. The observe* methods give streams of
 * option lists and section flags, and the Relay getters are two-way so the view can push switch
 * states. The set*Selected methods report single option toggles. applyFilters persists the current
 * state, and hasUnappliedChanges tells whether the stored settings differ from those read at
 * start.
 */
package de.torvatec.connected.lib.charging_stations.presentation;

import android.support.annotation.Nullable;

import com.jakewharton.rxrelay.Relay;

import de.torvatec.connected.lib.common.lifecycle.Initializable;
import de.torvatec.connected.lib.common.util.Pair;

import java.util.List;

import rx.Observable;

/**
 * View representation for charging station filters.
 */
public interface ChargingFiltersView extends Initializable
{
    boolean hasUnappliedChanges();

    void applyFilters();

    Observable<Boolean> observeFiltersDisabled();

    Observable<Boolean> observeFiltersEnabled();

    Observable<Boolean> observeHasConnectors();

    Observable<Boolean> observeHasTariffs();

    Observable<Boolean> observeHasOperators();

    Observable<Boolean> observeHasAuthenticationMethods();

    Observable<Boolean> observeHasPaymentMethods();

    Relay<Boolean, Boolean> getFiltersEnabledSubject();

    Relay<Boolean, Boolean> getShowPreferredPartnerSubject();

    /**
     * Each pair is an option id and whether it is included, meaning not excluded by the stored
     * filter.
     */
    Observable<List<Pair<String, Boolean>>> observeConnectorFilterOptions();

    /**
     * Passing false excludes the option from results, and passing true includes it again.
     */
    void setConnectorSelected(String connectorType, boolean selected);

    /**
     * Null when no option data is stored.
     */
    @Nullable
    List<String> getConnectorIds();

    Relay<Boolean, Boolean> getShowAvailableStationsSubject();

    Observable<List<Pair<String, Boolean>>> observeOperatorFilterOptions();

    void setOperatorSelected(String operatorName, boolean selected);

    @Nullable
    List<String> getOperatorIds();

    Observable<List<Pair<String, Boolean>>> observeAuthenticationFilterOptions();

    void setAuthenticationMethodSelected(String authenticationMethod, boolean selected);

    @Nullable
    List<String> getAuthenticationMethodIds();

    Observable<List<Pair<String, Boolean>>> observePaymentFilterOptions();

    void setPaymentMethodSelected(String paymentMethod, boolean selected);

    @Nullable
    List<String> getPaymentMethodIds();
}
