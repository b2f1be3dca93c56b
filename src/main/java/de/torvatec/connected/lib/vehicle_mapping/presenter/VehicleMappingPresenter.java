/*
 * Drives the vehicle-mapping screen: view events arrive on PublishRelays, display state sits in
 * BehaviorRelays that replay their latest value to the view, and the user's choices are written
 * into the ProfileStore. init must run first; it publishes the country list, fills country and
 * language from stored selections (preselected, which also starts the profile flow at once) or
 * from the supported locale, sets role and vehicle info, then binds the click relays. A continue
 * tap runs a market-change check, a terms check through the ConfigurationManager, optional account
 * linking with token refresh, and finally the profile update. Outcomes are reported through
 * loadingState, errorMessage and destinations on targetScreen. deinit unsubscribes the shared
 * CompositeSubscription holding the click bindings and the image load.
 */
package de.torvatec.connected.lib.vehicle_mapping.presenter;

import android.content.res.Resources;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.constants.ParameterKey;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefreshResult;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefresher;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.util.StringUtils;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.configuration_manager.ConfigurationManager;
import de.torvatec.connected.lib.error.ServiceException;
import de.torvatec.connected.lib.error.io.IoException;
import de.torvatec.connected.lib.errors2.StorageException;
import de.torvatec.connected.lib.errors2.UnauthorizedException;
import de.torvatec.connected.lib.locale.LocaleSource;
import de.torvatec.connected.lib.routing.VehicleMappingDestination;
import de.torvatec.connected.lib.remote_history.backend.HistoryHider;
import de.torvatec.connected.lib.vehicle.services.VehicleFileProvider;
import de.torvatec.connected.lib.vehicle_mapping.gateway.VehicleGatewayApi;
import de.torvatec.connected.lib.vehicle_mapping.storage.ProfileStore;
import de.torvatec.connected.lib.vehicle_mapping.support.ErrorMapper;
import de.torvatec.connected.lib.vehicle_mapping.support.UserRole;

import java.io.File;
import java.util.Locale;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.subscriptions.CompositeSubscription;

public class VehicleMappingPresenter implements VehicleMappingView {

    private static final Logger LOG = LoggerFactory.getLogger("app");
    /**
     * Role index from the view; -1 closes the primary driver gate and any other value opens it
     * (see bindIndexChanges).
     */
    private PublishRelay<Integer> selectedIndex;
    /**
     * Primary role clicks; only true values pass the filter and record PRIMARY_DRIVER in the
     * store.
     */
    private PublishRelay<Boolean> primaryDriverClicks;
    private PublishRelay<Boolean> secondaryDriverClicks;
    /**
     * Role info taps, exposed by getDoneClicks; each is tracked and re-emitted on
     * roleInfoRequests.
     */
    private PublishRelay<Void> roleInfoClicks;
    /**
     * Continue taps, exposed by getCaptureClicks; each starts tracking, the market check and the
     * terms check.
     */
    private PublishRelay<Void> continueClicks;
    private PublishRelay<Void> roleInfoRequests;
    /**
     * Navigation destinations; as a PublishRelay it drops any destination emitted while nothing is
     * subscribed.
     */
    private PublishRelay<VehicleMappingDestination> targetScreen;
    private BehaviorRelay<String> countryName;
    private BehaviorRelay<String> languageName;
    /**
     * This gate and the next are combined by getCameraEnabled; both start false and are only ever
     * set by init, the index binding and setVehicleName.
     */
    private BehaviorRelay<Boolean> primaryDriverAllowed;
    private BehaviorRelay<Boolean> countryLanguageAllowed;
    /**
     * Keys of countryRepository.getCountries(), the same texts setVinText looks up in that map.
     */
    private BehaviorRelay<String[]> countryCodes;
    private BehaviorRelay<String[]> languageCodes;
    /**
     * These visibility flags all start false and are switched on only by initRoleOptions,
     * according to build resource flags.
     */
    private BehaviorRelay<Boolean> showDriverRole;
    private BehaviorRelay<Boolean> showPrimaryDriverOption;
    private BehaviorRelay<Boolean> showSecondaryDriverOption;
    private BehaviorRelay<Boolean> showRoleOptions;
    private BehaviorRelay<Boolean> showCountrySelection;
    private BehaviorRelay<Boolean> showLanguageSelection;
    /**
     * Vehicle model and last seven VIN characters; both start as "" and keep it when the store
     * yields null.
     */
    private BehaviorRelay<String> vehicleName;
    private BehaviorRelay<String> vehicleImageUrl;
    /**
     * Created without a value, so the view receives nothing until navigateBack's download
     * succeeds.
     */
    private BehaviorRelay<File> vehicleImage;
    /**
     * Emitted when the stored market changed; the flow then waits for showImagePicker to continue
     * or dismissDialog to stop.
     */
    private PublishRelay<Void> marketWarningRequests;
    /**
     * No initial value; the first emission comes from init (preselected) or from the terms check.
     */
    private BehaviorRelay<LoadingState> loadingState;
    /**
     * Both role flags reflect the stored role once at init; later role clicks change only the
     * store, not these relays.
     */
    private BehaviorRelay<Boolean> isPrimaryDriver;
    private BehaviorRelay<Boolean> isSecondaryDriver;
    private ProfileStore mappingStorage;
    private VehicleGatewayApi profileService;
    private VehicleFileProvider vehicleImageService;
    private HistoryHider remoteHistoryStore;
    private TokenRefresher tokenRefresher;
    private SchedulerProvider schedulers;
    private ErrorMapper errorMessageProvider;
    /**
     * Last resolved error text, returned by getScreenName; every error path sets it before
     * emitting LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE so the view reads the matching message.
     */
    private String errorMessage;
    private LocaleSource countryRepository;
    private ConfigurationManager configurationManager;
    private Resources resources;
    private AnalyticsTracker trackingService;
    /**
     * Chooses the init path: stored selections plus an immediate profile flow, or defaults from
     * the supported locale.
     */
    private boolean isPreselected;
    /**
     * Shared container for long-lived subscriptions; RxJava unsubscribes anything added after it
     * was unsubscribed, so bindings made after deinit are inert.
     */
    private CompositeSubscription subscriptions;

    /**
     * Only creates relays and stores collaborators; nothing is published or subscribed until init.
     */
    public VehicleMappingPresenter(final boolean isPreselected, final ProfileStore mappingStorage, final VehicleGatewayApi profileService,
                                   final VehicleFileProvider vehicleImageService, final HistoryHider remoteHistoryStore,
                                   final TokenRefresher tokenRefresher, final SchedulerProvider schedulers, final ErrorMapper errorMapper,
                                   final LocaleSource countryRepository, final ConfigurationManager configurationManager,
                                   final Resources resources, final AnalyticsTracker trackingService, final CompositeSubscription subscriptions) {
        this.selectedIndex = PublishRelay.create();
        this.primaryDriverClicks = PublishRelay.create();
        this.secondaryDriverClicks = PublishRelay.create();
        this.roleInfoClicks = PublishRelay.create();
        this.continueClicks = PublishRelay.create();
        this.roleInfoRequests = PublishRelay.create();
        this.targetScreen = PublishRelay.create();
        this.countryName = BehaviorRelay.create();
        this.languageName = BehaviorRelay.create();
        this.primaryDriverAllowed = BehaviorRelay.create(Boolean.valueOf(false));
        this.countryLanguageAllowed = BehaviorRelay.create(Boolean.valueOf(false));
        this.countryCodes = BehaviorRelay.create();
        this.languageCodes = BehaviorRelay.create();
        this.showDriverRole = BehaviorRelay.create(Boolean.valueOf(false));
        this.showPrimaryDriverOption = BehaviorRelay.create(Boolean.valueOf(false));
        this.showSecondaryDriverOption = BehaviorRelay.create(Boolean.valueOf(false));
        this.showRoleOptions = BehaviorRelay.create(Boolean.valueOf(false));
        this.showCountrySelection = BehaviorRelay.create(Boolean.valueOf(false));
        this.showLanguageSelection = BehaviorRelay.create(Boolean.valueOf(false));
        this.vehicleName = BehaviorRelay.create("");
        this.vehicleImageUrl = BehaviorRelay.create("");
        this.vehicleImage = BehaviorRelay.create();
        this.marketWarningRequests = PublishRelay.create();
        this.loadingState = BehaviorRelay.create();
        this.isPrimaryDriver = BehaviorRelay.create(Boolean.valueOf(false));
        this.isSecondaryDriver = BehaviorRelay.create(Boolean.valueOf(false));
        this.errorMessage = "";
        this.isPreselected = isPreselected;
        this.mappingStorage = mappingStorage;
        this.profileService = profileService;
        this.vehicleImageService = vehicleImageService;
        this.remoteHistoryStore = remoteHistoryStore;
        this.tokenRefresher = tokenRefresher;
        this.schedulers = schedulers;
        this.errorMessageProvider = errorMapper;
        this.countryRepository = countryRepository;
        this.configurationManager = configurationManager;
        this.resources = resources;
        this.trackingService = trackingService;
        this.subscriptions = subscriptions;
    }

    @Override
    public Observable<Boolean> getCameraEnabled() {
        // combineLatest emits as soon as both relays hold a value, which is immediate since both
        // start false, and again on each change; for example primary true and country/language
        // false gives false.
        return Observable.combineLatest(primaryDriverAllowed, countryLanguageAllowed, new Func2<Boolean, Boolean, Boolean>() {

            @Override
            public Boolean call(Boolean primaryDriverAllowed, Boolean languageCountryAllowed) {
                return primaryDriverAllowed && languageCountryAllowed;
            }
        });
    }

    @Override
    public BehaviorRelay<File> getPhotoFile() {
        return vehicleImage;
    }

    @Override
    public BehaviorRelay<Boolean> getSpinnerVisible() {
        return showDriverRole;
    }

    @Override
    public BehaviorRelay<Boolean> getButtonEnabled() {
        return showPrimaryDriverOption;
    }

    @Override
    public BehaviorRelay<Boolean> getErrorVisible() {
        return showSecondaryDriverOption;
    }

    @Override
    public BehaviorRelay<Boolean> getRetryVisible() {
        return showRoleOptions;
    }

    @Override
    public BehaviorRelay<Boolean> getFlashEnabled() {
        return showCountrySelection;
    }

    @Override
    public BehaviorRelay<Boolean> getTorchEnabled() {
        return showLanguageSelection;
    }

    @Override
    public BehaviorRelay<Boolean> getPhotoTaken() {
        return isPrimaryDriver;
    }

    @Override
    public BehaviorRelay<Boolean> getAnalyticsEnabled() {
        return isSecondaryDriver;
    }

    @Override
    public PublishRelay<Void> getCaptureClicks() {
        return continueClicks;
    }

    @Override
    public PublishRelay<Integer> getSelectionIndex() {
        return selectedIndex;
    }

    @Override
    public PublishRelay<Boolean> getDialogDismissed() {
        return primaryDriverClicks;
    }

    @Override
    public PublishRelay<Boolean> getCancelled() {
        return secondaryDriverClicks;
    }

    @Override
    public BehaviorRelay<String[]> getPermissions() {
        return countryCodes;
    }

    @Override
    public BehaviorRelay<String[]> getRationales() {
        return languageCodes;
    }

    @Override
    public BehaviorRelay<String> getTitleText() {
        return countryName;
    }

    @Override
    public BehaviorRelay<String> getSubtitleText() {
        return languageName;
    }

    /**
     * Stores the chosen text, maps it through the country map and, on a match, stores the code and
     * republishes that country's languages, preselecting the first. An unmatched text still
     * updates the stored display string but leaves code and language list alone. Neither the
     * stored language nor countryLanguageAllowed changes here; that waits for setVehicleName.
     */
    @Override
    public void setVinText(final String text) {
        mappingStorage.setCountryDisplayString(text);
        final String countryCode = countryRepository.getCountries().get(text);
        if (countryCode != null) {
            mappingStorage.setCountry(countryCode);
            final Set<String> languageMap;
            try {
                languageMap = countryRepository.getLanguagesForCountry(countryCode).keySet();
            } catch (final ServiceException e) {
                // The checked ServiceException is rethrown unchecked, so the failure surfaces to
                // the view's caller instead of being swallowed.
                throw new IllegalArgumentException("country code not supported");
            }
            final String[] languageCodes = new String[languageMap.size()];
            languageMap.toArray(languageCodes);
            this.languageCodes.call(languageCodes);
            // With an empty language map languageName keeps its previous value, since
            // languageCodes[0] would not exist.
            if (languageCodes.length > 0) {
                languageName.call(languageCodes[0]);
            }
        }
    }

    /**
     * Resolves the chosen language text against the languages of the country already in the store,
     * so setVinText or init must have stored a country first. A match stores the code and opens
     * countryLanguageAllowed; a miss leaves the gate as it was, and nothing here ever closes it
     * again.
     */
    @Override
    public void setVehicleName(final String text) {
        mappingStorage.setLanguageDisplayString(text);
        final String countryCode = mappingStorage.getCountry();
        final String languageCode;
        try {
            languageCode = countryRepository.getLanguagesForCountry(countryCode).get(text);
        } catch (final ServiceException e) {
            // The country code came from the store, so failure here is reported as the previously
            // selected country being unsupported.
            throw new IllegalArgumentException("previously selected country code not supported");
        }
        if (languageCode != null) {
            mappingStorage.setLanguage(languageCode);
            countryLanguageAllowed.call(true);
        }
    }

    @Override
    public PublishRelay<Void> getDoneClicks() {
        return roleInfoClicks;
    }

    @Override
    public PublishRelay<Void> getRetryClicks() {
        return roleInfoRequests;
    }

    @Override
    public BehaviorRelay<String> getHintText() {
        return vehicleName;
    }

    @Override
    public BehaviorRelay<String> getMessageText() {
        return vehicleImageUrl;
    }

    @Override
    public Observable<VehicleMappingDestination> getNavigation() {
        return targetScreen;
    }

    @Override
    public Observable<LoadingState> getWidgetState() {
        return loadingState;
    }

    @Override
    public String getScreenName() {
        return errorMessage;
    }

    @Override
    public Observable<Void> getRefreshEvents() {
        // asObservable hides the relay, so the view can only listen and cannot emit warning
        // requests itself.
        return marketWarningRequests.asObservable();
    }

    /**
     * Runs when the market change warning is accepted: tracks the acceptance, then resumes the
     * flow at the terms check that continueWithMarketCheck skipped.
     */
    @Override
    public void showImagePicker() {
        trackingService.track(AnalyticsEvent.MARKET_CHANGE_WARNING_ACCEPTED);
        checkTermsAccepted();
    }

    @Override
    public void dismissDialog() {
        trackingService.track(AnalyticsEvent.MARKET_CHANGE_WARNING_CANCELLED);
    }

    /**
     * Downloads the image for the stored long VIN on the IO scheduler and handles the result on
     * the computation scheduler. Success publishes the file to vehicleImage; failure is tracked
     * and logged, and vehicleImage keeps whatever it held before.
     */
    @Override
    public void navigateBack() {
        // This subscription is added to subscriptions, so deinit cancels it.
        subscriptions.add(vehicleImageService
                .loadImage(mappingStorage.getLongVin(), true)
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.computationScheduler())
                .subscribe(new Action1<File>() {
                    @Override
                    public void call(final File file) {
                        onImageDownloaded(file);
                    }

                    void onImageDownloaded(final File file) {
                        vehicleImage.call(file);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(final Throwable error) {
                        onImageDownloadError(error);
                    }

                    void onImageDownloadError(final Throwable error) {
                        trackingService.track(AnalyticsEvent.VEHICLE_MAPPING_FAILED_LOADING_VEHICLE_IMAGE);
                        LOG.warn("Unable to download image for unregistered vehicle", error);
                    }
                }));
    }

    @Override
    public void init() {
        // Read on both paths but used only when nothing is preselected.
        final Locale supportedLocale = countryRepository.getSupportedLocale();
        publishCountryCodes();
        // Preselected: loading starts and the profile flow runs before the role options and click
        // bindings below are set up.
        if (isPreselected) {
            loadingState.call(LoadingState.INIT_LOADING);
            countryName.call(mappingStorage.getCountryDisplayString());
            languageName.call(mappingStorage.getLanguageDisplayString());
            routeProfileFlow();
        } else {
            // Storing the locale codes lets later steps such as setVehicleName and the terms check
            // find a country and language even if the user never picks one.
            mappingStorage.setCountry(supportedLocale.getCountry());
            mappingStorage.setLanguage(supportedLocale.getLanguage());
            countryName.call(supportedLocale.getDisplayCountry());
            languageName.call(supportedLocale.getDisplayLanguage());
        }
        // Role options, vehicle info and bindings run on both paths, with the bindings last so the
        // view's clicks are handled only once state is in place.
        initRoleOptions();
        initVehicleInfo();
        bindUiEvents();
    }

    @Override
    public void deinit() {
        // Ends the click bindings and any image load; the terms, linking, refresh and mapping
        // calls are subscribed outside this container and are not cancelled by it.
        subscriptions.unsubscribe();
    }

    private void publishCountryCodes() {
        // The array order follows the iteration order of the map's key set.
        final Set<String> availableCountriesMap = countryRepository.getCountries().keySet();
        final String[] countryCodes = new String[availableCountriesMap.size()];
        availableCountriesMap.toArray(countryCodes);
        this.countryCodes.call(countryCodes);
    }

    /**
     * If the build asks for a role choice, the role UI is shown and primaryDriverAllowed stays
     * false until an index other than -1 arrives; otherwise that gate opens at once. Country and
     * language work the same way: shown and opened later by setVehicleName, or opened here.
     * Example: role choice off and country choice on gives camera enabled only after a language
     * match.
     */
    private void initRoleOptions() {
        final boolean isDualMappingEnabled =
                resources.getBoolean(AppResources.BooleanResources.SHOULD_USER_SELECT_PRIMARY_OR_SECONDARY_DRIVER_DURING_VEHICLE_MAPPING);
        final boolean isBrandSelectionEnabled =
                resources.getBoolean(AppResources.BooleanResources.SHOULD_USER_SELECT_COUNTRY_AND_LANGUAGE_DURING_VEHICLE_MAPPING);
        if (isDualMappingEnabled) {
            showDriverRole.call(true);
            showPrimaryDriverOption.call(true);
            showSecondaryDriverOption.call(true);
            showRoleOptions.call(true);
        } else {
            primaryDriverAllowed.call(true);
        }
        if (isBrandSelectionEnabled) {
            showCountrySelection.call(true);
            showLanguageSelection.call(true);
        } else {
            countryLanguageAllowed.call(true);
        }
    }

    private void initVehicleInfo() {
        if (mappingStorage.getVehicleModel() != null) {
            vehicleName.call(mappingStorage.getVehicleModel());
        }
        // A null result leaves vehicleImageUrl at "".
        final String lastSevenVinChars = StringUtils.lastSevenChars(mappingStorage.getLongVin());
        if (lastSevenVinChars != null) {
            vehicleImageUrl.call(lastSevenVinChars);
        }
        // A null stored role makes both flags false.
        isPrimaryDriver.call(mappingStorage.getUserRole() == UserRole.PRIMARY_DRIVER);
        isSecondaryDriver.call(mappingStorage.getUserRole() == UserRole.SECONDARY_DRIVER);
    }

    private void bindUiEvents() {
        bindIndexChanges();
        bindPrimaryDriverClicks();
        bindSecondaryDriverClicks();
        bindRoleInfoClicks();
        bindContinueClicks();
    }

    private void bindIndexChanges() {
        subscriptions.add(selectedIndex.subscribe(new Action1<Integer>() {
            @Override
            public void call(final Integer index) {
                onIndexChanged(index);
            }

            void onIndexChanged(final Integer index) {
                // For example -1 gives false and 0 gives true.
                primaryDriverAllowed.call(index != -1);
            }
        }));
    }

    private void bindPrimaryDriverClicks() {
        subscriptions.add(
                primaryDriverClicks
                        .filter(new Func1<Boolean, Boolean>() {
                            @Override
                            public Boolean call(final Boolean clicked) {
                                return clicked;
                            }
                        })
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(final Boolean selected) {
                                selectPrimaryDriver(selected);
                            }

                            void selectPrimaryDriver(final Boolean selected) {
                                mappingStorage.setUserRole(UserRole.PRIMARY_DRIVER);
                            }
                        }));
    }

    private void bindSecondaryDriverClicks() {
        subscriptions.add(
                secondaryDriverClicks
                        .filter(new Func1<Boolean, Boolean>() {
                            @Override
                            public Boolean call(final Boolean clicked) {
                                return clicked;
                            }
                        })
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(final Boolean selected) {
                                selectSecondaryDriver(selected);
                            }

                            void selectSecondaryDriver(final Boolean selected) {
                                mappingStorage.setUserRole(UserRole.SECONDARY_DRIVER);
                            }
                        }));
    }

    private void bindRoleInfoClicks() {
        subscriptions.add(roleInfoClicks.subscribe(new Action1<Void>() {
            @Override
            public void call(final Void v) {
                onRoleInfoClicked(v);
            }

            // Tracks the tap, then re-emits it with a null payload for the view to show the role
            // info.
            void onRoleInfoClicked(final Void v) {
                trackingService.track(AnalyticsEvent.VEHICLE_MAPPING_MAP_VEHICLE_DRIVER_ROLE_INFO_BUTTON_CLICKED);
                roleInfoRequests.call(null);
            }
        }));
    }

    private void bindContinueClicks() {
        subscriptions.add(continueClicks.subscribe(new Action1<Void>() {
            @Override
            public void call(final Void v) {
                onContinueClicked(v);
            }

            // Tracking comes first so the click is recorded even when the flow stops at the market
            // warning.
            void onContinueClicked(final Void v) {
                trackContinue();
                continueWithMarketCheck();
            }
        }));
    }

    /**
     * With no stored role the continue click is not tracked at all, because the event carries the
     * role as its driver parameter.
     */
    private void trackContinue() {
        final UserRole userRole = mappingStorage.getUserRole();
        if (userRole != null) {
            trackingService.trackWithParam(AnalyticsEvent.VEHICLE_MAPPING_MAP_VEHICLE_CONTINUE_BUTTON_CLICKED,
                    new Pair<>(ParameterKey.DRIVER, userRole.toString()));
        }
    }

    private void continueWithMarketCheck() {
        // A changed market shows the warning and pauses here; otherwise the terms check starts
        // directly.
        if (mappingStorage.isMarketChanged()) {
            trackingService.track(AnalyticsEvent.MARKET_CHANGE_WARNING_SHOWN);
            marketWarningRequests.call(null);
        } else {
            checkTermsAccepted();
        }
    }

    /**
     * Shows loading, then asks the configuration manager to change language using the stored
     * country code. No schedulers are set here, so the callbacks run wherever that observable
     * emits.
     */
    private void checkTermsAccepted() {
        loadingState.call(LoadingState.INIT_LOADING);
        configurationManager.changeLanguage(mappingStorage.getCountry()).subscribe(new Action1<Boolean>() {
            @Override
            public void call(final Boolean termsVersionIsAlreadyAccepted) {
                onTermsChecked(termsVersionIsAlreadyAccepted);
            }

            void onTermsChecked(final Boolean termsVersionIsAlreadyAccepted) {
                // A true value navigates to the terms screen and tracks it; false continues
                // straight into the profile flow.
                if (termsVersionIsAlreadyAccepted) {
                    loadingState.call(LoadingState.LOADING_COMPLETED);
                    targetScreen.call(VehicleMappingDestination.CONNECTED_DRIVE_TERMS_FRAGMENT);
                    trackingService.track(AnalyticsEvent.CONNECTED_DRIVE_TERMS_SCREEN_SHOWN_DURING_VEHICLE_MAPPING);
                } else {
                    routeProfileFlow();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(final Throwable error) {
                // The error is turned into text before the error state is emitted, since the view
                // reads it through getScreenName.
                errorMessage = errorMessageProvider.resolve(error);
                loadingState.call(LoadingState.LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE);
            }
        });
    }

    private void routeProfileFlow() {
        // Example: linking allowed and profile invalid calls linkAccounts; linking disallowed and
        // profile invalid goes to routeCompleteProfile, which opens the complete profile screen.
        final boolean shouldTryToLinkAccounts =
                resources.getBoolean(AppResources.BooleanResources.SHOULD_TRY_TO_LINK_ACCOUNTS_IF_INVALID_USER_PROFILE_DURING_VEHICLE_MAPPING);
        final boolean userProfileIsValid = mappingStorage.isValidUserProfile();
        // An invalid profile is first linked when the build allows it
        if (shouldTryToLinkAccounts && !userProfileIsValid) {
            linkAccounts();
        } else {
            routeCompleteProfile();
        }
    }

    private void routeCompleteProfile() {
        // Validity is read again here, so after linkAccounts has marked the profile valid the
        // mapping is submitted.
        if (mappingStorage.isValidUserProfile()) {
            submitVehicleMapping();
        } else {
            loadingState.call(LoadingState.LOADING_COMPLETED);
            targetScreen.call(VehicleMappingDestination.COMPLETE_PROFILE_FRAGMENT);
        }
    }

    private void submitVehicleMapping() {
        // The VIN is captured once so the history hidden on success belongs to the same VIN that
        // was submitted.
        final String longVin = mappingStorage.getLongVin();
        profileService
                .updateUserProfile(longVin, mappingStorage.getPolicyId(), mappingStorage.getUserRole(), mappingStorage.getCountry(),
                        mappingStorage.getLanguage())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        // On success loading ends before the confirm code destination is emitted,
                        // and the history for the VIN is hidden only after navigation.
                        trackingService.track(AnalyticsEvent.VEHICLE_MAPPING_COMPLETE_PROFILE_MAP_VEHICLE_SUCCESS);
                        loadingState.call(LoadingState.LOADING_COMPLETED);
                        targetScreen.call(VehicleMappingDestination.CONFIRM_CODE_FRAGMENT);
                        remoteHistoryStore.hideHistory(longVin);
                    }

                    @Override
                    public void onError(final Throwable e) {
                        handleMappingError(e);
                    }

                    @Override
                    public void onNext(final Void v) {
                        // ignore
                    }
                });
    }

    /**
     * Unauthorized sends the user to complete the profile; a storage error goes to confirm code
     * like success but without the success event or hiding history; any other error is tracked and
     * shown as a message.
     */
    private void handleMappingError(final Throwable e) {
        if (e instanceof UnauthorizedException) {
            loadingState.call(LoadingState.LOADING_COMPLETED);
            targetScreen.call(VehicleMappingDestination.COMPLETE_PROFILE_FRAGMENT);
        } else if (e instanceof StorageException) {
            loadingState.call(LoadingState.LOADING_COMPLETED);
            targetScreen.call(VehicleMappingDestination.CONFIRM_CODE_FRAGMENT);
        } else {
            trackingService.track(AnalyticsEvent.VEHICLE_MAPPING_COMPLETE_PROFILE_MAP_VEHICLE_FAILURE);
            errorMessage = errorMessageProvider.resolve(e);
            loadingState.call(LoadingState.LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE);
        }
    }

    private void linkAccounts() {
        // Links accounts with the stored country and language. Success marks the profile valid and
        // refreshes the token before submitting; failure tracks the error message as reason and
        // opens the complete profile screen instead of showing an error.
        profileService.updateVehicle(mappingStorage.getCountry(), mappingStorage.getLanguage()).subscribe(new Subscriber<Void>() {
            @Override
            public void onCompleted() {
                trackingService.track(AnalyticsEvent.VEHICLE_MAPPING_LINK_ACCOUNTS_SUCCESS);
                // Set before the refresh, so a later profile flow skips linking even if this
                // refresh fails.
                mappingStorage.setValidUserProfile(true);
                refreshTokenAfterLink();
            }

            @Override
            public void onError(final Throwable e) {
                trackingService.trackWithParam(AnalyticsEvent.VEHICLE_MAPPING_LINK_ACCOUNTS_FAILURE,
                        new Pair<>(ParameterKey.FAILURE_REASON, e.getMessage()));
                loadingState.call(LoadingState.LOADING_COMPLETED);
                targetScreen.call(VehicleMappingDestination.COMPLETE_PROFILE_FRAGMENT);
            }

            @Override
            public void onNext(final Void v) {
                // ignore
            }
        });
    }

    private void refreshTokenAfterLink() {
        // The refresh runs on the IO scheduler and its result is handled on the computation
        // scheduler, so submitVehicleMapping starts from that thread.
        tokenRefresher
                .refreshObservable()
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.computationScheduler())
                .subscribe(new Action1<TokenRefreshResult>() {
                    @Override
                    public void call(final TokenRefreshResult refreshResult) {
                        handleRefreshResult(refreshResult);
                    }

                    void handleRefreshResult(final TokenRefreshResult refreshResult) {
                        // Only SUCCESS submits the mapping; every other result is reported through
                        // a synthetic IoException so the same error mapper produces the message.
                        switch (refreshResult) {
                            case SUCCESS:
                                submitVehicleMapping();
                                break;
                            default:
                                errorMessage = errorMessageProvider.resolve(new IoException("token refresh failure after linking accounts"));
                                loadingState.call(LoadingState.LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE);
                                break;
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(final Throwable error) {
                        handleRefreshError(error);
                    }

                    void handleRefreshError(final Throwable error) {
                        LOG.warn("Token refresh failure", error);
                        // A thrown error is logged and resolved like the other failure paths,
                        // ending in the error state with a message.
                        errorMessage = errorMessageProvider.resolve(error);
                        loadingState.call(LoadingState.LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE);
                    }
                });
    }
}
