/*
 * Injects a SelectCarModelFragment by calling get() on a single UserSession provider and storing
 * the result in userSession. injectFragment is an alias for injectMembers.
 */
package de.torvatec.connected.lib.service_appointment.views;

import dagger.MembersInjector;
import de.torvatec.connected.lib.usersession.UserSession;
import javax.inject.Provider;

public final class SelectCarModelFragmentMembersInjector implements MembersInjector<SelectCarModelFragment> {
  /**
   * Supplies the UserSession that ends up in userSession.
   */
  private final Provider<UserSession> userSessionProvider;

  public SelectCarModelFragmentMembersInjector(Provider<UserSession> userSessionProvider) {  
    // Checked only when assertions are enabled; otherwise a null provider surfaces as a
    // NullPointerException at get().
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
  }

  public static MembersInjector<SelectCarModelFragment> create(Provider<UserSession> userSessionProvider) {  
      return new SelectCarModelFragmentMembersInjector(userSessionProvider);
  }

  @Override
  public void injectMembers(SelectCarModelFragment instance) {  
    // A null fragment is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userSession = userSessionProvider.get();
  }

  public void injectFragment(SelectCarModelFragment fragment) {  
    injectMembers(fragment);
  }
}
