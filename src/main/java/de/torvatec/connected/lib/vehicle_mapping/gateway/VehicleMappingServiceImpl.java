/*
 * Wraps the gateway HTTP API in RxJava streams for checking, mapping, linking and confirming
 * vehicles and for updating the customer profile. Each public method builds a request body with
 * the request factory where needed and calls the gateway on the IO scheduler. It parses the
 * outcome on the computation scheduler and turns server status strings into typed exceptions, or
 * into a single item on success. Error bodies of failed Retrofit responses are decoded with Gson
 * into the method's own response model before the status is inspected. A successful profile update
 * also writes the country into the user session.
 */
package de.torvatec.connected.lib.vehicle_mapping.gateway;

import android.support.annotation.NonNull;

import com.google.gson.Gson;

import de.torvatec.connected.lib.apis.gateway.IGatewayApi;
import de.torvatec.connected.lib.apis.gateway.models.customer.bodies.CustomerBody;
import de.torvatec.connected.lib.apis.gateway.models.customer.bodies.MapVehicleBody;
import de.torvatec.connected.lib.apis.gateway.models.customer.bodies.TokenVinBody;
import de.torvatec.connected.lib.apis.gateway.models.customer.requests.RequestFactory;
import de.torvatec.connected.lib.apis.gateway.models.customer.responses.AddressSuggestionsResponse;
import de.torvatec.connected.lib.apis.gateway.models.customer.responses.AddressSuggestion;
import de.torvatec.connected.lib.apis.gateway.models.customer.responses.AddressValidationResponse;
import de.torvatec.connected.lib.apis.gateway.models.customer.responses.AttributeValidation;
import de.torvatec.connected.lib.apis.gateway.models.customer.responses.ErrorResponse;
import de.torvatec.connected.lib.apis.gateway.models.customer.responses.MappingResponse;
import de.torvatec.connected.lib.apis.gateway.models.customer.responses.MappingResult;
import de.torvatec.connected.lib.errors.mapping.TokenExpiredException;
import de.torvatec.connected.lib.errors2.ConflictException;
import de.torvatec.connected.lib.errors2.InvalidInputException;
import de.torvatec.connected.lib.errors2.ResponseParseException;
import de.torvatec.connected.lib.errors2.ServerErrorException;
import de.torvatec.connected.lib.errors2.UnauthorizedException;
import de.torvatec.connected.lib.errors2.QuotaExceededException;
import de.torvatec.connected.lib.errors2.UnavailableException;
import de.torvatec.connected.lib.errors2.ProtocolException;
import de.torvatec.connected.lib.errors2.AddressException;
import de.torvatec.connected.lib.errors.mapping.ConfirmationFailedException;
import de.torvatec.connected.lib.errors2.SessionExpiredException;
import de.torvatec.connected.lib.errors2.MaintenanceException;
import de.torvatec.connected.lib.errors2.VersionMismatchException;
import de.torvatec.connected.lib.errors2.UnsupportedRequestException;
import de.torvatec.connected.lib.errors2.ChecksumException;
import de.torvatec.connected.lib.errors2.DeviceNotPairedException;
import de.torvatec.connected.lib.errors2.StorageException;
import de.torvatec.connected.lib.errors2.ValidationException;
import de.torvatec.connected.lib.errors2.RequestTimeoutException;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.usersession.UserSession;
import de.torvatec.connected.lib.vehicle_mapping.support.UserRole;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * Gateway-backed implementation in which every call returns a cold Observable, so nothing is sent
 * until a caller subscribes and each subscription sends the request again.
 */
public class VehicleMappingServiceImpl implements VehicleGatewayApi {

    /**
     * Retrofit-style gateway interface; its calls mostly emit a Response wrapper, so HTTP failures
     * reach the flatMap parsers as error bodies instead of stream errors.
     */
    private IGatewayApi gatewayApi;
    /**
     * Builds the JSON request bodies from the plain method arguments.
     */
    private RequestFactory requestFactory;
    /**
     * Session written to only after a successful profile update, so it keeps the previous country
     * if the update fails.
     */
    private UserSession userSession;
    /**
     * Supplies the IO scheduler for the network call and the computation scheduler for response
     * parsing.
     */
    private SchedulerProvider schedulers;

    /**
     * Dependencies are injected and stored as given; none are created here.
     */
    public VehicleMappingServiceImpl(IGatewayApi gatewayApi, RequestFactory requestFactory, UserSession userSession, SchedulerProvider schedulers) {
        this.gatewayApi = gatewayApi;
        this.requestFactory = requestFactory;
        this.userSession = userSession;
        this.schedulers = schedulers;
    }

    /**
     * Checks whether a VIN can be mapped and emits the MappingResult from a successful response,
     * or an error typed from the status in the error body.
     */
    @Override
    public Observable<MappingResult> fetchVehicle(String vin) {
        // Only stream errors, such as a failed connection, trigger the retry; an HTTP error status
        // arrives as a normal Response and is handled by the parser without retrying.
        return gatewayApi.checkMappableVehicle(vin)
                // retries the request at most twice
                .retry(new Func2<Integer, Throwable, Boolean>() {
                    @Override
                    public Boolean call(Integer integer, Throwable throwable) {
                        // The attempt count starts at 1, so the first and second failures
                        // resubscribe and the third failure (count 3) is passed on, giving at most
                        // three requests in total.
                        return integer <= 2;
                    }
                })
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.computationScheduler())
                .flatMap(new Func1<Response<MappingResult>, Observable<MappingResult>>() {
                    @Override
                    public Observable<MappingResult> call(Response<MappingResult> response) {
                        return parseMappableResponse(response);
                    }

                    // A non-null error body marks a failed HTTP response; otherwise the parsed
                    // success body is emitted unchanged.
                    public Observable<MappingResult> parseMappableResponse(Response<MappingResult> response) {
                        Observable<MappingResult> error;
                        ResponseBody errorBody = response.errorBody();
                        if (errorBody != null) {
                            try {
                                // Reading the body as a string consumes it, so the error body can
                                // be decoded only once per response.
                                MappingResult mappingResult = parseErrorBody(errorBody, MappingResult.class);
                                String errorMessage = mappingResult.getError();
                                // Maps the status enum to an exception that carries the server's
                                // error message, for example INVALID_VIN becomes
                                // InvalidInputException.
                                switch (mappingResult.getStatus()) {
                                    case INVALID_VIN:
                                        error = Observable.error(new InvalidInputException(errorMessage));
                                        break;
                                    case SHORT_VIN_MISSING:
                                        error = Observable.error(new ConflictException(errorMessage));
                                        break;
                                    case PRECONDITION_FAILURE:
                                        error = Observable.error(new UnavailableException(errorMessage));
                                        break;
                                    case POLICY_FAILURE:
                                        error = Observable.error(new QuotaExceededException(errorMessage));
                                        break;
                                    // Any status not listed above, including ones added on the
                                    // server later, ends as UnsupportedRequestException.
                                    default:
                                        error = Observable.error(new UnsupportedRequestException(errorMessage));
                                }
                            } catch (IOException e) {
                                // A failure while reading the error body is passed on as the
                                // stream error itself, not wrapped in a typed exception.
                                error = Observable.error(e);
                            }
                        } else {
                            // Returned directly, so the shared return at the end is reached only
                            // on the error path.
                            return Observable.just(response.body());
                        }
                        return error;
                    }
                });
    }

    /**
     * Updates the full customer profile including the postal address and completes with one null
     * item when the server accepts the address.
     */
    @Override
    public Observable<Void> registerVehicle(
            String firstName,
            String lastName,
            String phoneNumber,
            String isoCountryCode,
            String gcdmLanguage,
            String streetWithHouseNumber,
            String postalCode,
            String city,
            String state) {

        // The address fields are folded into the body here; the plain contact update below uses a
        // body without them.
        CustomerBody customerBody = requestFactory.createCustomerBodyWithAddress(firstName, lastName, phoneNumber, isoCountryCode, gcdmLanguage, streetWithHouseNumber, postalCode, city, state);

        // No retry is applied to the profile update, so a connection failure reaches the caller at
        // once.
        return gatewayApi.updateProfile(customerBody)
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.computationScheduler())
                .flatMap(new Func1<Response<AddressValidationResponse>, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(Response<AddressValidationResponse> response) {
                        return parseUpdateProfileResponse(response);
                    }

                    public Observable<Void> parseUpdateProfileResponse(Response<AddressValidationResponse> response) {
                        Observable<Void> error;
                        ResponseBody errorBody = response.errorBody();
                        if (errorBody != null) {
                            // HTTP-level failures share one mapper with updateContactDetails, so
                            // both methods give the same exceptions for the same error statuses.
                            error = handleUpdateProfileError(errorBody);
                        } else {
                            AddressValidationResponse addressResponse = response.body();
                            // A successful HTTP response can still reject the address; the status
                            // string in the body decides the result.
                            switch (addressResponse.getStatus()) {
                                case "OK":
                                    // The country is stored in the session only on an accepted
                                    // update, and before the success item is emitted, so
                                    // subscribers see the new value.
                                    userSession.setConnectedDriveCountry(isoCountryCode);
                                    // Emits one null item as the success signal for a Void stream,
                                    // followed by completion.
                                    error = Observable.just(null);
                                    break;
                                // The server flags the address as improper and may return
                                // corrections, which reach the caller inside AddressException.
                                case "PROFILE_ADDRESS_IMPROPER":
                                    AddressSuggestionsResponse addressSuggestionResponse = addressResponse.getAddressSuggestions();
                                    if (addressSuggestionResponse == null) {
                                        error = Observable.error(new ResponseParseException("no address suggestion could be provided"));
                                    } else {
                                        List<AddressSuggestion> addressSuggestions = addressSuggestionResponse.getAddressSuggestions();
                                        // Suggestions count as usable only when the list is
                                        // non-empty and its first entry names a field; an empty
                                        // list, or a blank first field name, is reported as a
                                        // parse error instead.
                                        if (addressSuggestions != null && !addressSuggestions.isEmpty() && !addressSuggestions.get(0).getFieldName().isEmpty()) {
                                            error = Observable.error(new AddressException(addressResponse));
                                        } else {
                                            error = Observable.error(new ResponseParseException("no address suggestion could be provided"));
                                        }
                                    }
                                    break;
                                // Any other success-body status is treated as an unknown error.
                                default:
                                    error = Observable.error(new VersionMismatchException("unknown error"));
                                    break;
                            }
                        }

                        return error;
                    }
                });
    }


    /**
     * Updates name, phone, country and language without an address; the success path matches
     * registerVehicle but has no address-suggestion case.
     */
    @Override
    public Observable<Void> updateContactDetails(
            String firstName,
            String lastName,
            String phoneNumber,
            String isoCountryCode,
            String gcdmLanguage) {

        CustomerBody customerBody = requestFactory.createCustomerBody(firstName, lastName, phoneNumber, isoCountryCode, gcdmLanguage);

        return gatewayApi.updateProfile(customerBody)
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.computationScheduler())
                .flatMap(new Func1<Response<AddressValidationResponse>, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(Response<AddressValidationResponse> response) {
                        return parseUpdateProfileResponse(response);
                    }

                    public Observable<Void> parseUpdateProfileResponse(Response<AddressValidationResponse> response) {
                        Observable<Void> error;
                        ResponseBody errorBody = response.errorBody();
                        if (errorBody != null) {
                            error = handleUpdateProfileError(errorBody);
                        } else {
                            AddressValidationResponse addressResponse = response.body();
                            // Only "OK" counts as success here, so an address status returned on
                            // this path becomes the generic unknown error.
                            switch (addressResponse.getStatus()) {
                                case "OK":
                                    userSession.setConnectedDriveCountry(isoCountryCode);
                                    error = Observable.just(null);
                                    break;
                                default:
                                    error = Observable.error(new VersionMismatchException("unknown error"));
                                    break;
                            }
                        }

                        return error;
                    }
                });
    }

    /**
     * Maps a vehicle to the user's account with the given role and policy and completes with one
     * null item when the server reports no missing mandatory data.
     */
    @Override
    public Observable<Void> updateUserProfile(
            String vin,
            String policyId,
            UserRole userRole,
            String mappingStatus,
            String userDcpLastVisitedDate) {

        MapVehicleBody mapVehicleBody = requestFactory.createMapVehicleBody(vin, policyId, userRole, mappingStatus, userDcpLastVisitedDate);

        // Retried at most twice on stream errors, like fetchVehicle, so a dropped connection can
        // send the mapping request up to three times.
        return gatewayApi.mapVehicle(mapVehicleBody)
                .retry(new Func2<Integer, Throwable, Boolean>() {
                    @Override
                    public Boolean call(Integer integer, Throwable throwable) {
                        return integer <= 2;
                    }
                })
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.computationScheduler())
                .flatMap(new Func1<Response<MappingResponse>, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(Response<MappingResponse> response) {
                        return parseMapVehicleResponse(response);
                    }

                    public Observable<Void> parseMapVehicleResponse(Response<MappingResponse> response) {
                        Observable<Void> error;
                        ResponseBody errorBody = response.errorBody();
                        if (errorBody != null) {
                            try {
                                MappingResponse mappingResponse = parseErrorBody(errorBody, MappingResponse.class);
                                // The mapping status string in the error body selects the
                                // exception; the VIN is put into the message so the caller can
                                // tell which vehicle failed.
                                switch (mappingResponse.getMappingStatus()) {
                                    case "ANOTHER_RELATIONSHIP_ORDER_IN_PROGRESS":
                                        error = Observable.error(new StorageException("vehicle " + vin + " is in the process of being mapped"));
                                        break;
                                    case "EXISTS":
                                        error = Observable.error(new DeviceNotPairedException("vehicle " + vin + " is already mapped to the account"));
                                        break;
                                    case "MAPPING_DISABLED":
                                        error = Observable.error(new ServerErrorException("mapping disabled for vehicle " + vin));
                                        break;
                                    case "NOT_ALLOWED_TO_CREATE_SECONDARY":
                                        error = Observable.error(new ProtocolException("secondary driver not allowed for vehicle " + vin));
                                        break;
                                    // Unlisted statuses fall back to SessionExpiredException
                                    // carrying the server's own message.
                                    default:
                                        error = Observable.error(new SessionExpiredException(mappingResponse.getMessage()));
                                }
                            } catch (IOException e) {
                                error = Observable.error(e);
                            }
                        } else {
                            // Even a successful HTTP response is turned into an error when the
                            // account validation says a mandatory attribute is missing.
                            if (hasMissingMandatoryFields(response.body())) {
                                error = Observable.error(new UnauthorizedException("Missing Mandatory Fields."));
                            } else {
                                error = Observable.just(null);
                            }
                        }

                        return error;
                    }
                });
    }

    /**
     * Links an external account by token and id, with the same retry of up to three requests; the
     * gateway's emission is passed through without parsing any status.
     */
    @Override
    public Observable<Void> addVehicle(
            String cosmosToken,
            String cosmosId) {
        return gatewayApi.linkAccounts(requestFactory.createLinkAccountsBody(cosmosToken, cosmosId))
                .retry(new Func2<Integer, Throwable, Boolean>() {
                    @Override
                    public Boolean call(Integer integer, Throwable throwable) {
                        return integer <= 2;
                    }
                })
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.computationScheduler());
    }

    /**
     * Confirms a vehicle mapping with the code sent to the user and completes with one null item
     * on a successful response.
     */
    @Override
    public Observable<Void> updateVehicle(final String code, String vin) {
        TokenVinBody body = requestFactory.createTokenVinBody(code, vin);
        return gatewayApi.confirmVehicle(body)
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.computationScheduler())
                .flatMap(new Func1<Response<ErrorResponse>, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(Response<ErrorResponse> response) {
                        return parseConfirmVehicleResponse(response);
                    }

                    public Observable<Void> parseConfirmVehicleResponse(Response<ErrorResponse> response) {
                        Observable<Void> error;
                        ResponseBody errorBody = response.errorBody();
                        if (errorBody != null) {
                            try {
                                ErrorResponse errorResponse = parseErrorBody(errorBody, ErrorResponse.class);
                                // Both expired-token statuses share one case, so the caller sees
                                // the same TokenExpiredException for either.
                                switch (errorResponse.getStatus()) {
                                    case "SECURITY_TOKEN_EXPIRED":
                                    case "SECURITY_TOKEN_INCORRECT_KNOWN_TOKEN_EXPIRED":
                                        error = Observable.error(new TokenExpiredException("security token expired: " + code));
                                        break;
                                    case "SECURITYTOKEN_NOT_MATCHING":
                                        // The rejected code is put into the exception message;
                                        // expiry and retry-limit statuses get their own exception
                                        // types above and below.
                                        error = Observable.error(new ValidationException("invalid code: " + code));
                                        break;
                                    case "MAX_RETRY_COUNT_EXCEEDED":
                                        error = Observable.error(new RequestTimeoutException("max retry count exceeded"));
                                        break;
                                    // Any other status becomes ConfirmationFailedException with
                                    // the server's error text.
                                    default:
                                        error = Observable.error(new ConfirmationFailedException(errorResponse.getError()));
                                }
                            } catch (IOException e) {
                                error = Observable.error(e);
                            }
                        } else {
                            error = Observable.just(null);
                        }

                        return error;
                    }
                });
    }

    /**
     * Asks the gateway to send the vehicle confirmation code again and succeeds only when the
     * returned mapping status is "OK".
     */
    @Override
    public Observable<Void> removeVehicle(String vin) {
        // No code exists yet for a resend, so the body is built with a null token and only the
        // VIN.
        TokenVinBody body = requestFactory.createTokenVinBody(null, vin);
        return gatewayApi.resendVehicleConfirmationCode(body)
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.computationScheduler())
                .flatMap(new Func1<MappingResponse, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(MappingResponse mappingResponse) {
                        return parseResendResponse(mappingResponse);
                    }

                    public Observable<Void> parseResendResponse(MappingResponse mappingResponse) {
                        Observable<Void> error;
                        // Any status other than "OK" becomes a MaintenanceException with a fixed
                        // message.
                        if (mappingResponse.getMappingStatus().equals("OK")) {
                            error = Observable.just(null);
                        } else {
                            error = Observable.error(new MaintenanceException("unknown error"));
                        }

                        return error;
                    }
                });
    }

    /**
     * Decodes a failed profile-update body and maps its status to an exception; unlisted statuses
     * and read failures are both turned into error streams.
     */
    @NonNull
    private Observable<Void> handleUpdateProfileError(ResponseBody errorBody) {
        Observable<Void> error;
        try {
            AddressValidationResponse addressErrorResponse = parseErrorBody(errorBody, AddressValidationResponse.class);
            switch (addressErrorResponse.getStatus()) {
                // A profile missing required fields is reported as UnauthorizedException, the same
                // type updateUserProfile uses for missing mandatory fields.
                case "UPDATEPROFILEMISSINGFIELDS":
                    error = Observable.error(new UnauthorizedException("missing fields"));
                    break;
                case "USER_ALREADY_EXISTS_WITH_ANOTHER_GCID":
                    error = Observable.error(new ChecksumException("update full profile: user already exists with another GCID"));
                    break;
                default:
                    error = Observable.error(new VersionMismatchException("unknown error"));
            }
        } catch (IOException e) {
            error = Observable.error(e);
        }
        return error;
    }

    /**
     * Returns true only when a validation object is present and flags a missing attribute; a null
     * validation counts as complete, so the mapping succeeds.
     */
    private boolean hasMissingMandatoryFields(MappingResponse response) {
        AttributeValidation validationResponse = response.getAccountValidationResponse();
        return validationResponse != null && validationResponse.isMandatoryAttributeMissing();
    }

    /**
     * Reads the whole error body into a string and decodes it into the given class, for example
     * MappingResponse.class for the mapping call; IOException from reading is left to the caller
     * to turn into a stream error.
     */
    private <T> T parseErrorBody(ResponseBody errorBody, Class<T> responseBodyClass) throws IOException {
        // A new Gson instance is built on each call, so no parser state is shared between
        // requests.
        return new Gson().fromJson(errorBody.string(), responseBodyClass);
    }
}
