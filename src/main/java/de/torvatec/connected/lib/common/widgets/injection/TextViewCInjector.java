package de.torvatec.connected.lib.common.widgets.injection;

import dagger.MembersInjector;
import javax.inject.Provider;

import de.torvatec.connected.lib.common.widgets.fonts.FontSource;

/**
 * Raw MembersInjector: injectMembers casts its argument, so any other type throws
 * ClassCastException.
 */
public final class TextViewCInjector implements MembersInjector {
  private final Provider<FontSource> provider;

  @Override
  public void injectMembers(Object instance) {
    injectFields((InjectableTextViewC) instance);
  }

  public TextViewCInjector(Provider<FontSource> provider) {
    // Only checked when assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<InjectableTextViewC> create(Provider<FontSource> provider) {
      return new TextViewCInjector(provider);
  }

  public void injectFields(InjectableTextViewC instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls the provider again on every injection.
    instance.dependency = provider.get();
  }
}
