/*
 * Sends SMS through the gateway API and reports each outcome on a shared PublishSubject.
 * sendMessage first normalizes the recipient to eleven digits. It then posts the message on the
 * I/O scheduler and maps the HTTP response code to an SmsResult on the computation scheduler.
 * Invalid numbers are reported at once on the caller's thread as INVALID_PHONE, and errors from
 * the call are logged and reported as FAILURE. resultStream must be called before sendMessage,
 * because it creates the subject that sendMessage writes to.
 */
package de.torvatec.connected.lib.sms;

import de.torvatec.connected.lib.apis.gateway.IPublicGatewayApi;
import de.torvatec.connected.lib.apis.gateway.models.messages.messaging.Message;
import de.torvatec.connected.lib.apis.gateway.models.messages.messaging.MessageFactory;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Response;

import rx.functions.Func1;
import rx.Observable;

public class TwilioSmsSender implements SmsSender {

    private static final Logger logger = LoggerFactory.getLogger("console");

    private IPublicGatewayApi gatewayApi;
    private rx.subjects.PublishSubject<SmsResult> resultSubject;
    private MessageFactory requestFactory;
    private final String senderNumber;
    private SchedulerProvider schedulers;
    /**
     * Exactly eleven digits with a leading 1.
     */
    private static final Pattern phonePattern = Pattern.compile("^1[0-9]{10}$");

    public TwilioSmsSender(IPublicGatewayApi gatewayApi,
                           MessageFactory requestFactory,
                           SchedulerProvider schedulers,
                           String senderNumber) {

        this.gatewayApi = gatewayApi;
        this.requestFactory = requestFactory;
        this.schedulers = schedulers;
        this.senderNumber = senderNumber;
    }

    @Override
    public Observable<SmsResult> resultStream() {
        // Each call creates a new subject, so earlier subscribers stop receiving results from
        // later sends.
        resultSubject = rx.subjects.PublishSubject.create();
        return resultSubject.asObservable();
    }

    @Override
    public void sendMessage(String recipient, String msg) {
        try {
            final String normalizedPhone = normalizePhone(recipient);
            // The subscription is not kept; each send delivers one result into resultSubject when
            // the call completes.
            postMessage(normalizedPhone, msg)
                    .subscribe(
                            new rx.functions.Action1() {
                                @Override
                                public void call(Object smsResult) {
                                    onResult((SmsResult) smsResult);
                                }

                                public void onResult(SmsResult smsResult) {
                                    resultSubject.onNext(smsResult);
                                }
                            },
                            new rx.functions.Action1() {
                                @Override
                                public void call(Object throwable) {
                                    onError((Throwable) throwable);
                                }

                                public void onError(Throwable throwable) {
                                    logger.warn("Error while posting message to Twilio", throwable);
                                    resultSubject.onNext(SmsResult.FAILURE);
                                }
                            }
                    );
        } catch (IllegalArgumentException ex) {
            resultSubject.onNext(SmsResult.INVALID_PHONE);
        }
    }

    /**
     * Keeps only digits and uses the last eleven. For example, "+1 (234) 567-8901" becomes
     * "12345678901" and passes, "0012345678901" is cut to "12345678901", and anything with fewer
     * than eleven digits is rejected.
     */
    private String normalizePhone(String phone) throws IllegalArgumentException {
        // Strip all non digit characters
        String result = phone.replaceAll("[^0-9]", "");

        if (result.length() < 11) {
            throw new IllegalArgumentException();
        }

        if (result.length() > 11) {
            result = result.substring(result.length() - 11);
        }

        if (!isValidPhone(result)) {
            throw new IllegalArgumentException();
        }

        return result;
    }

    private boolean isValidPhone(String phone) {
        Matcher matcher = phonePattern.matcher(phone);
        // find with ^ and $ anchors requires the whole string to match.
        return matcher.find();
    }

    private Observable<SmsResult> postMessage(String phone, String msgText) {

        Message messageRequest = requestFactory.createMessage(phone, msgText);
        // The sender number goes to the API call separately from the message body built by the
        // factory.
        return gatewayApi.sendMessage(senderNumber, messageRequest)
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.computationScheduler())
                .flatMap(new Func1() {
                    @Override
                    public Object call(Object o)

                    {
                        return toResult((Response<Void>) o);
                    }


                    public Observable<SmsResult> toResult(Response<Void> response) {
                        Observable<SmsResult> result;
                        // Only 201 counts as success; 403 and 452 get their own results, and every
                        // other code, including other 2xx codes, maps to FAILURE.
                        switch (response.code()) {
                            case 201:
                                result = Observable.just(SmsResult.SUCCESS);
                                break;
                            case 403:
                                result = Observable.just(SmsResult.RECIPIENT_UNSUBSCRIBED);
                                break;
                            case 452:
                                result = Observable.just(SmsResult.INVALID_PHONE);
                                break;
                            default:
                                result = Observable.just(SmsResult.FAILURE);
                                break;
                        }

                        return result;
                    }
                });
    }

}
