/*
 * Holds the client-side criteria sent with a charging station search, made either empty through
 * create() or step by step through Builder. The Builder stores null in place of a collection that
 * CollectionUtils.isNotEmpty rejects and null in place of a false flag, so an unset criterion is
 * always null. With Gson's default settings, null fields are left out of the written JSON. The
 * private constructor takes each builder field as is. equals and hashCode cover all seven fields,
 * so two filters with the same criteria compare equal.
 */
package de.torvatec.connected.lib.apis.gateway.models.charging.search;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import de.torvatec.connected.lib.apis.gateway.models.charging.Connector;
import de.torvatec.connected.lib.common.util.CollectionUtils;

import java.util.Collection;
import java.util.Objects;

/**
 * Model class for charging filters.
 */
public class ChargingFilter {

    /**
     * List of charging station operators.
     */
    @SerializedName("operator")
    Collection<String> operator;

    @SerializedName("provider")
    Collection<String> provider;

    /**
     * List of payment methods.
     */
    @SerializedName("paymentMethods")
    Collection<String> paymentMethods;

    /**
     * List of connectors.
     */
    @SerializedName("connectors")
    Collection<Connector> connectors;

    /**
     * List of authentication methods.
     */
    @SerializedName("authenticationMethods")
    Collection<String> authenticationMethods;

    /**
     * A boxed Boolean so it can be null; when set through the Builder it is only ever true or
     * null, never false.
     */
    @SerializedName("showOnlyAvailableChargingStations")
    Boolean showOnlyAvailableChargingStations;

    /**
     * Follows the same true-or-null rule as the flag above when set through the Builder.
     */
    @SerializedName("showOnlyChargeNowChargingStations")
    Boolean showOnlyChargeNowChargingStations;

    /**
     * Used by create(), which leaves every field null; Gson can also use this no-arg constructor
     * when reading a filter.
     */
    private ChargingFilter() {
    }

    /**
     * Creates an empty filter object for usage in the {@link SearchRequest}.
     *
     * @return An empty {@link ChargingFilter}
     */
    @NonNull
    public static ChargingFilter create() {
        return new ChargingFilter();
    }

    /**
     * Starts a Builder; chain its setters, then call build() to get the filter.
     */
    @NonNull
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assigns each builder field directly, so the collections are shared with the builder and the
     * caller rather than copied.
     */
    private ChargingFilter(Builder builder) {
        this.operator = builder.operator;
        this.provider = builder.provider;
        this.paymentMethods = builder.paymentMethods;
        this.connectors = builder.connectors;
        this.authenticationMethods = builder.authenticationMethods;
        this.showOnlyAvailableChargingStations = builder.showOnlyAvailableChargingStations;
        this.showOnlyChargeNowChargingStations = builder.showOnlyChargeNowChargingStations;
    }

    public Collection<String> getOperator() {
        return operator;
    }

    public Collection<String> getPaymentMethods() {
        return paymentMethods;
    }

    public Collection<Connector> getConnectors() {
        return connectors;
    }

    public Collection<String> getAuthenticationMethods() {
        return authenticationMethods;
    }

    public Boolean getShowOnlyAvailableChargingStations() {
        return showOnlyAvailableChargingStations;
    }

    public Boolean getShowOnlyChargeNowChargingStations() {
        return showOnlyChargeNowChargingStations;
    }

    /**
     * Compares all seven fields null-safely, and each collection through its own equals, so a List
     * and a Set holding the same items do not match.
     */
    @Override
    public boolean equals(Object object) {
        return (object instanceof ChargingFilter)
                && Objects.equals(((ChargingFilter) object).operator, operator)
                && Objects.equals(((ChargingFilter) object).provider, provider)
                && Objects.equals(((ChargingFilter) object).paymentMethods, paymentMethods)
                && Objects.equals(((ChargingFilter) object).connectors, connectors)
                && Objects.equals(((ChargingFilter) object).authenticationMethods,
                        authenticationMethods)
                && Objects.equals(((ChargingFilter) object).showOnlyAvailableChargingStations,
                        showOnlyAvailableChargingStations)
                && Objects.equals(((ChargingFilter) object).showOnlyChargeNowChargingStations,
                        showOnlyChargeNowChargingStations);
    }

    /**
     * Hashes the same seven fields that equals compares, so equal filters get equal hash codes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(operator,
                provider,
                paymentMethods,
                connectors,
                authenticationMethods,
                showOnlyAvailableChargingStations,
                showOnlyChargeNowChargingStations);
    }
    /**
     * Collects criteria before build(). Each setter returns this so calls chain, and the last call
     * for a field wins.
     */
    public static class Builder {
        /**
         * List of charging station operators.
         */
        private Collection<String> operator;

        private Collection<String> provider;

        /**
         * List of payment methods.
         */
        private Collection<String> paymentMethods;

        /**
         * List of connectors.
         */
        private Collection<Connector> connectors;

        /**
         * List of authentication methods.
         */
        private Collection<String> authenticationMethods;

        private Boolean showOnlyAvailableChargingStations;

        private Boolean showOnlyChargeNowChargingStations;

        public Builder() {
            // Required empty public constructor
        }


        @NonNull
        public Builder setOperator(Collection<String> operator) {
            // Keeps the collection only when CollectionUtils.isNotEmpty returns true and otherwise
            // stores null, so passing a rejected collection clears any operator set earlier.
            this.operator = !CollectionUtils.isNotEmpty(operator) ? null : operator;
            return this;
        }

        @NonNull
        public Builder setPaymentMethods(Collection<String> paymentMethods) {
            // Same rule as setOperator: a collection that isNotEmpty rejects becomes null and
            // clears the earlier payment methods.
            this.paymentMethods = !CollectionUtils.isNotEmpty(paymentMethods) ? null : paymentMethods;
            return this;
        }

        @NonNull
        public Builder setConnectors(Collection<Connector> connectors) {
            // Same null-or-keep rule as setOperator, applied to connectors; their equality is
            // defined by Connector's type and label.
            this.connectors = !CollectionUtils.isNotEmpty(connectors) ? null : connectors;
            return this;
        }

        @NonNull
        public Builder setAuthenticationMethods(Collection<String> authenticationMethods) {
            // Same null-or-keep rule as setOperator, applied to authentication methods.
            this.authenticationMethods = !CollectionUtils.isNotEmpty(authenticationMethods) ? null : authenticationMethods;
            return this;
        }

        @NonNull
        public Builder setShowOnlyAvailableChargingStations(boolean showOnlyAvailableChargingStations) {
            // Maps false to null instead of false, so the flag is either true or absent; for
            // example, setting true and then false leaves null.
            this.showOnlyAvailableChargingStations = showOnlyAvailableChargingStations ? true : null;
            return this;
        }

        @NonNull
        public Builder setShowOnlyChargeNowChargingStations(boolean showOnlyChargeNowChargingStations) {
            // Same true-or-null mapping as setShowOnlyAvailableChargingStations.
            this.showOnlyChargeNowChargingStations = showOnlyChargeNowChargingStations ? true : null;
            return this;
        }

        /**
         * May be called more than once; each resulting filter shares the builder's current
         * collection references.
         */
        @NonNull
        public ChargingFilter build() {
            return new ChargingFilter(this);
        }
    }
}
