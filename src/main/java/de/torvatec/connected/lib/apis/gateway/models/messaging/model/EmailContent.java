/*
 * Subject and body of a gateway email, mapped by Gson to capitalized keys, with the content type
 * always set to plain text.
 */
package de.torvatec.connected.lib.apis.gateway.models.messaging.model;

import com.google.gson.annotations.SerializedName;

public class EmailContent {

    @SerializedName("ContentType")
    private final String contentType;

    @SerializedName("Subject")
    private String subject;

    @SerializedName("Body")
    private String body;

    public EmailContent(String subject, String body) {
        contentType ="text/plain";
        this.subject = subject;
        this.body = body;
    }
}
