/*
 * Top-level email payload for the gateway, nesting an EmailSender and an EmailContent beside three
 * recipient lists under Gson keys.
 */
package de.torvatec.connected.lib.apis.gateway.models.messaging.model;

import com.google.gson.annotations.SerializedName;

import de.torvatec.connected.lib.calendar.event.AttendeeInfo;

import java.util.ArrayList;
import java.util.List;

public class MeetingMessage {

    /**
     * Holds the list passed to the constructor, which MeetingMessageBuilderImpl fills with the
     * meeting attendees.
     */
    @SerializedName("EmailReplyToRecipients")
    private List<AttendeeInfo> replyToRecipients =null;

    /**
     * The CC and BCC lists start empty and nothing in this class adds to them, so they serialize
     * as empty arrays.
     */
    @SerializedName("EmailBCCRecipients")
    private final List<AttendeeInfo> bccRecipients = new ArrayList<>();
    @SerializedName("EmailCCRecipients")
    private final List<AttendeeInfo> ccRecipients = new ArrayList<>();

    @SerializedName("EmailSender")
    private EmailSender sender;

    @SerializedName("EmailContent")
    private EmailContent content;

    public MeetingMessage(List<AttendeeInfo> replyToRecipients, EmailSender sender, EmailContent content) {
        this.replyToRecipients = replyToRecipients;
        this.sender = sender;
        this.content = content;
    }
}
