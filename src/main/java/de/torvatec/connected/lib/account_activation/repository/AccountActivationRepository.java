/*
 * Implements the activation gateway over the GCDM API, adding the account identifier and key fixed
 * at construction to every call. Each request subscribes on the I/O scheduler and delivers results
 * on the computation scheduler, so callers receive them on computation threads rather than their
 * own.
 */
package de.torvatec.connected.lib.account_activation.repository;

import de.torvatec.connected.lib.apis.gcdm.IGcdmApi;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;

import rx.Observable;

public class AccountActivationRepository implements AccountActivationGateway {

    private IGcdmApi api;
    private SchedulerProvider schedulers;

    private String accountIdentifier;
    private String accountKey;

    public AccountActivationRepository(IGcdmApi api, SchedulerProvider schedulers,
                                       String accountIdentifier, String accountKey) {
        this.api = api;
        this.schedulers = schedulers;

        this.accountIdentifier = accountIdentifier;
        this.accountKey = accountKey;
    }

    @Override
    public Observable<Void> activateAccount(String phoneNumber, String smsToken) {

        // The API takes the token first and the phone number last, the reverse of this method's
        // parameter order.
        return api.activateAccount(smsToken, accountIdentifier, accountKey, phoneNumber)
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.computationScheduler());
    }

    @Override
    public Observable<Void> resendSms(String phoneNumber) {
        return api.resendSMS(accountIdentifier, accountKey, phoneNumber)
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.computationScheduler());
    }

}
