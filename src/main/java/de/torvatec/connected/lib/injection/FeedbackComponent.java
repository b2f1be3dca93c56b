package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.feedback.views.FeedbackFragment;

/**
 * Component for the feedback fragment.
 */
public interface FeedbackComponent {
    /**
     * Created through createSubcomponent(FeedbackModule) on LibraryComponent.
     */
    void inject(final FeedbackFragment pFeedbackFragment);
}
