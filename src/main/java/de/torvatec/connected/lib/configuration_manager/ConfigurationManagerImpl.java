package de.torvatec.connected.lib.configuration_manager;

import de.torvatec.connected.lib.configuration_manager.model.AppConfigurations;
import de.torvatec.connected.lib.configuration_manager.model.ConnectedDriveConfig;
import de.torvatec.connected.lib.configuration_manager.model.PrivacyConfig;
import de.torvatec.connected.lib.configuration_manager.model.TermsOfUse;
import de.torvatec.connected.lib.configuration_manager.model.factory.ConfigurationMapper;
import de.torvatec.connected.lib.configuration_manager.repository.ConfigurationProvider;
import de.torvatec.connected.lib.configuration_manager.settings.AlexaSettings;
import de.torvatec.connected.lib.eula.acceptance.TermsProvider;
import de.torvatec.connected.lib.eula.storage.EulaStore;
import de.torvatec.connected.lib.error.ServiceException;
import de.torvatec.connected.lib.locale.LocaleSource;

import java.util.Locale;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func3;

/**
 * This is the main representation of the ConfigurationManager interface.
 * It is responsible for all functionalities connected to retrieving,
 * saving, storing configurations.
 */

public class ConfigurationManagerImpl implements ConfigurationManager {

    private ConfigurationProvider configurationStore;
    private AlexaSettings alexaSettings;
    private EulaStore eulaPreferences;
    private TermsProvider termsProvider;
    private LocaleSource localeRepository;
    private ConfigurationMapper configurationMapper;
    /**
     * When set, changeLanguage emits false without any lookup or fetch.
     */
    private boolean disabled;

    /**
     * Creates an instance of ConfigurationManagerImpl with the given dependencies.
     *  @param configurationProvider    Object implementing ConfigurationProvider to provide
     *          methods for retrieving configurations.
     * @param alexaSettings            Object implementing AlexaSettings that receives the
     *          accepted flag.
     * @param eulaPreferences          Object implementing EulaStore for storing values
     *          received from the server.
     * @param termsProvider            Object implementing TermsProvider for receiving downloaded
     *          eula texts.
     * @param configurationMapper      Object implementing ConfigurationMapper to create policy items.
     * @param localeRepository         Object implementing LocaleSource for handling locales.
     * @param disabled                 Flag whether changing the language is disabled.
     */
    public ConfigurationManagerImpl(ConfigurationProvider configurationProvider,
                                    AlexaSettings alexaSettings,
                                    EulaStore eulaPreferences,
                                    TermsProvider termsProvider,
                                    ConfigurationMapper configurationMapper,
                                    LocaleSource localeRepository, boolean disabled) {

        this.configurationStore = configurationProvider;
        this.alexaSettings = alexaSettings;
        this.termsProvider = termsProvider;
        this.eulaPreferences = eulaPreferences;
        this.configurationMapper = configurationMapper;
        this.localeRepository = localeRepository;
        this.disabled = disabled;
    }

    /**
     * This method fetches the configurations and compares them with the current
     * configurations. It returns true if the versions of the fetched configurations
     * differ from the accepted ones. When the fetch fails and eulas are stored,
     * it returns false; otherwise the error is passed on.
     *
     * @return true when the downloaded configurations are different from the stored ones
     * and if no eulas were stored before.
     */
    @Override
    public Observable<Boolean> loadConfigurations() {

        // The map step writes the latest server values even when the result is false. Errors from
        // the fetch and from the map step both reach the fallback below.
        return configurationStore.getConfiguration(localeRepository.getDefaultRegion(),
                localeRepository.getLocale())
                .map(new Func1<AppConfigurations, Boolean>() {
                    @Override
                    public Boolean call(AppConfigurations appConfigurations) {
                        // Stores URLs and versions as latest server values only. The comparison
                        // reads the accepted values, which this call does not touch.
                        applyAppConfigurations(appConfigurations);
                        return hasConfigurationChanged(appConfigurations);
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Throwable throwable) {
                        // Falls back only when all three accepted versions are non-empty. On first
                        // use, the error reaches the caller.
                        if (hasStoredEula()) {
                            return Observable.just(false);
                        }
                        return Observable.error(throwable);
                    }
                });
    }

    /**
     * This method is used to store the value of the server eulas to the user preferences.
     * It is to be used on confirmation by the user.
     */
    @Override
    public void storeConfigurations() {

        // Promotes the latest server terms and privacy values to accepted. Connected terms are
        // handled separately by storeEulaStatus.
        eulaPreferences.setAcceptedTermsVersion(eulaPreferences.getLatestServerTermsVersion());
        eulaPreferences.setAcceptedTermsHtml(eulaPreferences.getLatestServerTermsHtml());
        eulaPreferences.setAcceptedPrivacyVersion(eulaPreferences.getLatestServerPrivacyVersion());
        eulaPreferences.setAcceptedPrivacyHtml(eulaPreferences.getLatestServerPrivacyHtml());
    }

    /**
     * This method is used to store the value of the server eula to the user preferences.
     * It is to be used on confirmation by the user.
     */
    @Override
    public void storeEulaStatus() {

        // Promotes only the connected terms version and html. Terms and privacy are handled by
        // storeConfigurations.
        eulaPreferences.setAcceptedConnectedTermsVersion(
                eulaPreferences.getLatestServerConnectedTermsVersion());
        eulaPreferences.setAcceptedConnectedTermsHtml(
                eulaPreferences.getLatestServerConnectedTermsHtml());
    }

    /**
     * This method resets the stored server terms and privacy values
     * to the accepted ones.
     */
    @Override
    public void storeDriveTerms() {

        // The reverse of storeConfigurations. Latest server versions and html revert to the
        // accepted ones, but the stored URLs are kept.
        eulaPreferences.setLatestServerTermsVersion(eulaPreferences.getAcceptedTermsVersion());
        eulaPreferences.setLatestServerTermsHtml(eulaPreferences.getAcceptedTermsHtml());
        eulaPreferences.setLatestServerPrivacyVersion(eulaPreferences.getAcceptedPrivacyVersion());
        eulaPreferences.setLatestServerPrivacyHtml(eulaPreferences.getAcceptedPrivacyHtml());
    }

    /**
     * This method resets the stored server connected drive terms values
     * to the accepted ones.
     */
    @Override
    public void storePolicyDetails() {

        // Reverts connected terms version and html to the accepted ones. The URL is kept.
        eulaPreferences.setLatestServerConnectedTermsVersion(
                eulaPreferences.getAcceptedConnectedTermsVersion());
        eulaPreferences.setLatestServerConnectedTermsHtml(
                eulaPreferences.getAcceptedConnectedTermsHtml());
    }

    /**
     * This method can be used to set the eula date as accepted.
     *
     * @param languageRegion Value stored as the eula acceptance date.
     */
    @Override
    public void setLanguage(String languageRegion) {
        // The argument is stored unchanged as the acceptance date, with no parsing.
        eulaPreferences.setEulaDateAccepted(languageRegion);
    }

    /**
     * This method fetches the configurations for ConnectedDrive terms with a locale built
     * from the given code and the first language found for it.
     *
     * @param language Two letter code used as the country of the locale.
     * @return Resulting observable that fetches the configuration.
     * It returns <code>true</code> if new terms were applied and fetched.
     * Otherwise it returns <code>false</code> as it assumes current configurations are good.
     */
    @Override
    public Observable<Boolean> changeLanguage(String language) {

        if (disabled) {
            return Observable.just(false);
        }

        Locale locale;
        try {
            // Locale takes the language first and the country second. The looked-up value becomes
            // the language and the argument the country. For example, a first value "fr" with
            // argument "CH" gives fr_CH.
            locale = new Locale(lookupCountry(language), language);
        } catch (ServiceException error) {
            // A lookup failure is reported as "nothing changed" rather than as an error.
            return Observable.just(false);
        }

        // Fetch errors are not caught here and reach the subscriber.
        return configurationStore.getConnectedDriveConfig(localeRepository.getDefaultRegion(), locale)
                .flatMap(new Func1<ConnectedDriveConfig, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(ConnectedDriveConfig configs) {
                        // Compared with the accepted version, not the latest server one. An
                        // already accepted version triggers no download.
                        if (!configs.getVersion().equals(eulaPreferences.getAcceptedConnectedTermsVersion())) {
                            // Latest server version and URL are written before the download, so
                            // they stay even if it fails or returns empty html.
                            applyEulaItem(configs);
                            return termsProvider.getConnectedDriveTerms(configs)
                                    .map(new Func1<String, Boolean>() {
                                        @Override
                                        public Boolean call(String s) {
                                            // Non-empty html is written to preferences here.
                                            // Whether it is non-empty is reported.
                                            if (!s.isEmpty()) {
                                                eulaPreferences.setLatestServerConnectedTermsHtml(s);
                                                return true;
                                            }
                                            return false;
                                        }
                                    });
                        }
                        return Observable.just(false);
                    }
                });
    }

    /**
     * This method is used to get the value of the current server stored connected terms html.
     *
     * @return the current server stored connected terms html.
     */
    @Override
    public String getLanguage() {
        // Returns the latest server html, which may not be accepted yet.
        return eulaPreferences.getLatestServerConnectedTermsHtml();
    }

    /**
     * This method is responsible for creating the EulaItem objects and retrieving their
     * html documents. It is to be used after retrieving configuration data,
     * if new eulas are required.
     *
     * @return true when the eulas were fetched successfully and
     * false when the fetch was partially or fully unsuccessful. In this case
     * errors might be thrown up to the caller.
     */
    @Override
    public Observable<Boolean> saveEulaItems() {

        // Built from the latest server URLs and versions written by loadConfigurations or
        // changeLanguage.
        TermsOfUse termsOfUse = configurationMapper.createTermsOfUse(
                eulaPreferences.getLatestServerTermsUrl(),
                eulaPreferences.getLatestServerTermsVersion());
        PrivacyConfig privacyPolicy = configurationMapper.createPrivacyPolicy(
                eulaPreferences.getLatestServerPrivacyUrl(),
                eulaPreferences.getLatestServerPrivacyVersion());
        ConnectedDriveConfig connectedDriveConfig = configurationMapper.createConnectedDriveTerms(
                eulaPreferences.getLatestServerConnectedTermsUrl(),
                eulaPreferences.getLatestServerConnectedTermsVersion());

        // zip waits for one result from each download. An error in any of them fails the whole
        // result. Html from downloads that already succeeded stays stored, so a partial run can
        // update some documents and not others.
        return Observable.zip(
                termsProvider.getTermsOfUse(termsOfUse)
                        .map(new Func1<String, Boolean>() {
                            @Override
                            public Boolean call(String s) {
                                // Empty html leaves the previously stored html in place and counts
                                // as a failure.
                                if (!s.isEmpty()) {
                                    eulaPreferences.setLatestServerTermsHtml(s);
                                    return true;
                                }
                                return false;
                            }
                }),
                termsProvider.getPrivacyPolicy(privacyPolicy)
                        .map(new Func1<String, Boolean>() {
                            @Override
                            public Boolean call(String s) {
                                if (!s.isEmpty()) {
                                    eulaPreferences.setLatestServerPrivacyHtml(s);
                                    return true;
                                }
                                return false;
                            }
                }),
                termsProvider.getConnectedDriveTerms(connectedDriveConfig)
                        .map(new Func1<String, Boolean>() {
                            @Override
                            public Boolean call(final String s) {
                                if (!s.isEmpty()) {
                                    eulaPreferences.setLatestServerConnectedTermsHtml(s);
                                    return true;
                                }
                                return false;
                            }
                }),
                new Func3<Boolean, Boolean, Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean termsSucc, Boolean privacySucc, Boolean connectedSucc) {
                        // True only when all three documents came back non-empty.
                        return termsSucc && privacySucc && connectedSucc;
                    }
                });
    }

    /**
     * This method stores the version and url of the provided configurations
     * in the preferences and passes on the accepted flag.
     *
     * @param appConfigurations Configurations to be applied.
     */
    private void applyAppConfigurations(AppConfigurations appConfigurations) {

        // Writes latest server values only. Accepted values change only through
        // storeConfigurations and storeEulaStatus.
        eulaPreferences.setLatestServerTermsVersion(appConfigurations.getTermsOfUse().getVersion());
        eulaPreferences.setLatestServerPrivacyVersion(appConfigurations.getPrivacyPolicy().getVersion());
        eulaPreferences.setLatestServerTermsUrl(appConfigurations.getTermsOfUse().getUrl());
        eulaPreferences.setLatestServerPrivacyUrl(appConfigurations.getPrivacyPolicy().getUrl());
        applyEulaItem(appConfigurations.getConnectedDriveTerms());

        // Forwarded on every successful load, whether or not any version changed.
        alexaSettings.setAccepted(appConfigurations.isAccepted());
    }

    /**
     * This method stores the url and version in preferences of the provided connected drive terms.
     *
     * @param item Connected drive terms to be applied.
     */
    private void applyEulaItem(ConnectedDriveConfig item) {

        eulaPreferences.setLatestServerConnectedTermsVersion(item.getVersion());
        eulaPreferences.setLatestServerConnectedTermsUrl(item.getUrl());
    }

    /**
     * This method compares the current server versions to the accepted ones
     * stored in the preferences. It returns true if the versions differ.
     *
     * @param appConfigurations The appConfigurations downloaded from the server.
     * @return true when a value is different and when the user has no eulas previously stored,
     * false when values match.
     */
    private boolean hasConfigurationChanged(AppConfigurations appConfigurations) {

        String serverPrivacyVersion = appConfigurations.getPrivacyPolicy().getVersion();
        String currentAcceptedPrivacyVersion = eulaPreferences.getAcceptedPrivacyVersion();
        String serverTermsVersion = appConfigurations.getTermsOfUse().getVersion();
        String currentAcceptedTermsVersion = eulaPreferences.getAcceptedTermsVersion();
        String serverConnectedTermsVersion = appConfigurations.getConnectedDriveTerms().getVersion();
        String currentAcceptedConnectedDriveVersion = eulaPreferences.getAcceptedConnectedTermsVersion();

        // One differing version is enough for true. With no accepted version stored yet, the empty
        // value differs from any non-empty server version, so "" against "2" gives true.
        return (!currentAcceptedConnectedDriveVersion.equals(serverConnectedTermsVersion)
                || !currentAcceptedTermsVersion.equals(serverTermsVersion)
                || !currentAcceptedPrivacyVersion.equals(serverPrivacyVersion));
    }

    /**
     * This method checks whether the user has accepted eula versions stored.
     *
     * @return true when user has previously stored eulas.
     */
    private boolean hasStoredEula() {
        // All three accepted versions must be non-empty. One missing version counts as nothing
        // stored.
        return !eulaPreferences.getAcceptedPrivacyVersion().isEmpty()
                && !eulaPreferences.getAcceptedTermsVersion().isEmpty()
                && !eulaPreferences.getAcceptedConnectedTermsVersion().isEmpty();
    }

    /**
     * This method is responsible for retrieving all supported languages with a given countryCode.
     *
     * @param countryIsoCode the ISOcode for the country that is being used.
     * @return One country can have multiple languages so returns the first language,
     * or an empty string when there is none.
     * @throws ServiceException when an error occurs during retrieval.
     */
    private String lookupCountry(String countryIsoCode) throws ServiceException {

        Map<String, String> countries = localeRepository.getLanguagesForCountry(countryIsoCode);
        // Takes the first entry in the map's own iteration order. A null or empty map yields an
        // empty language.
        return countries == null || countries.isEmpty() ? "" : countries.entrySet().iterator().next().getValue();
    }
}
