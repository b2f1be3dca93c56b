/*
 * ButterKnife entry point for the door-unlock activity: bind wraps the target in a new
 * _ViewBinding, whose Unbinder later releases the bound views.
 */
package de.torvatec.connected.lib.remote_services.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DoorUnlockSecretKnowledgeActivity_ViewBinder implements ViewBinder<DoorUnlockSecretKnowledgeActivity> {
    @Override
    public Unbinder bind(Finder finder, DoorUnlockSecretKnowledgeActivity target, Object source) {
        return new DoorUnlockSecretKnowledgeActivity_ViewBinding<>(target, finder, source);
    }
}
