package de.torvatec.connected.lib.a4a.legacy.notify_others.models;

/**
 * A factory, which is able to build {@link IMessageData} instances
 */
public interface IMessageDataFactory
{


    /**
     * Creates an instance of {@link IMessageData}
     *
     * @param recipientPhoneNumber recipient phone number (can be null, if data is not set yet)
     * @param tripName trip name (can be null, if not available)
     * @param tripAddress trip address (can be null, if not available)
     * @param tripEta trip eta (can be null, if not available)
     * @return an instance of {@link IMessageData}
     */
    IMessageData createMessageData(String recipientPhoneNumber, String tripName, String tripAddress,
            String tripEta);

}
