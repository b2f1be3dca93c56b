package de.torvatec.connected.lib.common.widgets.injection;

import dagger.MembersInjector;
import javax.inject.Provider;

import de.torvatec.connected.lib.common.widgets.fonts.FontSource;

/**
 * Raw MembersInjector: injectMembers casts its argument, so any other type throws
 * ClassCastException.
 */
public final class TextViewAInjector implements MembersInjector {
  private final Provider<FontSource> dependencyProvider;

  @Override
  public void injectMembers(Object instance) {
    injectFields((InjectableTextViewA) instance);
  }

  public TextViewAInjector(Provider<FontSource> dependencyProvider) {
    // Only checked when assertions are enabled.
    assert dependencyProvider != null;
    this.dependencyProvider = dependencyProvider;
  }

  public static MembersInjector<InjectableTextViewA> create(Provider<FontSource> dependencyProvider) {
      return new TextViewAInjector(dependencyProvider);
  }

  public void injectFields(InjectableTextViewA instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls the provider again on every injection.
    instance.dependency = dependencyProvider.get();
  }
}
