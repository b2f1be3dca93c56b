/*
 * Dagger factory for the meeting email view model. Each get() takes an EmailSender, two String
 * relays for subject and message, and a relay of attendee lists from its providers, then passes
 * them to AppServiceModule.provideEmailSendViewModel. The returned IA4AEmailSendViewModel is
 * null-checked before it is handed out. The relays are passed as Relay objects that both accept
 * and emit values, so whoever receives them can push values in and subscribe to them.
 */
package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.view_models.IA4AEmailSendViewModel;
import de.torvatec.connected.lib.calendar.event.AttendeeInfo;
import de.torvatec.connected.lib.email.EmailSender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import java.util.List;

@SuppressWarnings("all")
public final class EmailSendViewModelFactory implements Factory {
    /**
     * Module whose provideEmailSendViewModel does the construction. It is held as an instance and
     * called on every get().
     */
    private final AppServiceModule module;

    private final Provider<EmailSender> emailSenderProvider;

    /**
     * emailSubjectProvider and emailMessageProvider have the same type, so swapping them still
     * compiles. Their order must match the module method's parameters.
     */
    private final Provider<com.jakewharton.rxrelay.Relay<String, String>> emailSubjectProvider;

    private final Provider<com.jakewharton.rxrelay.Relay<String, String>> emailMessageProvider;

    /**
     * Each value carried by this relay is a List<AttendeeInfo> rather than a single attendee.
     */
    private final Provider<com.jakewharton.rxrelay.Relay<List<AttendeeInfo>, List<AttendeeInfo>>> recipientsListProvider;

    @Override
    public Object get() {
        return provideEmailSendViewModel();
    }

    /**
     * Parameters follow the same order as the fields, so subject comes before message. The asserts
     * only run when assertions are enabled.
     */
    public EmailSendViewModelFactory(
            AppServiceModule module,
            Provider<EmailSender> emailSenderProvider,
            Provider<com.jakewharton.rxrelay.Relay<String, String>> emailSubjectProvider,
            Provider<com.jakewharton.rxrelay.Relay<String, String>> emailMessageProvider,
            Provider<com.jakewharton.rxrelay.Relay<List<AttendeeInfo>, List<AttendeeInfo>>> recipientsListProvider) {
        assert module != null;
        this.module = module;
        assert emailSenderProvider != null;
        this.emailSenderProvider = emailSenderProvider;
        assert emailSubjectProvider != null;
        this.emailSubjectProvider = emailSubjectProvider;
        assert emailMessageProvider != null;
        this.emailMessageProvider = emailMessageProvider;
        assert recipientsListProvider != null;
        this.recipientsListProvider = recipientsListProvider;
    }

    /**
     * Subject is fetched and passed before message, in line with the field order. A null result
     * throws NullPointerException with the message below.
     */
    public IA4AEmailSendViewModel provideEmailSendViewModel() {
        return Preconditions.checkNotNull(
                module.provideEmailSendViewModel(
                        emailSenderProvider.get(),
                        emailSubjectProvider.get(),
                        emailMessageProvider.get(),
                        recipientsListProvider.get()
                ),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same parameter order as the constructor. Swapping the two String relay arguments in a call
     * here would still compile.
     */
    public static Factory<IA4AEmailSendViewModel> create(
            AppServiceModule module,
            Provider<EmailSender> emailSenderProvider,
            Provider<com.jakewharton.rxrelay.Relay<String, String>> emailSubjectProvider,
            Provider<com.jakewharton.rxrelay.Relay<String, String>> emailMessageProvider,
            Provider<com.jakewharton.rxrelay.Relay<List<AttendeeInfo>, List<AttendeeInfo>>> recipientsListProvider) {
        return new EmailSendViewModelFactory(
                module, emailSenderProvider, emailSubjectProvider, emailMessageProvider, recipientsListProvider);
    }
}
