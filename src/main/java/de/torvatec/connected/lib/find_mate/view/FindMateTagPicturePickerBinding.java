/*
 * Binds the three text options of the tag picture picker, use photo, take a new photo and pick
 * from the gallery, into the target's fields. It routes a tap on each option to its own handler on
 * the target. The constructor does the binding. unbind clears the fields and listeners, and the
 * binding can be unbound only once.
 */
package de.torvatec.connected.lib.find_mate.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import de.torvatec.connected.lib.R;

public class FindMateTagPicturePickerBinding<T extends FindMateTagPicturePicker> implements Unbinder {

    protected T target;

    /**
     * The three view fields are kept only so unbind can detach the listeners.
     */
    private View usePhotoView;

    private View takeNewPhotoView;

    private View photoAlbumView;

    /**
     * Every view here is clickable, so each one is found untyped, cast into its field, and kept
     * for listener removal.
     */
    public FindMateTagPicturePickerBinding(T target, Finder finder, Object source) {
        this.target = target;

        // A missing id or a view that is not a TextView throws during construction, and the quoted
        // field and method names appear in the error.
        View view = finder.findRequiredView(source, R.id.findmate_use_photo_textview, "field 'usePhotoTextView' and method 'onUserPhotoTextViewClicked'");
        target.usePhotoTextView = finder.castView(view, R.id.findmate_use_photo_textview, "field 'usePhotoTextView'", TextView.class);
        usePhotoView = view;
        // The debouncing listener swallows rapid repeat taps, so one option cannot start its
        // handler twice from a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onUserPhotoTextViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.findmate_take_new_photo_textview, "field 'takeNewPhotoTextView' and method 'onTakeNewPhotoTextViewClicked'");
        target.takeNewPhotoTextView = finder.castView(view, R.id.findmate_take_new_photo_textview, "field 'takeNewPhotoTextView'", TextView.class);
        takeNewPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onTakeNewPhotoTextViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.findmate_select_from_gallery_textview, "field 'photoAlbumTextView' and method 'onSelectFromGalleryTextViewClicked'");
        target.photoAlbumTextView = finder.castView(view, R.id.findmate_select_from_gallery_textview, "field 'photoAlbumTextView'", TextView.class);
        photoAlbumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onSelectFromGalleryTextViewClicked();
            }
        });
    }

    /**
     * Nulls the three target fields, detaches the three listeners, and clears target last.
     */
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, which would otherwise call setOnClickListener on the
        // already nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.usePhotoTextView = null;
        target.takeNewPhotoTextView = null;
        target.photoAlbumTextView = null;

        // Each listener captures the target, so it is removed to break the link from view to
        // target.
        usePhotoView.setOnClickListener(null);
        usePhotoView = null;
        takeNewPhotoView.setOnClickListener(null);
        takeNewPhotoView = null;
        photoAlbumView.setOnClickListener(null);
        photoAlbumView = null;

        this.target = null;
    }
}
