/*
 * Binds the image, title and description views of the remote-action confirmation dialog, plus its
 * cancel and execute buttons, to the dialog's fields. It also routes each button's clicks to the
 * matching dialog method. The two button views are kept in private fields so unbind can remove
 * their listeners after the dialog's fields are nulled. Clicks pass through
 * DebouncingOnClickListener, which ignores further clicks until it re-enables itself on the main
 * thread, so a quick double tap runs the handler once.
 */
package de.torvatec.connected.lib.remote_services.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import de.torvatec.connected.lib.R;

public class RemoteConfirmationDialog_ViewBinding<T extends RemoteConfirmationDialog> implements Unbinder {
  protected T target;

  /**
   * This is the view that carries the cancel listener. unbind detaches the listener through this
   * field because the dialog's own field is already null by then.
   */
  private View cancelButtonView;

  private View executeButtonView;

  public RemoteConfirmationDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.remoteActionImageView = finder.findRequiredViewAsType(source, R.id.remote_action_image_view, "field 'remoteActionImageView'", ImageView.class);
    target.remoteActionTextView = finder.findRequiredViewAsType(source, R.id.remote_action_text_view, "field 'remoteActionTextView'", TextView.class);
    target.remoteActionDescriptionTextView = finder.findRequiredViewAsType(source, R.id.remote_action_description_text_view, "field 'remoteActionDescriptionTextView'", TextView.class);
    // findRequiredView returns the raw View, which is needed for setOnClickListener, while
    // castView supplies the typed Button for the field. The description names both the field and
    // the method so a missing view reports both.
    view = finder.findRequiredView(source, R.id.cancel_remote_action_button, "field 'cancelRemoteActionButton' and method 'onClickCancelRemoteActionButton'");
    target.cancelRemoteActionButton = finder.castView(view, R.id.cancel_remote_action_button, "field 'cancelRemoteActionButton'", Button.class);
    cancelButtonView = view;
    // target is final so this anonymous listener can capture it. The listener keeps the dialog
    // reachable until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancelRemoteActionButton();
      }
    });
    view = finder.findRequiredView(source, R.id.execute_remote_action_button, "field 'executeRemoteActionButton' and method 'onClickRemoteActionConfirmButton'");
    target.executeRemoteActionButton = finder.castView(view, R.id.execute_remote_action_button, "field 'executeRemoteActionButton'", Button.class);
    executeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRemoteActionConfirmButton();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.remoteActionImageView = null;
    target.remoteActionTextView = null;
    target.remoteActionDescriptionTextView = null;
    target.cancelRemoteActionButton = null;
    target.executeRemoteActionButton = null;

    // This runs after the fields above are nulled, which works because each listener is reached
    // through its saved view rather than through target.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;

    executeButtonView.setOnClickListener(null);
    executeButtonView = null;


    this.target = null;
  }
}
