/*
 * Shows a bottom sheet that offers three ways to get a picture for a tag and reports the choice to
 * a caller-supplied listener. The newInstance factory stores whether the reuse-existing-photo row
 * is shown in the fragment arguments and attaches the listener directly. setupDialog inflates and
 * binds the sheet's views, then reads that flag to show or hide the row. Each row's click handler
 * maps to one PhotoSource value, passes it to the listener and dismisses the sheet.
 */
package de.torvatec.connected.lib.find_mate.view;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import de.torvatec.connected.lib.AppResources.LayoutIds;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.find_mate.model.PhotoSource;

public class FindMateTagPicturePicker extends BottomSheetDialogFragment {

    /**
     * Argument key under which newInstance stores the flag that setupDialog reads back.
     */
    private static final String USE_PHOTO_KEY = "usePhotoKey";
    @BindView(R.id.findmate_select_from_gallery_textview)
    TextView photoAlbumTextView;
    @BindView(R.id.findmate_take_new_photo_textview)
    TextView takeNewPhotoTextView;
    @BindView(R.id.findmate_use_photo_textview)
    TextView usePhotoTextView;
    /**
     * Held only as a field, not in the arguments, so it is set only when the instance comes from
     * newInstance or setListener.
     */
    private PictureSelectionListener listener;

    public static FindMateTagPicturePicker newInstance(boolean showUsePhotoOption,
                                                       @NonNull PictureSelectionListener callback) {
        Bundle arguments = new Bundle();
        arguments.putBoolean(USE_PHOTO_KEY, showUsePhotoOption);
        final FindMateTagPicturePicker findMateTagPicturePicker = new FindMateTagPicturePicker();
        findMateTagPicturePicker.setArguments(arguments);
        findMateTagPicturePicker.setListener(callback);
        return findMateTagPicturePicker;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), LayoutIds.dialog_find_mate_tag_picture_picker, null);

        // Binding has to come before showUsePhotoOption, because usePhotoTextView is filled in by
        // this call.
        ButterKnife.bind(this, contentView);
        dialog.setContentView(contentView);
        // Assumes the fragment came from newInstance; without arguments getArguments() returns
        // null and this call fails.
        boolean showUsePhotoOption = getArguments().getBoolean(USE_PHOTO_KEY);
        showUsePhotoOption(showUsePhotoOption);
    }

    @OnClick(R.id.findmate_select_from_gallery_textview)
    public void onSelectFromGalleryTextViewClicked() {
        notifySelection(PhotoSource.SELECT_FROM_GALLERY);
    }

    /**
     * Despite the method name, this row reports USE_OLD_PHOTO.
     */
    @OnClick(R.id.findmate_use_photo_textview)
    public void onUserPhotoTextViewClicked() {
        notifySelection(PhotoSource.USE_OLD_PHOTO);
    }

    @OnClick(R.id.findmate_take_new_photo_textview)
    public void onTakeNewPhotoTextViewClicked() {
        notifySelection(PhotoSource.TAKE_PICTURE);
    }

    /**
     * With no listener set the choice is silently dropped, but the sheet is still dismissed.
     */
    private void notifySelection(PhotoSource user_photo) {
        if (null != listener) {
            listener.onPictureOptionSelected(user_photo);
        }
        dismiss();
    }

    private void showUsePhotoOption(boolean showUsePhotoOption) {
        // GONE rather than INVISIBLE, so the hidden row takes no space in the sheet.
        usePhotoTextView.setVisibility(showUsePhotoOption ? View.VISIBLE : View.GONE);
    }

    public void setListener(PictureSelectionListener listener) {
        this.listener = listener;
    }

    public interface PictureSelectionListener {
        void onPictureOptionSelected(PhotoSource photoSource);
    }
}
