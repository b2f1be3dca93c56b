/*
 * Determines which secret-knowledge question a user must answer for one vehicle, bound to the vin
 * given at construction. getRemoteServiceStatusObservable fetches the account status using a
 * bearer token and maps its activation state. The result is either an error (not activated,
 * locked, or no question ids) or the first question id. A SecretKnowledgeQuestion is then built
 * from that id, with its text taken from the list cached in the questions field. On a cache miss
 * the list is downloaded, stored and searched.
 */
package de.torvatec.connected.lib.remote_services.services;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.torvatec.connected.lib.apis.gateway.IGatewayApi;
import de.torvatec.connected.lib.apis.gcdm.response.GcdmException;
import de.torvatec.connected.lib.apis.gcdm.response.SecretKnowledgeStatus;
import de.torvatec.connected.lib.apis.gcdm.models.activation.ActivationFailure;
import de.torvatec.connected.lib.apis.gcdm.models.activation.ActivationQuestion;
import de.torvatec.connected.lib.apis.gcdm.models.activation.ActivationState;
import de.torvatec.connected.lib.apis.gcdm.models.activation.LocalizedQuestion;
import de.torvatec.connected.lib.common.util.VehicleActivationUtils;
import de.torvatec.connected.lib.error.storage.StorageException;
import de.torvatec.connected.lib.remote_services.model.SecretKnowledgeFactory;
import de.torvatec.connected.lib.remote_services.model.SecretKnowledgeQuestion;
import de.torvatec.connected.lib.usersession.UserSession;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.functions.Func1;

/**
 * Handles downloading the secret knowledge status and questions from the server.
 */

public class SecretKnowledgeHandler implements RemoteServiceStatusSource {

    private static final Logger LOGGER = LoggerFactory.getLogger("app");

    private IGatewayApi gatewayApi;
    /**
     * Null until the first successful download. It is replaced on each download and lives as long
     * as the handler, so later lookups can skip the network.
     */
    private List<LocalizedQuestion> questions = null;
    private String vin;
    private UserSession accountProvider;
    private SecretKnowledgeFactory resultFactory;

    public SecretKnowledgeHandler(String vin, IGatewayApi gatewayApi,
                                  UserSession provider, SecretKnowledgeFactory resultFactory) {
        this.vin = vin;
        this.gatewayApi = gatewayApi;
        this.accountProvider = provider;
        this.resultFactory = resultFactory;
    }

    /**
     * getAccessToken may throw StorageException. getUserAccount catches it and turns it into an
     * error stream instead of letting it escape.
     */
    private String authorizationHeader() throws StorageException {
        return "Bearer " + accountProvider.getAccessToken();
    }

    @Override
    public Observable<SecretKnowledgeQuestion> getRemoteServiceStatusObservable() {
        return getUserAccount().flatMap(new Func1<SecretKnowledgeStatus, Observable<SecretKnowledgeQuestion>>() {
            @Override
            public Observable<SecretKnowledgeQuestion> call(SecretKnowledgeStatus status) {
                return mapSecretKnowledgeStatus(status);
            }

            private Observable<SecretKnowledgeQuestion> mapSecretKnowledgeStatus(SecretKnowledgeStatus status) {
                Observable<SecretKnowledgeQuestion> result;
                // Example: a status whose list holds question ids 7 and 9 logs a warning and
                // continues with 7 only. A null or empty list in a state that is neither
                // NOT_ACTIVATED nor LOCKED is reported as NOT_ACTIVATED.
                ActivationState activationState = VehicleActivationUtils.getActivationState(status);

                if (activationState == ActivationState.NOT_ACTIVATED) {
                    LOGGER.debug("Secret knowledge is not activated for user with ID: " + accountProvider.getUsid());
                    result = Observable.error(resultFactory.createState(ActivationState.NOT_ACTIVATED, null));
                } else if (activationState == ActivationState.LOCKED) {
                    LOGGER.debug("Secret knowledge is locked out at "
                            + status.getSecretKnowledgeLockedOut() + " for user with ID: " + accountProvider.getUsid());
                    // The lockout value from the status is passed to createState so the error can
                    // carry it. Both NOT_ACTIVATED cases pass null instead.
                    result = Observable.error(resultFactory.createState(ActivationState.LOCKED, status.getSecretKnowledgeLockedOut()));
                } else {
                    List<ActivationQuestion> questions = status.getSecretKnowledges();

                    if (questions != null && !questions.isEmpty()) {
                        if (questions.size() > 1) {
                            LOGGER.warn("There are more than one secret knowledge ids for user with ID: " + accountProvider.getUsid());
                        }

                        int questionId = (questions.get(0)).getQuestionId();

                        LOGGER.debug("Taking first question id of list, which is: " + questionId);

                        result = getQuestionResult(questionId);
                    } else {
                        LOGGER.warn("There are no secret knowledge ids for user (ID: " + accountProvider.getUsid() + " ) although secret knowledge is activated.");
                        result = Observable.error(resultFactory.createState(ActivationState.NOT_ACTIVATED, null));
                    }
                }

                return result;
            }
        });
    }

    @NonNull
    private Observable<SecretKnowledgeQuestion> fetchQuestions(final int questionId) {
        return getSecretKnowledgeQuestions()
                .map(new Func1<List<LocalizedQuestion>, SecretKnowledgeQuestion>() {
                    @Override
                    public SecretKnowledgeQuestion call(List<LocalizedQuestion> result) {
                        return onQuestionsFetched(result);
                    }

                    private SecretKnowledgeQuestion onQuestionsFetched(List<LocalizedQuestion> result) {
                        questions = result;
                        return resultFactory.createQuestion(questionId, findSecretKnowledgeId(questionId));
                    }
                });
    }

    private Observable<SecretKnowledgeStatus> getUserAccount() {
        Observable<SecretKnowledgeStatus> result;

        // The token is read synchronously while the observable is built. A storage failure
        // therefore happens here and is delivered as a GcdmException error rather than thrown to
        // the caller.
        try {
            result = gatewayApi.getUserAccount(vin, authorizationHeader()).onErrorResumeNext(new Func1<Throwable, Observable<? extends SecretKnowledgeStatus>>() {
                @Override
                public Observable<? extends SecretKnowledgeStatus> call(Throwable throwable) {
                    return mapUserAccountError(throwable);
                }

                private Observable<? extends SecretKnowledgeStatus> mapUserAccountError(Throwable throwable) {
                    // Every failure of the account request reaches subscribers as a GcdmException
                    // wrapping the cause.
                    return Observable.error(new GcdmException(throwable));
                }
            });
        } catch (final StorageException e) {
            result = Observable.error(new GcdmException(e));
        }

        return result;
    }

    private Observable<List<LocalizedQuestion>> getSecretKnowledgeQuestions() {
        Observable<List<LocalizedQuestion>> questions = gatewayApi.getSecretKnowledgeQuestions(vin, vin);
        Observable<List<LocalizedQuestion>> result = questions.onErrorResumeNext(new Func1<Throwable, Observable<? extends List<LocalizedQuestion>>>() {
            @Override
            public Observable<? extends List<LocalizedQuestion>> call(Throwable throwable) {
                return mapQuestionsError(throwable);
            }

            private Observable<? extends List<LocalizedQuestion>> mapQuestionsError(Throwable throwable) {
                // Question download failures are wrapped in ActivationFailure, which keeps them
                // apart from account failures wrapped in GcdmException.
                return Observable.error(new ActivationFailure(throwable));
            }
        });

        return result;
    }

    @Nullable
    private Observable<SecretKnowledgeQuestion> getQuestionResult(int id) {
        Observable<SecretKnowledgeQuestion> result;
        // A cache hit emits at once without a network call. A miss, including any call while
        // questions is still null, triggers fetchQuestions.
        String secretKnowledge = findSecretKnowledgeId(id);

        if (secretKnowledge != null) {
            result = Observable.just(resultFactory.createQuestion(id, secretKnowledge));
        } else {
            result = fetchQuestions(id);
        }

        return result;
    }

    @Nullable
    private String findSecretKnowledgeId(final int id) {
        // Linear search in which the first entry with a matching id wins, and its text is read
        // with the vin passed to getText. Null means either nothing is cached yet or no entry has
        // the id.
        if (questions != null) {
            for (LocalizedQuestion question : questions) {
                if (question.getId() == id) {
                    return question.getText(vin);
                }
            }

            return null;
        }

        return null;
    }
}
