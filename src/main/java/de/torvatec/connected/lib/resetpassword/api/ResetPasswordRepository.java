package de.torvatec.connected.lib.resetpassword.api;

import de.torvatec.connected.lib.apis.gcdm.IGcdmApi;
import de.torvatec.connected.lib.apis.gcdm.response.ResponseMapper;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.error.gcdm.GcdmBaseException;

import okhttp3.RequestBody;

import java.util.List;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Func1;

/**
 * A repository which calls gcdm for password reset functionality and notifies the subscribers.
 */
public class ResetPasswordRepository implements ResetPasswordApi {
    /**
     * Every call reuses the account token and phone number or email fixed at construction; only
     * per-call arguments vary.
     */
    private IGcdmApi gcdmApi;
    private SchedulerProvider schedulers;
    private String accountToken;
    private String phoneNumberOrEmail;
    private ResponseMapper smsResponseHandler;
    private RequestBodyFactory requestBodyFactory;

    /**
     * Constructor initializing {@link IGcdmApi}, {@link SchedulerProvider}, phone number/email
     * and account token which are needed to access GCDM.
     *
     * @param gcdmApi             Service to access GCDM.
     * @param schedulers          Scheduler provider.
     * @param phoneNumberOrEmail  Phone number or email.
     * @param accountToken        Account token.
     * @param smsResponseHandler  Handles sms response and provides the api with correct responses.
     * @param requestBodyFactory  Provides request bodies in a correct format.
     */
    public ResetPasswordRepository(IGcdmApi gcdmApi, SchedulerProvider schedulers,
                                   String phoneNumberOrEmail, ResponseMapper smsResponseHandler,
                                   RequestBodyFactory requestBodyFactory, String accountToken) {
        this.gcdmApi = gcdmApi;
        this.schedulers = schedulers;
        this.phoneNumberOrEmail = phoneNumberOrEmail;
        this.smsResponseHandler = smsResponseHandler;
        this.requestBodyFactory = requestBodyFactory;
        this.accountToken = accountToken;

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Observable<Void> resetPassword(String email) {
        // The email argument is sent together with the stored phone number or email, not in place
        // of it.
        return gcdmApi.resetPassword(accountToken, phoneNumberOrEmail, email)
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.computationScheduler());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Observable<Void> validateAccount(String smsCode) {
        return gcdmApi.validateAccount(accountToken, phoneNumberOrEmail, smsCode)
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.computationScheduler())
                .flatMap(new Func1<List<String>, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(List<String> receivers) {
                        // An empty receiver list means no phone is registered for the account, so
                        // the stream fails with a GcdmBaseException.
                        if(receivers.size() == 0) {
                            return Observable.error(new GcdmBaseException("phone number not registered"));
                        }

                        // Any non-empty list emits a single null, because callers only need to
                        // know the check passed.
                        return Observable.just(null);
                    }
                });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Observable<Void> resetPasswordBySms(String smsCode, String email,
                                        String password) {
        // The password travels as the request body from the factory; the other values go as
        // separate arguments.
        RequestBody body = requestBodyFactory.createRequestBody(password);
        return gcdmApi.resetPasswordBySMS(smsCode, accountToken, phoneNumberOrEmail, email, body)
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.computationScheduler())
                .flatMap(new Func1<Response<Void>, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(Response<Void> response) {
                        // The response mapper decides which responses reach subscribers as success
                        // and which as errors.
                        return smsResponseHandler.mapResponse(response);
                    }
                });
    }
}
