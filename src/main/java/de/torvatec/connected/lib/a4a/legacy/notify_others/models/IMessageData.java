package de.torvatec.connected.lib.a4a.legacy.notify_others.models;

/**
 * Data for one arrival message. Recipient, trip name, address and eta may be null; MessageData
 * returns each value exactly as its constructor received it.
 */
public interface IMessageData
{


    /**
     * Getter for the sender name
     *
     * @return sender name
     */
    String getSenderName();


    /**
     * Getter for the recipient phone number
     *
     * @return recipient phone number
     */
    String getRecipientPhoneNumber();


    /**
     * Convenience getter for the trip address
     *
     * @return trip address
     */
    String getTripAddress();


    /**
     * Convenience getter for the trip eta
     *
     * @return trip eta
     */
    String getTripEta();


    /**
     * Convenience getter for the trip name
     *
     * @return trip name
     */
    String getTripName();

}
