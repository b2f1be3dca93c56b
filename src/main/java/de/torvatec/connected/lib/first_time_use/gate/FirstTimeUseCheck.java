package de.torvatec.connected.lib.first_time_use.gate;

/**
 * Decides whether the first time use flow is required.
 */
public interface FirstTimeUseCheck
{
    
    boolean isRequired();
    
    boolean isFirstTimeUse();
}
