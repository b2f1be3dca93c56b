/*
 * A dialog fragment that shows a loading message and can later switch to a confirmation, error or
 * success panel. newInstance stores the message and the back flag in the arguments, and onCreate
 * reads them back. onCreateView finds the four panels and applies the back setting. Each
 * show*Message call records a mode and a message, then updates the panels only if the fragment is
 * added; refresh in onResume reapplies the recorded mode, so a message set before attachment
 * appears later. The mode also decides onCancel: cancelling while still in the plain shown state
 * finishes the host activity.
 */
package de.torvatec.connected.lib.common.widgets.loading;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.torvatec.connected.lib.AppResources;

public class LoadingDialog extends DialogFragment {

  private LinearLayout errorLinearLayout;

  private LinearLayout loadingLinearLayout;

  private LinearLayout confirmationLinearLayout;

  private LinearLayout successLinearLayout;

  private TextView errorTextView;

  private TextView loadingTextView;

  private TextView confirmationTextView;

  private TextView successTextView;

  /**
   * Set only when the host activity implements the interface; otherwise it stays null and the
   * confirmation button does nothing.
   */
  private LoadingDialogListener listener;

  private String loadingMessage;

  /**
   * Shared by the confirmation and success panels; the error panel uses errorMessage instead.
   */
  private String message;

  private String errorMessage;

  private boolean backEnabled;

  /**
   * Null until show or a show*Message call, and the last such call wins.
   */
  private DialogMode mode;

  public static LoadingDialog newInstance(String loadingMessage) {
    return newInstance(loadingMessage, false);
  }

  public static LoadingDialog newInstance(String loadingMessage, boolean backEnabled) {
    Bundle args = new Bundle();
    args.putString("LoadingMessageString", loadingMessage);
    args.putBoolean("BackEnabledBoolean", backEnabled);

    LoadingDialog fragment = new LoadingDialog();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    loadingMessage = getArguments().getString("LoadingMessageString");

    backEnabled = getArguments().getBoolean("BackEnabledBoolean");

    setStyle(STYLE_NO_TITLE, 0);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    if (context instanceof LoadingDialogListener) {
      listener = (LoadingDialogListener) context;
    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(AppResources.LayoutIds.dialog_fragment_loading, container);

    loadingLinearLayout = (LinearLayout) view.findViewById(AppResources.IdRes.loading_linear_layout);
    confirmationLinearLayout =
        (LinearLayout) view.findViewById(AppResources.IdRes.confirmation_linear_layout);
    errorLinearLayout = (LinearLayout) view.findViewById(AppResources.IdRes.error_linear_layout);
    successLinearLayout = (LinearLayout) view.findViewById(AppResources.IdRes.success_linear_layout);

    loadingTextView = (TextView) view.findViewById(AppResources.IdRes.loading_text_view);
    loadingTextView.setText(loadingMessage);
    confirmationTextView =
        (TextView) view.findViewById(AppResources.IdRes.confirmation_text_view);
    errorTextView = (TextView) view.findViewById(AppResources.IdRes.error_text_view);
    successTextView = (TextView) view.findViewById(AppResources.IdRes.success_text_view);

    Button confirmationButton =
        (Button) view.findViewById(AppResources.IdRes.confirmation_button);
    // The button does not dismiss the dialog itself; closing is left to the listener.
    confirmationButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          listener.onLoadingDismissed();
        }
      }
    });

    applyBackEnabled();

    return view;
  }

  @Override
  public void onResume() {
    super.onResume();

    refresh();
  }

  @Override
  public void onPause() {
    // The dialog is dismissed on every pause, so it does not stay open after the screen is left.
    if (isAdded()) {
      dismiss();
    }

    super.onPause();
  }

  @Override
  public void onStart() {
    super.onStart();

    Dialog dialog = getDialog();
    if (dialog != null) {
      // Stretches the window to the full width while the height follows the content.
      int width = ViewGroup.LayoutParams.MATCH_PARENT;
      int height = ViewGroup.LayoutParams.WRAP_CONTENT;
      dialog.getWindow().setLayout(width, height);
    }
  }

  @Override
  public void show(FragmentManager manager, String tag) {
    mode = DialogMode.SHOW;

    super.show(manager, tag);
  }

  @Override
  public void dismiss() {
    // Calls super only while added, so a dismiss before show or after removal does nothing.
    if (isAdded()) {
      super.dismiss();
    }
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    // Only the initial SHOW mode finishes the activity; once a message mode is set, cancel falls
    // back to the normal handling. For example, with backEnabled true, pressing back on the
    // loading panel closes the whole activity.
    if (mode == DialogMode.SHOW) {
      getActivity().finish();
    } else {
      super.onCancel(dialog);
    }
  }

  public void showConfirmationMessage(String message) {
    mode = DialogMode.REFRESH_TO_CONFIRMATION;
    this.message = message;

    refreshToConfirmation();
  }

  public void showErrorMessage(String message) {
    mode = DialogMode.REFRESH_TO_ERROR;
    this.errorMessage = message;

    refreshToError();
  }

  public void showSuccessMessage(String message) {
    mode = DialogMode.REFRESH_TO_SUCCESS;
    this.message = message;

    refreshToSuccess();
  }

  /**
   * Confirmation and success both lock the dialog against back presses and outside touches, so the
   * user must act; the error panel below unlocks both.
   */
  private void refreshToConfirmation() {
    if (isAdded()) {
      loadingLinearLayout.setVisibility(View.GONE);
      errorLinearLayout.setVisibility(View.GONE);
      successLinearLayout.setVisibility(View.GONE);
      confirmationLinearLayout.setVisibility(View.VISIBLE);
      confirmationTextView.setText(message);
      getDialog().setCanceledOnTouchOutside(false);
      setCancelable(false);
    }
  }

  private void refreshToError() {
    if (isAdded()) {

      loadingLinearLayout.setVisibility(View.GONE);
      confirmationLinearLayout.setVisibility(View.GONE);
      successLinearLayout.setVisibility(View.GONE);
      errorLinearLayout.setVisibility(View.VISIBLE);
      errorTextView.setText(errorMessage);
      getDialog().setCanceledOnTouchOutside(true);
      setCancelable(true);
    }
  }

  private void refreshToSuccess() {
    if (isAdded()) {
      loadingLinearLayout.setVisibility(View.GONE);
      errorLinearLayout.setVisibility(View.GONE);
      confirmationLinearLayout.setVisibility(View.GONE);
      successLinearLayout.setVisibility(View.VISIBLE);
      successTextView.setText(message);
      getDialog().setCanceledOnTouchOutside(false);
      setCancelable(false);
    }
  }

  /**
   * SHOW and null have no case here, so the panels stay as they were inflated.
   */
  private void refresh() {
    if (mode != null) {
      switch (mode) {
        case REFRESH_TO_CONFIRMATION:
          refreshToConfirmation();

          break;

        case REFRESH_TO_ERROR:
          refreshToError();

          break;

        case REFRESH_TO_SUCCESS:
          refreshToSuccess();

          break;
      }
    }
  }

  /**
   * With back enabled, only outside touches are blocked and back still cancels; otherwise the
   * dialog is made non-cancelable, which blocks both.
   */
  private void applyBackEnabled() {
    if (backEnabled) {
      getDialog().setCanceledOnTouchOutside(false);
    } else {
      setCancelable(false);
    }
  }

  /**
   * SHOW marks a dialog that has been shown but has no result yet; each REFRESH_TO_ value names
   * the panel that refresh restores.
   */
  private enum DialogMode {
    REFRESH_TO_CONFIRMATION,
    REFRESH_TO_ERROR,
    REFRESH_TO_SUCCESS,
    SHOW
  }
}
