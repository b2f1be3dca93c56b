package de.torvatec.connected.lib.apis.gateway.models.messages.messaging;

import de.torvatec.connected.lib.common.util.StringUtils;

/**
 * Default factory; creates a message only when both address and message are non-empty.
 */
public class DefaultMessageFactory implements MessageFactory{

    @Override
    public Message createMessage(final String address, final  String message){
        // Both values must pass the isEmpty check; otherwise null is returned, so callers must
        // check before sending.
        if(!StringUtils.isEmpty(address) && !StringUtils.isEmpty(message)) return new Message(address, message);
        else return null;
    }
}
