/*
 * Implements AccountCreationService over IGcdmApi, sending the customer id and access token given
 * at construction with every request. The two account-creation calls take their payloads from
 * AccountPayloadSource and pass the Retrofit response through ResponseMapper. The phone check
 * turns the API's string list into success or an error, and the resend call returns the API stream
 * directly.
 */
package de.torvatec.connected.lib.account_creation.gateway;

import de.torvatec.connected.lib.apis.gcdm.IGcdmApi;
import de.torvatec.connected.lib.apis.gcdm.account.AccountPayload;
import de.torvatec.connected.lib.apis.gcdm.account.AccountPayloadSource;
import de.torvatec.connected.lib.apis.gcdm.registration.PhoneAccountPayload;
import de.torvatec.connected.lib.apis.gcdm.response.ResponseMapper;
import de.torvatec.connected.lib.error.gcdm.GcdmBaseException;

import java.util.List;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Func1;

public class AccountCreationRepository implements AccountCreationService {

    private ResponseMapper responseHandler;
    private IGcdmApi api;
    private AccountPayloadSource payloadSource;
    /**
     * These credentials are set only in the constructor, so a changed token needs a new
     * repository.
     */
    private String customerId;
    private String accessToken;

    public AccountCreationRepository(IGcdmApi api,
                                     ResponseMapper responseHandler,
                                     AccountPayloadSource payloadSource,
                                     String customerId,
                                     String accessToken) {
        this.api = api;
        this.responseHandler = responseHandler;
        this.payloadSource = payloadSource;
        this.customerId = customerId;
        this.accessToken = accessToken;
    }

    @Override
    public Observable<Void> createAccount(String title, String firstName, String surname, String email, String password) {
        // The payload is built as soon as createAccount is called, before anyone subscribes to the
        // returned stream.
        AccountPayload payload = payloadSource.createAccountPayload(title, firstName, surname, email, password);
        return api.createAccount(customerId, accessToken, payload)
                .flatMap(new Func1<Response<Void>, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(Response<Void> voidResponse) {
                        return handleResponse(voidResponse);
                    }

                    // Success or error for each Response is whatever ResponseMapper maps it to.
                    public Observable<Void> handleResponse(Response<Void> voidResponse) {
                        return responseHandler.mapResponse(voidResponse);
                    }
                });
    }


    @Override
    public Observable<Void> resendConfirmationEmail(String email) {
        // Returned as-is, without the response mapping used by the create calls.
        return api.resendConfirmationEmail(customerId, accessToken, email);
    }

    @Override
    public Observable<Void> validatePhoneNumber(String phoneNumber) {
        return api
                .validateAccount(
                        customerId,
                        accessToken,
                        phoneNumber)
                .flatMap(new Func1<List<String>, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(List<String> strings) {
                        return checkPhoneNumberRegistered(strings);
                    }

                    public Observable<Void> checkPhoneNumberRegistered(List<String> strings) {
                        // An empty list emits a single null and completes; a list with even one
                        // entry fails the stream with GcdmBaseException, which callers treat as
                        // the number being taken.
                        if (strings.size() == 0) {
                            return Observable.just((Void) null);
                        } else {
                            return Observable.error(new GcdmBaseException("phone number registered"));
                        }
                    }
                });
    }

    @Override
    public Observable<Void> createAccountByPhoneNumber(String title, String firstName, String surname, String phoneNumber, String password) {
        // Built eagerly, as in createAccount.
        PhoneAccountPayload payload = payloadSource.createPhoneAccountPayload(title, firstName, surname, phoneNumber, password);
        return api
                .createAccountByPhoneNumber(
                        customerId,
                        accessToken,
                        payload)
                .flatMap(new Func1<Response<Void>, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(Response<Void> voidResponse) {
                        return handleResponse(voidResponse);
                    }

                    public Observable<Void> handleResponse(Response<Void> voidResponse) {
                        return responseHandler.mapResponse(voidResponse);
                    }
                });
    }
}
