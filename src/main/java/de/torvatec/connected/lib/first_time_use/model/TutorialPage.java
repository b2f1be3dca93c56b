package de.torvatec.connected.lib.first_time_use.model;

/**
 * The pages of the first time use tutorial, in display order. CONTROL is optional.
 */
public enum TutorialPage
{
    CONNECT,
    CONTROL,
    COMMUTE,
    COMMUNICATE
}
