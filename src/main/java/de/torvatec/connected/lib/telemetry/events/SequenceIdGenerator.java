/*
 * Gives increasing sequence numbers that persist in a PreferenceStore under "sequenceId", so
 * numbering carries on across instances that share the store.
 */
package de.torvatec.connected.lib.telemetry.events;

import de.torvatec.connected.lib.common.preferences.PreferenceStore;

public class SequenceIdGenerator implements SequenceIdSource
{
    private PreferenceStore sequenceStore;

    public SequenceIdGenerator(PreferenceStore sequenceStore)
    {
        this.sequenceStore = sequenceStore;
    }

    @Override
    public long nextSequenceId()
    {
        long nextId = 1;

        // The first call stores and returns 1; each later call stores and returns the stored value
        // plus one, e.g. 1, 2, 3.
        if (!sequenceStore.contains("sequenceId"))
        {
            sequenceStore.putLong("sequenceId", nextId);
        }
        else
        {
            nextId = sequenceStore.getLong("sequenceId") + 1;
            sequenceStore.putLong("sequenceId", nextId);
        }

        return nextId;
    }
}
