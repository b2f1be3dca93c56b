/*
 * Dagger MembersInjector for InjectableTextViewA. It stores a FontSource provider, and each
 * injection writes that provider's current value into the view's fontSource field.
 */
package de.torvatec.connected.lib.common.widgets.injection;

import dagger.MembersInjector;
import javax.inject.Provider;

import de.torvatec.connected.lib.common.widgets.fonts.FontSource;

public final class TextViewAInjector implements MembersInjector {
  private final Provider<FontSource> fontSourceProvider;

  @Override
  public void injectMembers(Object instance) {
    // An instance of any other type fails here with ClassCastException before any field is
    // written.
    injectFields((InjectableTextViewA) instance);
  }

  public TextViewAInjector(Provider<FontSource> fontSourceProvider) {
    assert fontSourceProvider != null;
    this.fontSourceProvider = fontSourceProvider;
  }

  public static MembersInjector<InjectableTextViewA> create(Provider<FontSource> fontSourceProvider) {
      return new TextViewAInjector(fontSourceProvider);
  }

  public void injectFields(InjectableTextViewA instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.fontSource = fontSourceProvider.get();
  }
}
