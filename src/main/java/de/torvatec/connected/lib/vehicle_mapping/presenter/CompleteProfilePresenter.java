/*
 * Drives a profile-completion screen: each form field is a subject that the view writes to, and
 * every new value is copied into ProfileStore as it arrives. Constructor bindings also combine the
 * fields into one validity flag, and they turn continue events into a submission. A submission
 * first sends the profile to the gateway, then refreshes the token on the I/O scheduler, then maps
 * the vehicle with data read from the store. Each stage reports through loadingStateSubject, and
 * errorMessage is set before any error state is emitted. An AddressException goes instead to a
 * separate event stream, so the view can offer a suggested address.
 */
package de.torvatec.connected.lib.vehicle_mapping.presenter;

import android.content.res.Resources;
import android.support.annotation.NonNull;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.constants.ParameterKey;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefreshResult;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefresher;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.errors2.AddressException;
import de.torvatec.connected.lib.error.io.IoException;
import de.torvatec.connected.lib.routing.VehicleMappingDestination;
import de.torvatec.connected.lib.vehicle_mapping.gateway.VehicleGatewayApi;
import de.torvatec.connected.lib.vehicle_mapping.storage.ProfileStore;
import de.torvatec.connected.lib.vehicle_mapping.support.ErrorMapper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.functions.Func8;
import rx.Subscriber;

/**
 * Implements VehicleMappingStateContract by handing out its own subjects, so the view both pushes
 * input into them and observes the results.
 */
public class CompleteProfilePresenter implements VehicleMappingStateContract {

    private static final Logger log
            = LoggerFactory.getLogger("app");

    private VehicleGatewayApi vehicleMappingService;
    private ProfileStore vehicleMappingStore;
    private AnalyticsTracker analyticsTracker;
    private TokenRefresher tokenRefreshService;
    private ErrorMapper errorMapper;
    private Resources resources;
    private SchedulerProvider schedulerProvider;

    /**
     * Display texts for the two salutations; resolveSalutation compares the current street value
     * against them.
     */
    private String mrTitle;
    private String msTitle;
    /**
     * Owned by the caller and cleared by reset; once a CompositeSubscription is unsubscribed,
     * RxJava 1 unsubscribes anything added later at once, so this presenter cannot be rebound
     * after reset.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;

    /**
     * Every field subject starts at "", so combineLatest in the validation observables emits at
     * once and isNotEmpty receives no null unless one is pushed.
     */
    private rx.subjects.BehaviorSubject<String> firstName = rx.subjects.BehaviorSubject.create("");
    private rx.subjects.BehaviorSubject<String> lastName = rx.subjects.BehaviorSubject.create("");
    private rx.subjects.BehaviorSubject<String> street = rx.subjects.BehaviorSubject.create("");
    private rx.subjects.BehaviorSubject<String> houseNumber = rx.subjects.BehaviorSubject.create("");
    private rx.subjects.BehaviorSubject<String> postalCode = rx.subjects.BehaviorSubject.create("");
    private rx.subjects.BehaviorSubject<String> city = rx.subjects.BehaviorSubject.create("");
    private rx.subjects.BehaviorSubject<String> countryCode = rx.subjects.BehaviorSubject.create("");
    /**
     * The suggested-address subjects are written only by showError and are read by the view
     * through getBrand, getColor, getVehicleId and getSubtitle.
     */
    private rx.subjects.BehaviorSubject<String> suggestedStreet = rx.subjects.BehaviorSubject.create("");
    private rx.subjects.BehaviorSubject<String> suggestedHouseNumber = rx.subjects.BehaviorSubject.create("");
    private rx.subjects.BehaviorSubject<String> suggestedPostalCode = rx.subjects.BehaviorSubject.create("");
    private rx.subjects.BehaviorSubject<String> suggestedCity = rx.subjects.BehaviorSubject.create("");
    private rx.subjects.BehaviorSubject<String> mobilePhone = rx.subjects.BehaviorSubject.create("");
    /**
     * Carries the latest result of buildValidationObservable; it starts false and is exposed
     * through isCodeEntryValid.
     */
    private rx.subjects.BehaviorSubject<Boolean> additionalFieldsVisible = rx.subjects.BehaviorSubject.create(false);
    /**
     * Has no initial value, so observers see no destination until exit emits one.
     */
    private rx.subjects.BehaviorSubject<VehicleMappingDestination> navigationSubject
                    = rx.subjects.BehaviorSubject.create();
    /**
     * Exposed through getCancelClicks; each emission tracks a continue click and starts
     * submitProfile.
     */
    private rx.subjects.PublishSubject<Void> continueClicks = rx.subjects.PublishSubject.create();
    private rx.subjects.BehaviorSubject<LoadingState> loadingStateSubject = rx.subjects.BehaviorSubject.create();
    /**
     * Receives only AddressException failures from the profile update, exposed through
     * getErrorEvents.
     */
    private rx.subjects.PublishSubject<AddressException> suggestionErrorSubject = rx.subjects.PublishSubject.create();
    private rx.subjects.PublishSubject<Void> mapSuccessSubject = rx.subjects.PublishSubject.create();
    /**
     * Written on every failure path right before LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE is
     * emitted, so a view reading getErrorText on that state gets the new text.
     */
    private String errorMessage = "";

    public CompleteProfilePresenter(@NonNull VehicleGatewayApi vehicleMappingService,
                                    @NonNull ProfileStore vehicleMappingStore,
                                    @NonNull String mrTitle,
                                    @NonNull String msTitle,
                                    @NonNull TokenRefresher tokenRefreshService,
                                    @NonNull ErrorMapper errorMapper,
                                    @NonNull AnalyticsTracker analyticsTracker,
                                    @NonNull SchedulerProvider schedulerProvider,
                                    @NonNull Resources resources,
                                    @NonNull rx.subscriptions.CompositeSubscription subscriptions) {
        this.vehicleMappingService = vehicleMappingService;
        this.vehicleMappingStore = vehicleMappingStore;
        this.analyticsTracker = analyticsTracker;
        this.mrTitle = mrTitle;
        this.msTitle = msTitle;
        this.schedulerProvider = schedulerProvider;
        this.resources = resources;
        this.tokenRefreshService = tokenRefreshService;
        this.errorMapper = errorMapper;
        this.subscriptions = subscriptions;

        // The bindings run after field initialisers have created the subjects, and each
        // BehaviorSubject replays its current "" at subscribe time, so every store setter is
        // called once with an empty string during construction.
        bindFirstName();
        bindLastName();
        bindStreet();
        bindHouseNumber();
        bindPostalCode();
        bindCity();
        bindCountryCode();
        bindMobilePhone();
        bindAdditionalFields();
        bindContinueClick();
    }

    /**
     * The getters hand out the form subjects under contract names: getVin is the first name,
     * getVinFormatted is the last name, getVehicleName is the street, getVerificationInput is the
     * house number, getModel is the postal code, getImageUrl is the city, getTitle is the country
     * code and getMessage is the mobile phone.
     */
    @Override
    public rx.subjects.BehaviorSubject<String> getVin() {
        return firstName;
    }

    @Override
    public rx.subjects.BehaviorSubject<String> getVinFormatted() {
        return lastName;
    }

    @Override
    public rx.subjects.BehaviorSubject<String> getVehicleName() {
        return street;
    }

    @Override
    public rx.subjects.BehaviorSubject<String> getVerificationInput() {
        return houseNumber;
    }

    @Override
    public rx.subjects.BehaviorSubject<String> getBrand() {
        return suggestedStreet;
    }

    @Override
    public rx.subjects.BehaviorSubject<String> getModel() {
        return postalCode;
    }

    @Override
    public rx.subjects.BehaviorSubject<String> getColor() {
        return suggestedHouseNumber;
    }

    @Override
    public rx.subjects.BehaviorSubject<String> getImageUrl() {
        return city;
    }

    @Override
    public rx.subjects.BehaviorSubject<String> getVehicleId() {
        return suggestedPostalCode;
    }

    @Override
    public rx.subjects.BehaviorSubject<String> getTitle() {
        return countryCode;
    }

    @Override
    public rx.subjects.BehaviorSubject<String> getSubtitle() {
        return suggestedCity;
    }

    @Override
    public rx.subjects.BehaviorSubject<String> getMessage() {
        return mobilePhone;
    }

    @Override
    public rx.subjects.BehaviorSubject<Boolean> isCodeEntryValid() {
        // The view reads the form's validity flag through this method.
        return additionalFieldsVisible;
    }

    @Override
    public rx.Observable<LoadingState> getLoadingState() {
        return loadingStateSubject;
    }

    @Override
    public rx.subjects.PublishSubject<AddressException> getErrorEvents() {
        return suggestionErrorSubject;
    }

    @Override
    public rx.subjects.PublishSubject<Void> getSubmitClicks() {
        // Emits null once the vehicle has been mapped, which is the success signal for the view.
        return mapSuccessSubject;
    }

    @Override
    public rx.subjects.PublishSubject<Void> getCancelClicks() {
        return continueClicks;
    }

    @Override
    public rx.Observable<VehicleMappingDestination> getNavigation() {
        return navigationSubject;
    }

    @Override
    public void showError(AddressException addressException) {
        // Called when the user accepts a suggested address: the exception's street, city, region
        // and postal code are published to the four suggested subjects in that order.
        analyticsTracker.track(AnalyticsEvent.VEHICLE_MAPPING_COMPLETE_PROFILE_SUGGESTED_ADDRESS_ACCEPTED);
        suggestedStreet.onNext(addressException.getStreet());
        suggestedHouseNumber.onNext(addressException.getCity());
        suggestedPostalCode.onNext(addressException.getRegion());
        suggestedCity.onNext(addressException.getPostalCode());
        // submitProfile reads the main field subjects, not the suggested ones, so the request uses
        // whatever the fields hold at this point.
        submitProfile();
    }

    @Override
    public void resendCode() {
        // Tracks only the dialog cancellation; no state changes and nothing is submitted.
        analyticsTracker.track(AnalyticsEvent.VEHICLE_MAPPING_COMPLETE_PROFILE_SUGGESTED_ADDRESS_DIALOG_CANCELLED);
    }

    @Override
    public void exit() {
        navigationSubject.onNext(VehicleMappingDestination.CONFIRM_CODE_FRAGMENT);
    }

    @Override
    public boolean isSubmitEnabled() {
        // Reads the boolean resource on every call; it selects both the validation rule and the
        // update request.
        return resources.getBoolean(AppResources.BooleanResources.SHOULD_DISPLAY_OTHER_USER_PROFILE_FIELDS);
    }

    @Override
    public String getErrorText() {
        return errorMessage;
    }

    @Override
    public void reset() {
        // Stops the field-to-store bindings and validation, but not the submission, refresh or
        // mapping calls, which are never added to subscriptions.
        this.subscriptions.unsubscribe();
    }

    /**
     * Each bind method below follows the same pattern, writing every new value of one subject into
     * the matching ProfileStore setter on the emitting thread.
     */
    private void bindFirstName() {
        subscriptions.add(firstName.subscribe(new rx.functions.Action1<String>() {
            @Override
            public void call(String firstName) {
                storeFirstName(firstName);
            }

            void storeFirstName(String firstName) {
                vehicleMappingStore.setFirstName(firstName);
            }
        }));
    }

    private void bindLastName() {
        subscriptions.add(lastName.subscribe(new rx.functions.Action1<String>() {
            @Override
            public void call(String lastName) {
                storeLastName(lastName);
            }

            void storeLastName(String lastName) {
                vehicleMappingStore.setLastName(lastName);
            }
        }));
    }

    private void bindStreet() {
        subscriptions.add(street.subscribe(new rx.functions.Action1<String>() {
            @Override
            public void call(String street) {
                storeStreet(street);
            }

            void storeStreet(String street) {
                // The street value is persisted through setTitle.
                vehicleMappingStore.setTitle(street);
            }
        }));
    }

    private void bindHouseNumber() {
        subscriptions.add(houseNumber.subscribe(new rx.functions.Action1<String>() {
            @Override
            public void call(String houseNumber) {
                storeHouseNumber(houseNumber);
            }

            void storeHouseNumber(String houseNumber) {
                // The house number is persisted through setAddress.
                vehicleMappingStore.setAddress(houseNumber);
            }
        }));
    }

    private void bindPostalCode() {
        subscriptions.add(postalCode.subscribe(new rx.functions.Action1<String>() {
            @Override
            public void call(String postalCode) {
                storePostalCode(postalCode);
            }

            void storePostalCode(String postalCode) {
                // The postal code is persisted through setCity.
                vehicleMappingStore.setCity(postalCode);
            }
        }));
    }

    private void bindCity() {
        subscriptions.add(city.subscribe(new rx.functions.Action1<String>() {
            @Override
            public void call(String city) {
                storeCity(city);
            }

            void storeCity(String city) {
                // The city is persisted through setState.
                vehicleMappingStore.setState(city);
            }
        }));
    }

    private void bindCountryCode() {
        subscriptions.add(countryCode.subscribe(new rx.functions.Action1<String>() {
            @Override
            public void call(String countryCode) {
                storeCountryCode(countryCode);
            }

            void storeCountryCode(String zipCode) {
                // The country code is persisted through setZipCode.
                vehicleMappingStore.setZipCode(zipCode);
            }
        }));
    }

    private void bindMobilePhone() {
        subscriptions.add(mobilePhone.subscribe(new rx.functions.Action1<String>() {
            @Override
            public void call(String mobilePhone) {
                storeMobilePhone(mobilePhone);
            }

            void storeMobilePhone(String mobilePhone) {
                vehicleMappingStore.setPhoneNumber(mobilePhone);
            }
        }));
    }

    private void bindAdditionalFields() {
        // The validation rule is chosen only once, here at construction, so a change to the
        // resource afterwards does not switch between the basic and full checks.
        subscriptions.add(buildValidationObservable().subscribe(new rx.functions.Action1<Boolean>() {
            @Override
            public void call(Boolean additionalFieldsVisible) {
                publishAdditionalFieldsVisible(additionalFieldsVisible);
            }

            void publishAdditionalFieldsVisible(Boolean additionalFieldsVisible) {
                CompleteProfilePresenter.this.additionalFieldsVisible.onNext(additionalFieldsVisible);
            }
        }));
    }

    private void bindContinueClick() {
        subscriptions.add(continueClicks.subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onContinueClicked(aVoid);
            }

            void onContinueClicked(Void aVoid) {
                analyticsTracker.track(AnalyticsEvent.VEHICLE_MAPPING_COMPLETE_PROFILE_CONTINUE_BUTTON_CLICKED);
                submitProfile();
            }
        }));
    }

    private rx.Observable<Boolean> buildValidationObservable() {
        // For example, with the flag false only first name, last name and street must be filled;
        // with it true all eight fields must be filled.
        return (isSubmitEnabled()
                ? validateAllFields()
                : validateBasicFields());
    }

    @NonNull
    private rx.Observable<Boolean> validateBasicFields() {
        // Emits false at construction because all three subjects start empty, and emits again
        // whenever any one of them changes.
        return rx.Observable.combineLatest(
                firstName,
                lastName,
                street,
                new rx.functions.Func3<String, String, String, Boolean>() {
                    @Override
                    public Boolean call(String firstName,
                                        String lastName,
                                        String phone) {
                        return isNotEmpty(firstName)
                                && isNotEmpty(lastName)
                                && isNotEmpty(phone);
                    }
                });
    }

    @NonNull
    private rx.Observable<Boolean> validateAllFields() {
        // Combines the eight fields in this order; the seventh value, countryCode, arrives under
        // the parameter name zipCode.
        return rx.Observable.combineLatest(firstName,
                lastName,
                street,
                houseNumber,
                postalCode,
                city,
                countryCode,
                mobilePhone,
                new Func8<String, String, String, String, String, String, String, String, Boolean>() {
                    @Override
                    public Boolean call(String firstName,
                                     String lastName,
                                     String street,
                                     String houseNumber,
                                     String postalCode,
                                     String city,
                                     String zipCode,
                                     String phone) {
                        return isNotEmpty(firstName)
                                && isNotEmpty(lastName)
                                && isNotEmpty(street)
                                && isNotEmpty(houseNumber)
                                && isNotEmpty(postalCode)
                                && isNotEmpty(city)
                                && isNotEmpty(zipCode)
                                && isNotEmpty(phone);
                    }
                });
    }

    private Boolean isNotEmpty(String s) {
        // A null string throws NullPointerException here, inside the combiner, so field subjects
        // must only receive non-null values.
        return !s.isEmpty();
    }

    private void submitProfile() {
        // Loading is signalled before the request starts, so the view shows progress even if the
        // request fails synchronously.
        loadingStateSubject.onNext(LoadingState.INIT_LOADING);
        // No scheduler is applied here, so callbacks run wherever the gateway observable emits;
        // the subscription is not added to subscriptions.
        buildUpdateObservable().subscribe(new Subscriber<Void>() {

            @Override
            public void onCompleted() {
                analyticsTracker.track(AnalyticsEvent.VEHICLE_MAPPING_COMPLETE_PROFILE_UPDATE_PROFILE_SUCCESS);
                refreshTokenAndMap();
            }

            @Override
            public void onError(Throwable e) {
                // The failure reason is e.getMessage(), which may be null for exceptions created
                // without a message.
                analyticsTracker.trackWithParam(
                        AnalyticsEvent.VEHICLE_MAPPING_COMPLETE_PROFILE_UPDATE_PROFILE_FAILURE,
                        new Pair<>(ParameterKey.FAILURE_REASON, e.getMessage())
                );
                // An address problem completes loading without an error message, leaving the
                // suggested-address flow to the view; any other failure becomes a mapped message.
                if (e instanceof AddressException) {
                    loadingStateSubject.onNext(LoadingState.LOADING_COMPLETED);
                    suggestionErrorSubject.onNext((AddressException) e);
                } else {
                    errorMessage = errorMapper.resolve(e);
                    loadingStateSubject.onNext(LoadingState.LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE);
                }
            }

            @Override
            public void onNext(Void aVoid) {
                //nothing to do, wait for onCompleted
            }
        });
    }

    private void refreshTokenAndMap() {
        // The refresh is subscribed on the I/O scheduler and observed on the computation
        // scheduler, so handleRefreshResult, mapVehicle and the loading-state emissions that
        // follow start on a computation thread.
        tokenRefreshService.refreshObservable()
                .subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.computationScheduler())
                .subscribe(new rx.functions.Action1<TokenRefreshResult>() {
                    @Override
                    public void call(@NonNull TokenRefreshResult tokenRefreshResult) {
                        handleRefreshResult(tokenRefreshResult);
                    }

                    void handleRefreshResult(TokenRefreshResult tokenRefreshResult) {
                        // Only SUCCESS proceeds to mapping; every other result is turned into an
                        // IoException so that errorMapper yields a message.
                        switch (tokenRefreshResult) {
                            case SUCCESS:
                                mapVehicle();
                                break;
                            default:
                                errorMessage = errorMapper.resolve(new IoException("token refresh failure after updating CD profile"));
                                loadingStateSubject.onNext(LoadingState.LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE);
                                break;
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        logRefreshFailure(throwable);
                    }

                    void logRefreshFailure(Throwable throwable) {
                        // An error signalled by the refresh stream itself is logged and handled
                        // like a non-success result, but errorMapper resolves the original
                        // throwable.
                        log.warn("Token refresh failure", throwable);
                        errorMessage = errorMapper.resolve(throwable);
                        loadingStateSubject.onNext(LoadingState.LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE);
                    }
                });
    }

    private rx.Observable<Void> buildUpdateObservable() {
        // With the flag true, registerVehicle gets the salutation, the names, the literal "US",
        // house number, postal code, country code, city and phone; with it false,
        // updateContactDetails gets the salutation and names plus the country and language held in
        // the store.
        return (isSubmitEnabled()
                ? vehicleMappingService.registerVehicle(
                resolveSalutation(),
                firstName.getValue(),
                lastName.getValue(),
                "US",
                houseNumber.getValue(),
                postalCode.getValue(),
                countryCode.getValue(),
                city.getValue(),
                mobilePhone.getValue())
                : vehicleMappingService.updateContactDetails(
                resolveSalutation(),
                firstName.getValue(),
                lastName.getValue(),
                vehicleMappingStore.getCountry(),
                vehicleMappingStore.getLanguage()));
    }

    private void mapVehicle() {
        // The mapping request is built only from store values written elsewhere, not from the form
        // subjects.
        vehicleMappingService.updateUserProfile(
                vehicleMappingStore.getLongVin(),
                vehicleMappingStore.getPolicyId(),
                vehicleMappingStore.getUserRole(),
                vehicleMappingStore.getCountry(),
                vehicleMappingStore.getLanguage()
        ).subscribe(new Subscriber<Void>() {
            @Override
            public void onCompleted() {
                analyticsTracker.track(AnalyticsEvent.VEHICLE_MAPPING_COMPLETE_PROFILE_MAP_VEHICLE_SUCCESS);
                // Loading completes before the success event, so the view leaves its progress
                // state before it reacts to mapSuccessSubject.
                loadingStateSubject.onNext(LoadingState.LOADING_COMPLETED);
                mapSuccessSubject.onNext(null);
            }

            @Override
            public void onError(Throwable e) {
                analyticsTracker.track(AnalyticsEvent.VEHICLE_MAPPING_COMPLETE_PROFILE_MAP_VEHICLE_FAILURE);
                errorMessage = errorMapper.resolve(e);
                loadingStateSubject.onNext(LoadingState.LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE);
            }

            @Override
            public void onNext(Void aVoid) {
                //nothing to do, wait for onCompleted
            }
        });
    }

    // Maps the selected title to the salutation code expected by the backend
    private String resolveSalutation() {
        // For example, if the street subject holds exactly mrTitle the result is "MR", if it holds
        // msTitle the result is "MS", and any other text, including "", yields "".
        String street = this.street.getValue();
        return (street.equals(mrTitle)
                ? "MR"
                : (street.equals(msTitle)
                ? "MS"
                : ""
        ));
    }
}
