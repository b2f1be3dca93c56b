/*
 * Fetches service configurations from the public gateway for this market, brand and app version,
 * and turns them into an AppConfigurations object. The locale supplies both the country parameter
 * of the request and the country used to decide the Alexa flag. Legal documents are looked up by
 * name inside the terms-and-conditions configuration and passed through the mapper. The factory
 * then combines the privacy, terms-of-use and ConnectedDrive parts with the Alexa flag, and any
 * part that is not found is passed as null.
 */
package de.torvatec.connected.lib.configuration_manager.repository;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.apis.gateway.IPublicGatewayApi;
import de.torvatec.connected.lib.apis.gateway.models.legal.LegalDocumentType;
import de.torvatec.connected.lib.apis.gateway.models.legal.LegalTermsDetails;
import de.torvatec.connected.lib.apis.gateway.models.legal.LegalTermsEntry;
import de.torvatec.connected.lib.apis.gateway.models.legal.ServiceConfiguration;
import de.torvatec.connected.lib.apis.gateway.models.legal.ServiceConfigurations;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.configuration_manager.model.AppConfigurations;
import de.torvatec.connected.lib.configuration_manager.model.ConnectedDriveConfig;
import de.torvatec.connected.lib.configuration_manager.model.PrivacyConfig;
import de.torvatec.connected.lib.configuration_manager.model.TermsOfUse;
import de.torvatec.connected.lib.configuration_manager.model.factory.AppConfigurationsFactory;
import de.torvatec.connected.lib.configuration_manager.model.factory.ConfigurationMapper;

import java.util.Collection;
import java.util.Locale;

import rx.Observable;
import rx.functions.Func1;

/**
 * This repository uses the service manager to get the {@link ServiceConfiguration}, its mapping to {@link AppConfigurations} is preformed
 * through the use of a {@link AppConfigurationsFactory} and a {@link ConfigurationMapper}.
 */
public class ServiceManagerConfigRepository implements ConfigurationProvider {

    /**
     * Sent unchanged, together with market, with every gateway request.
     */
    private String brand;

    private IPublicGatewayApi gatewayApi;

    private ConnectedApplication connectedLib;

    private SchedulerProvider schedulers;

    private String market;

    private ConfigurationMapper configurationMapper;

    private AppConfigurationsFactory configurationFactory;

    /**
     * Takes every collaborator and the brand and market strings as given; none of them is checked
     * for null here.
     */
    public ServiceManagerConfigRepository(ConnectedApplication connectedLib, AppConfigurationsFactory appConfigurationsFactory,
            ConfigurationMapper configurationMapper, IPublicGatewayApi gatewayApi, SchedulerProvider schedulers, String brand,
            String market) {
        this.connectedLib = connectedLib;
        this.configurationFactory = appConfigurationsFactory;
        this.configurationMapper = configurationMapper;
        this.gatewayApi = gatewayApi;
        this.schedulers = schedulers;
        this.brand = brand;
        this.market = market;
    }

    /*
     * (non-Javadoc)
     * 
     * @see de.torvatec.connected.lib.configuration_manager.repository.ConfigurationProvider#getConfiguration(java.lang.
     * String, java.util.Locale)
     */
    @Override
    public Observable<AppConfigurations> getConfiguration(final String headUnitInfo,
            final Locale locale) {
        // Joins language and country with an underscore, so German in Germany gives "de_DE" and a
        // locale with no country gives "de_".
        String country = locale.getLanguage() + "_" + locale.getCountry();
        // The request is made on the IO scheduler, and the mapping also runs there because it
        // comes before observeOn; subscribers then receive the result on the computation
        // scheduler.
        return gatewayApi.getServiceManagerConfig(market, connectedLib.getAppVersion(),
                headUnitInfo, country, "android", brand)
                .subscribeOn(schedulers.ioScheduler())
                .map(new Func1<ServiceConfigurations, AppConfigurations>() {
                    @Override public AppConfigurations call(
                            ServiceConfigurations serviceConfiguration) {
                        return toConfiguration(serviceConfiguration, locale);
                    }
                })
                .observeOn(schedulers.computationScheduler());
    }

    /*
     * (non-Javadoc)
     * 
     * @see de.torvatec.connected.lib.configuration_manager.repository.ConfigurationProvider#
     * getConnectedDriveConfig(java.lang.String, java.util.Locale)
     */
    @Override
    public Observable<ConnectedDriveConfig> getConnectedDriveConfig(final String headUnitInfo,
            final Locale locale) {
        // Reuses the full configuration request and keeps only the ConnectedDrive part, which is
        // null when that document is absent; this map runs on the computation scheduler.
        return getConfiguration(headUnitInfo, locale)
                .map(new Func1<AppConfigurations, ConnectedDriveConfig>() {
                    @Override
                    public ConnectedDriveConfig call(AppConfigurations appConfigurations) {
                        return appConfigurations.getConnectedDriveConfig();
                    }
                });
    }

    private AppConfigurations toConfiguration(
            ServiceConfigurations serviceConfiguration,
            Locale locale) {
        Collection<ServiceConfiguration> configurations =
                serviceConfiguration
                        .getServiceConfigurations();
        // The four lookups scan the same collection independently, so their order here does not
        // affect the result.
        return configurationFactory.create(
                buildPrivacyConfig(configurations),
                buildTermsOfUseConfig(configurations),
                buildConnectedDriveConfig(configurations),
                isAmazonAlexaEnabled(configurations, locale));
    }

    private PrivacyConfig buildPrivacyConfig(
            Collection<ServiceConfiguration> configurations) {
        // A failed lookup yields a null privacy config rather than an error; the two builders
        // below follow the same rule.
        LegalTermsDetails legalTermsDetails = findEntry(configurations, LegalDocumentType.PRIVACY);
        if (legalTermsDetails != null) {
            return configurationMapper.toPrivacyConfig(legalTermsDetails.getUriPath(),
                    legalTermsDetails.getVersion());
        }
        return null;
    }

    private TermsOfUse buildTermsOfUseConfig(
            Collection<ServiceConfiguration> configurations) {
        LegalTermsDetails legalTermsDetails = findEntry(configurations,
                LegalDocumentType.TERMS_OF_USE);
        if (legalTermsDetails != null) {
            return configurationMapper.toTermsOfUseConfig(legalTermsDetails.getUriPath(),
                    legalTermsDetails.getVersion());
        }
        return null;
    }

    private ConnectedDriveConfig buildConnectedDriveConfig(
            Collection<ServiceConfiguration> configurations) {
        LegalTermsDetails legalTermsDetails = findEntry(configurations,
                LegalDocumentType.CONNECTED_DRIVE);
        if (legalTermsDetails != null) {
            return configurationMapper.toConnectedDriveConfig(legalTermsDetails.getUriPath(),
                    legalTermsDetails.getVersion());
        }
        return null;
    }

    /**
     * Only entries inside a configuration whose name matches the terms-and-conditions value are
     * searched, and both names are compared case-insensitively. The first matching entry wins,
     * even across several terms-and-conditions configurations. Returns null when nothing matches,
     * including for an empty collection.
     */
    private LegalTermsDetails findEntry(
            Collection<ServiceConfiguration> configurations, LegalDocumentType legalDocumentType) {
        for (ServiceConfiguration configuration : configurations) {
            if (configuration.getName()
                    .equalsIgnoreCase(LegalDocumentType.TERMS_AND_CONDITIONS.getValue())) {
                for (LegalTermsEntry termsEntry : configuration.getSettingValue()
                        .getTermsList()) {
                    if (termsEntry.getName().equalsIgnoreCase(legalDocumentType.getValue())) {
                        return termsEntry.getDetails();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns a three-state Boolean: null when no configuration carries the Alexa name, otherwise
     * true if the locale's country is among that configuration's enabled countries and false if
     * not. Only the first Alexa configuration is consulted. For example, locale en_GB with enabled
     * countries ["gb", "de"] matches "GB" case-insensitively and returns true.
     */
    private Boolean isAmazonAlexaEnabled(Collection<ServiceConfiguration> configurations,
            Locale locale) {
        for (ServiceConfiguration configuration : configurations) {
            if (configuration.getName().equalsIgnoreCase(LegalDocumentType.AMAZON_ALEXA
                    .getValue())) {
                for (String country : configuration.getSettingValue().getEnabledCountries()) {
                    if (country.equalsIgnoreCase(locale.getCountry())) {
                        return true;
                    }
                }
                return false;
            }
        }
        return null;
    }

}
