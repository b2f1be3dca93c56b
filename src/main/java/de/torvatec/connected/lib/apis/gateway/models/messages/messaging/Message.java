package de.torvatec.connected.lib.apis.gateway.models.messages.messaging;

import com.google.gson.annotations.SerializedName;

/**
 * Message pojo holding the recipient address and the full message text.
 */
public class Message {

    /**
     * Field names map to the JSON keys "recipientAddress" and "fullMessage".
     */
    @SerializedName("recipientAddress")
    private String recipientAddress;
    @SerializedName("fullMessage")
    private String fullMessage;

    /**
     * Accepts any values, null included; the empty-argument check happens in
     * DefaultMessageFactory.
     */
    public Message(final String recipientAddress, final String message){
        this.recipientAddress = recipientAddress;
        this.fullMessage = message;
    }
}
