package de.torvatec.connected.lib.feedback;

/**
 * Implemented by the host activity; FeedbackFragment picks it up in onAttach and calls it to leave
 * or confirm.
 */
public interface FeedbackNavigator
{

    /**
     * Will be called after feedback successfully submitted.
     */
    void showFeedbackSubmitted();

    /**
     * Called when feedback {@link de.torvatec.connected.lib.feedback.views.FeedbackFragment} needs to be dismissed.
     */
    void closeFeedback();

}
