package de.torvatec.connected.lib.apis.gateway.models.messages.messaging;

/**
 * Interface for the message factory.
 * This should be used whenever a new message needs to be sent to the server
 */
public interface MessageFactory {

    /**
     * Creates a new message instance
     *
     * @param socialAddress => The recipient address of the message
     * @param message       => The actual message to be sent
     * @return Message => the crafted message instance, or null if an argument is empty
     */
    Message createMessage(final String socialAddress, final String message);
}
