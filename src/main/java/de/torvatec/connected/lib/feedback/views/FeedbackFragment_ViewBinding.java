/*
 * Looks up each view of FeedbackFragment by id in source, fails if a view is missing or has the
 * wrong type, and assigns it to the fragment's fields. It also sets debouncing click listeners
 * that call showCursorInFeedbackEditText and closeScreen. unbind nulls the fields, removes both
 * listeners, and can run only once.
 */
package de.torvatec.connected.lib.feedback.views;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.common.widgets.segmented_control.SegmentedControl;

public class FeedbackFragment_ViewBinding<T extends FeedbackFragment> implements Unbinder {
  protected T target;

  /**
   * Kept separately so unbind can remove the listener after the target fields are nulled.
   */
  private View commentEditTextView;

  private View closeScreenButtonView;

  public FeedbackFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.feedbackTextFormContainer = finder.findRequiredViewAsType(source, AppResources.IdRes.feedback_form_linear_layout, "field 'feedbackTextFormContainer'", LinearLayout.class);
    target.feedbackSegmentedControl = finder.findRequiredViewAsType(source, AppResources.IdRes.feedback_segmented_control, "field 'feedbackSegmentedControl'", SegmentedControl.class);
    // Found and cast in two steps because the same view also receives a click listener.
    view = finder.findRequiredView(source, AppResources.IdRes.feedback_edit_text, "field 'feedbackCommentEditText' and method 'showCursorInFeedbackEditText'");
    target.feedbackCommentEditText = finder.castView(view, AppResources.IdRes.feedback_edit_text, "field 'feedbackCommentEditText'", EditText.class);
    commentEditTextView = view;
    // The debouncing listener ignores clicks that follow another click too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCursorInFeedbackEditText();
      }
    });
    target.feedbackSubmitButton = finder.findRequiredViewAsType(source, AppResources.IdRes.submit_feedback_button, "field 'feedbackSubmitButton'", Button.class);
    target.feedbackFragmentToolbar = finder.findRequiredViewAsType(source, AppResources.IdRes.feedback_toolbar, "field 'feedbackFragmentToolbar'", Toolbar.class);
    target.toolbarTitle = finder.findRequiredViewAsType(source, AppResources.IdRes.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = finder.findRequiredView(source, AppResources.IdRes.close_screen_image_button, "field 'closeScreenImageButton' and method 'closeScreen'");
    target.closeScreenImageButton = finder.castView(view, AppResources.IdRes.close_screen_image_button, "field 'closeScreenImageButton'", ImageButton.class);
    closeScreenButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeScreen();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.feedbackTextFormContainer = null;
    target.feedbackSegmentedControl = null;
    target.feedbackCommentEditText = null;
    target.feedbackSubmitButton = null;
    target.feedbackFragmentToolbar = null;
    target.toolbarTitle = null;
    target.closeScreenImageButton = null;

    // Removing the listeners drops their references to the target fragment.
    commentEditTextView.setOnClickListener(null);
    commentEditTextView = null;
    closeScreenButtonView.setOnClickListener(null);
    closeScreenButtonView = null;

    this.target = null;
  }
}
