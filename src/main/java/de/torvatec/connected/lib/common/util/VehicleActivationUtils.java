package de.torvatec.connected.lib.common.util;

import de.torvatec.connected.lib.apis.gcdm.models.activation.ActivationState;
import de.torvatec.connected.lib.apis.gcdm.response.SecretKnowledgeStatus;

public class VehicleActivationUtils
{

    /**
     * A set lock-out time gives LOCKED; otherwise the activated flag decides between ACTIVATED and
     * NOT_ACTIVATED.
     */
    public static ActivationState getActivationState(SecretKnowledgeStatus status)
    {
        if (StringUtils.isNotEmpty(status.getSecretKnowledgeLockedOut()))
        {
            return ActivationState.LOCKED;
        }
        return status.getSecretKnowledgeActivated() ? ActivationState.ACTIVATED : ActivationState.NOT_ACTIVATED;
    }
}
