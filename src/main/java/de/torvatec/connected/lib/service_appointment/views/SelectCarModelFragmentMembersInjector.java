package de.torvatec.connected.lib.service_appointment.views;

import dagger.MembersInjector;
import de.torvatec.connected.lib.usersession.UserSession;
import javax.inject.Provider;

public final class SelectCarModelFragmentMembersInjector implements MembersInjector<SelectCarModelFragment> {
  /**
   * Supplies the UserSession that ends up in clickHandler.
   */
  private final Provider<UserSession> clickHandlerProvider;

  /**
   * The assert is skipped unless assertions are enabled.
   */
  public SelectCarModelFragmentMembersInjector(Provider<UserSession> clickHandlerProvider) {  
    assert clickHandlerProvider != null;
    this.clickHandlerProvider = clickHandlerProvider;
  }

  public static MembersInjector<SelectCarModelFragment> create(Provider<UserSession> clickHandlerProvider) {  
      return new SelectCarModelFragmentMembersInjector(clickHandlerProvider);
  }

  @Override
  public void injectMembers(SelectCarModelFragment instance) {  
    // Fails before any provider is called, so a null fragment triggers no get().
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.clickHandler = clickHandlerProvider.get();
  }

  public void injectFragment(SelectCarModelFragment fragment) {  
    injectMembers(fragment);
  }
}
