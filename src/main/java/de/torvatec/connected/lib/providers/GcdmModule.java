/*
 * Creates the objects behind the password-reset flow: a RequestBodyFactory, the ResetPasswordApi
 * repository that takes one, and two view models that use that API. The methods hold no state and
 * only call constructors, so each call yields a new object. The provider classes in this package
 * call these methods on every get().
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.apis.gcdm.IGcdmApi;
import de.torvatec.connected.lib.apis.gcdm.response.ResponseMapper;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.resetpassword.api.PlainTextRequestBodyFactory;
import de.torvatec.connected.lib.resetpassword.api.RequestBodyFactory;
import de.torvatec.connected.lib.resetpassword.api.ResetPasswordApi;
import de.torvatec.connected.lib.resetpassword.api.ResetPasswordRepository;
import de.torvatec.connected.lib.resetpassword.viewmodel.ResetPasswordViewModel;
import de.torvatec.connected.lib.resetpassword.viewmodel.ResetPasswordViewModelImpl;

public class GcdmModule {

  /**
   * Has no inputs; each call returns a new PlainTextRequestBodyFactory.
   */
  public RequestBodyFactory createGcdmRequestFactory() {
    return new PlainTextRequestBodyFactory();
  }

  /**
   * Only the GCDM_BRAND string is read from resources. It is looked up once, when the repository
   * is built, and passed as the repository's last argument, so an existing repository keeps the
   * brand it was given.
   */
  public ResetPasswordApi createGcdmRepository(IGcdmApi api, SchedulerProvider schedulerProvider, String applicationLanguage, ResponseMapper mapper, RequestBodyFactory factory, Resources resources) {
    return new ResetPasswordRepository(api, schedulerProvider, applicationLanguage, mapper, factory, resources.getString(R.string.GCDM_BRAND));
  }

  public ResetPasswordViewModel createGcdmViewModel(ResetPasswordApi resetPasswordApi, AnalyticsTracker analyticsTracker, Resources resources) {
    return new ResetPasswordViewModelImpl(resetPasswordApi, analyticsTracker, resources);
  }

  /**
   * Returns the view model from the reset_password_cn package, which has the same simple name
   * ResetPasswordViewModel as the one from createGcdmViewModel, so both types are written out in
   * full here. Its constructor also takes a CompositeSubscription and an AlertDialogConfigFactory,
   * which the other view model does not.
   */
  public de.torvatec.connected.lib.reset_password_cn.viewmodel.ResetPasswordViewModel createResetPasswordViewModel(ResetPasswordApi resetPasswordApi, AnalyticsTracker analyticsTracker, rx.subscriptions.CompositeSubscription compositeSubscription, AlertDialogConfigFactory alertDialogConfigFactory, Resources resources) {
    return new de.torvatec.connected.lib.reset_password_cn.viewmodel.ResetPasswordViewModelImpl(resetPasswordApi, analyticsTracker, compositeSubscription, alertDialogConfigFactory, resources);
  }
}
