/*
 * Keeps the remote record of the user's legal-terms acceptance in step with the local EULA store.
 * Construction subscribes to the login-status readiness signal. Once that fires, a user with no
 * stored acceptance date gets a full acceptance sent, and a user whose stored privacy or
 * ConnectedDrive version differs from the latest server version gets an updated acceptance. Both
 * paths go through the TermsAcceptanceApi on the IO scheduler and update the configuration manager
 * only on success. Failures are logged at debug level and otherwise dropped.
 */
package de.torvatec.connected.lib.eula.acceptance;

import de.torvatec.connected.lib.common.e.LoginStatus;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.time.DateTimeFormatter;
import de.torvatec.connected.lib.configuration_manager.ConfigurationManager;
import de.torvatec.connected.lib.eula.storage.EulaStore;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Checks the stored terms status once ready and
 * publishes the latest legal document acceptance.
 */

public class TermsAcceptanceManager implements EulaRepository {

    /**
     * Logs go to the logger named console, not to one named after this class.
     */
    private static final Logger logger = LoggerFactory.getLogger("console");

    private LoginStatus lifecycle;
    private ConfigurationManager appConfiguration;
    private DateTimeFormatter dateTimeFormatter;
    private TermsAcceptanceApi termsService;
    private SchedulerProvider schedulers;
    private EulaStore eulaStore;

    public TermsAcceptanceManager(LoginStatus lifecycleMonitor,
                                  ConfigurationManager configurationManager,
                                  DateTimeFormatter dateTimeFormatter,
                                  TermsAcceptanceApi termsService,
                                  SchedulerProvider schedulerProvider,
                                  EulaStore eulaStore) {
        this.lifecycle = lifecycleMonitor;
        this.appConfiguration = configurationManager;
        this.dateTimeFormatter = dateTimeFormatter;
        this.termsService = termsService;
        this.schedulers = schedulerProvider;
        this.eulaStore = eulaStore;
        // Runs from the constructor, so the readiness check is set up as soon as the object
        // exists; the returned subscription is not kept.
        checkTermsStatus();
    }

    @Override
    public void acceptTerms() {
        // The ISO timestamp is taken once, so the value sent in the request and the value stored
        // after success are the same string.
        final String date = dateTimeFormatter.formatIsoNow();

        // Each call sends a new request, so reaching this from both the readiness check and the
        // agree button sends two acceptances.
        termsService
                .acceptTermsVersion(date)
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.computationScheduler())
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void unused) {
                        // On success, reflect the remote acceptance locally.
                        appConfiguration.storeConfigurations();
                        appConfiguration.storeEulaStatus();
                        appConfiguration.setLanguage(date);
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable unused) {
                        // Nothing is stored locally and nothing retries, so the store still shows
                        // no acceptance until a later call succeeds.
                        logger.debug("Unable to store Terms and Conditions acceptance date remotely");
                    }
                });
    }

    private void checkTermsStatus(){
        lifecycle.whenReady().subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void unused) {
                // An empty accepted date means no acceptance was ever stored, so the full
                // acceptance is sent; versions are compared only when a date exists.
                if (eulaStore.getEulaDateAccepted().isEmpty()) {
                    acceptTerms();
                } else if (hasTermsChanged()) {
                    updateLatestAcceptance();
                }
            }
        });
    }

    private void updateLatestAcceptance(){
        final String date = dateTimeFormatter.formatIsoNow();
        termsService.acceptConnectedDriveVersion(date)
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.computationScheduler())
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void unused) {
                        // These are stored only after the server confirms the call; on failure the
                        // local configuration is left as it was.
                        appConfiguration.storeDriveTerms();
                        appConfiguration.storePolicyDetails();
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable unused) {
                        logger.debug("Unable to update Latest Terms and Conditions acceptance date");
                    }
                });
    }


    private boolean hasTermsChanged(){
        // Only the privacy and ConnectedDrive versions are compared, so a change in the
        // terms-of-use version alone returns false. Either difference returns true: for example,
        // accepted privacy 2 against server privacy 3 gives true even when the ConnectedDrive
        // versions match.
        return !eulaStore.getAcceptedPrivacyVersion().equals(
                eulaStore.getLatestServerPrivacyVersion()) ||
                !eulaStore.getAcceptedConnectedTermsVersion().equals(
                        eulaStore.getLatestServerConnectedTermsVersion());
    }
}
