package de.torvatec.connected.lib.a4a.legacy.notify_others.models;

/**
 * The factory to generate instances of {@link IMessageData}
 */
public class MessageDataFactory implements IMessageDataFactory
{


    private String senderName;


    /**
     * Constructor
     *
     * @param senderName the senderName
     */
    public MessageDataFactory(String senderName)
    {
        this.senderName = senderName;
    }


    /* (non-Javadoc)
     * @see de.torvatec.connected.lib.a4a.legacy.notify_others.models.IMessageDataFactory#createMessageData(java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public IMessageData createMessageData(String recipientPhoneNumber, String tripName,
            String tripAddress, String tripEta)
    {
        // A trip name equal to the address, ignoring case, is dropped. For example "MAIN ST 1"
        // against "Main St 1" becomes null. A null address keeps the name.
        if (tripName == null || tripName.equalsIgnoreCase(tripAddress))
        {
            tripName = null;
        }

        return new MessageData(senderName, recipientPhoneNumber, tripName, tripAddress, tripEta);
    }
}
