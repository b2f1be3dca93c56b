/*
 * Holds the five values a notification message is built from: the sender name, recipient phone
 * number and trip name, address and ETA. The constructor stores all five and each getter returns
 * its value unchanged. With no setters, an instance keeps the values it was built with.
 */
package de.torvatec.connected.lib.a4a.legacy.notify_others.models;

/**
 * DTO to store and transport data needed to send a message to the recipient and construct the message
 */
public class MessageData implements IMessageData
{


    private String senderName;

    private String recipientPhoneNumber;

    private String tripAddress;

    private String tripEta;

    private String tripName;


    /**
     * Constructor
     */
    public MessageData(String senderName, String recipientPhoneNumber, String tripName,
            String tripAddress, String tripEta)
    {
        // Nothing is checked or defaulted here, so any of the five values may be null, and its
        // getter then returns null.
        this.senderName = senderName;
        this.recipientPhoneNumber = recipientPhoneNumber;
        // The constructor takes the trip name before the address, which differs from the field
        // order. All five parameters are Strings, so swapped arguments at a call site would still
        // compile.
        this.tripAddress = tripAddress;
        this.tripName = tripName;
        this.tripEta = tripEta;
    }


    /* (non-Javadoc)
     * @see de.torvatec.connected.lib.a4a.legacy.notify_others.models.IMessageData#getSenderName()
     */
    @Override
    public String getSenderName()
    {
        return senderName;
    }


    /* (non-Javadoc)
     * @see de.torvatec.connected.lib.a4a.legacy.notify_others.models.IMessageData#getRecipientPhoneNumber()
     */
    @Override
    public String getRecipientPhoneNumber()
    {
        return recipientPhoneNumber;
    }


    /* (non-Javadoc)
     * @see de.torvatec.connected.lib.a4a.legacy.notify_others.models.IMessageData#getTripAddress()
     */
    @Override
    public String getTripAddress()
    {
        return tripAddress;
    }


    /* (non-Javadoc)
     * @see de.torvatec.connected.lib.a4a.legacy.notify_others.models.IMessageData#getTripEta()
     */
    @Override
    public String getTripEta()
    {
        return tripEta;
    }


    /* (non-Javadoc)
     * @see de.torvatec.connected.lib.a4a.legacy.notify_others.models.IMessageData#getTripName()
     */
    @Override
    public String getTripName()
    {
        return tripName;
    }

}
