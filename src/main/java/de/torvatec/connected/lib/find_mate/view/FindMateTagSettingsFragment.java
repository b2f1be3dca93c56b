/*
 * Shows and edits one Find Mate tag's settings, either while adding a new tag or for an existing
 * one, as chosen by the mode stored in the fragment arguments. onCreate injects the presenter and
 * asks it to show the tag. onCreateView binds the views and subscribes to the presenter's streams,
 * which push the tag data, icon choice, image path, camera file, permission requests and
 * navigation events back into the views. User edits to the name, icon, switches and picture go to
 * the presenter as setter calls, and delete is confirmed through a dialog. Camera and gallery
 * results come back through onActivityResult under two request codes, and the camera file path is
 * kept in the saved state across recreation.
 */
package de.torvatec.connected.lib.find_mate.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.squareup.picasso.Picasso;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.binding.view.ViewObservables;
import de.torvatec.connected.lib.common.transform.CircleTransformation;
import de.torvatec.connected.lib.common.util.BitmapFileUtils;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.util.StringUtils;
import de.torvatec.connected.lib.common.util.ViewUtils;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogCallback;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogFactory;
import de.torvatec.connected.lib.find_mate.model.PhotoSource;
import de.torvatec.connected.lib.find_mate.model.TagIconType;
import de.torvatec.connected.lib.find_mate.presenter.FindMateTag;
import de.torvatec.connected.lib.find_mate.presenter.FindMateView;
import de.torvatec.connected.lib.find_mate.sorting.TagDisplayUtils;
import de.torvatec.connected.lib.routing.ProfilePictureDestination;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class FindMateTagSettingsFragment extends Fragment implements FindMateTagPicturePicker.PictureSelectionListener {
    /**
     * Holds the six icon buttons; it is filled in onCreateView and used by resetFabColors to clear
     * the old highlight.
     */
    private Set<FloatingActionButton> tagFabs;

    /**
     * The correct ConfigurationMode must be indicated with this key when created.
     */
    private static String settingsConfigurationKey = "settingsConfiguration";

    /**
     * Read from the arguments in onCreate. It decides the back-press behaviour, whether the delete
     * button is hidden, and whether the initial notification check runs.
     */
    private ConfigurationMode configurationMode;

    /**
     * Set only while a picker dialog is shown, so that onPause can dismiss it; it is null
     * otherwise.
     */
    private FindMateTagPicturePicker picturePicker;

    private enum ConfigurationMode {
        ADD_NEW_TAG_CONFIGURATION,
        SETTINGS_CONFIGURATION
    }

    /**
     * Argument key for the tag id that onCreate hands to presenter.showTag.
     */
    private static String tagIdKey = "tagIdKey";

    private static Logger logger = LoggerFactory.getLogger("app");

    @Inject
    FindMateView presenter;

    @Inject
    CompositeSubscription subscriptions;

    @BindView(R.id.find_mate_fragment_tag_settings_name_edittext_textview)
    EditText tagNameEditText;
    @Inject
    AlertDialogConfigFactory dialogFactory;
    @BindView(R.id.find_mate_fragment_tag_settings_in_mini_switch)
    Switch inMiniSwitch;
    @BindView(R.id.find_mate_fragment_tag_settings_on_phone_switch)
    Switch onPhoneSwitch;
    @BindView(R.id.find_mate_fragment_tag_settings_phone_finder_switch)
    Switch phoneFinderSwitch;
    @BindView(R.id.find_mate_fragment_tag_settings_with_sound_switch)
    Switch withSoundSwitch;
    @BindView(R.id.find_mate_fragment_tag_settings_with_sound_options_layout)
    LinearLayout withSoundOptionsLayout;
    @BindView(R.id.find_mate_fragment_tag_settings_delete_button_textview)
    Button deleteButton;

    @BindView(R.id.find_mate_fragment_tag_settings_tag_image_fab)
    FloatingActionButton customFab;
    @BindView(R.id.find_mate_fragment_tag_settings_custom_tag_photo)
    ImageView customImage;
    @BindView(R.id.find_mate_fragment_tag_settings_tag_backpack_fab)
    FloatingActionButton backpackFab;
    @BindView(R.id.find_mate_fragment_tag_settings_tag_briefcase_fab)
    FloatingActionButton briefcaseFab;
    @BindView(R.id.find_mate_fragment_tag_settings__tag_key_fab)
    FloatingActionButton keysFab;
    @BindView(R.id.find_mate_fragment_tag_settings_tag_purse_fab)
    FloatingActionButton purseFab;
    @BindView(R.id.find_mate_fragment_tag_settings_tag_wallet_fab)
    FloatingActionButton walletFab;
    @BindView(R.id.fragment_find_mate_tag_settings_save_button)
    Button saveButton;

    /**
     * Absolute path of the file the camera app writes into. onActivityResult hands this path, not
     * the returned intent, to the presenter, so it is saved and restored across recreation.
     */
    private String cameraFilePath = null;

    public FindMateTagSettingsFragment() {
    }

    /**
     * Builds a fragment in add mode: back press asks to delete the tag, the delete button is
     * hidden, and the initial notification check runs.
     */
    public static FindMateTagSettingsFragment newAddTagInstance(String tagId) {
        Bundle args = new Bundle();
        args.putString(tagIdKey, tagId);
        args.putSerializable(settingsConfigurationKey, ConfigurationMode.ADD_NEW_TAG_CONFIGURATION);
        FindMateTagSettingsFragment fragment = new FindMateTagSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds a fragment in settings mode: back press goes to presenter.onClose, the delete button
     * stays visible, and the initial notification check is skipped.
     */
    public static FindMateTagSettingsFragment newSettingsInstance(String tagId) {
        Bundle args = new Bundle();
        args.putString(tagIdKey, tagId);
        args.putSerializable(settingsConfigurationKey, ConfigurationMode.SETTINGS_CONFIGURATION);
        FindMateTagSettingsFragment fragment = new FindMateTagSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the next line, because presenter is null until then; the
        // component created here is released in onDestroy.
        ConnectedApplication.getInstance().createFindMateViewComponent().inject(this);
        presenter.showTag(getArguments().getString(tagIdKey));
        // The mode is read here, before onCreateView, because applyModeVisibility depends on it.
        configurationMode = (ConfigurationMode) getArguments().getSerializable(settingsConfigurationKey);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find_mate_tag_settings, container, false);
        ButterKnife.bind(this, view);

        // Touch listeners go over the whole view tree, so a tap anywhere outside the name field
        // drops its focus and hides the keyboard.
        setupTouchListeners(view.findViewById(R.id.find_mate_tag_setting_layout));
        // Subscribing happens after ButterKnife.bind, because every handler writes into bound
        // views.
        subscribeToPresenter();
        setupDeleteAndEditorListeners();
        applyModeVisibility();
        // Each icon view carries its TagIconType as its view tag; onFabClicked reads the tag back,
        // so this must run before any click.
        setFabTags();

        tagFabs = createFabSet();

        // Restoring the path lets a capture started before recreation still be reported in
        // onActivityResult.
        if (savedInstanceState != null) {
            cameraFilePath = savedInstanceState.getString("cameraFilePath");
        }

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null or empty path is not written, so after a restore the field stays null.
        if (StringUtils.isNotEmpty(cameraFilePath)) {
            outState.putString("cameraFilePath", cameraFilePath);
        }
    }

    @Override
    public void onPause() {
        // Dismisses an open picker on pause and clears the reference, so a later pause finds
        // nothing to dismiss.
        if(picturePicker != null) {
            picturePicker.dismiss();
            picturePicker = null;
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the component created in onCreate, then stops the presenter's work before the
        // fragment is torn down.
        ConnectedApplication.getInstance().releaseFindMateViewComponent();
        presenter.unsubscribe();
        super.onDestroy();
    }

    /**
     * Returns true when the back press is consumed. In add mode, backing out asks whether to
     * delete the tag; in settings mode the presenter decides how to close.
     */
    public boolean handleBackPressed() {
        switch (configurationMode) {
            case ADD_NEW_TAG_CONFIGURATION:
                showDeleteConfirmation();
                return true;
            case SETTINGS_CONFIGURATION:
                presenter.onClose();
                return true;
            default:
                return false;
        }
    }

    @OnTextChanged(R.id.find_mate_fragment_tag_settings_name_edittext_textview)
    public void tagNameChanged(Editable editable) {
        // Every text change sends the full text to the presenter. An empty field sends an empty
        // name, which saveTag replaces with the hint.
        presenter.setName(editable.toString());
    }

    @OnClick(R.id.fragment_find_mate_tag_settings_save_button)
    public void onSaveButtonClicked() {
        saveTag();
    }

    @OnClick({
            R.id.find_mate_fragment_tag_settings_tag_wallet_fab,
            R.id.find_mate_fragment_tag_settings_tag_backpack_fab,
            R.id.find_mate_fragment_tag_settings_tag_briefcase_fab,
            R.id.find_mate_fragment_tag_settings_tag_purse_fab,
            R.id.find_mate_fragment_tag_settings__tag_key_fab,
            R.id.find_mate_fragment_tag_settings_tag_image_fab})
    public void onFabClicked(View view) {
        // Reads the TagIconType set in setFabTags. The presenter answers through iconTypeEvents,
        // which redraws the highlight and the hint.
        presenter.setIconType((TagIconType) view.getTag());
    }

    @OnClick(R.id.find_mate_fragment_tag_settings_custom_tag_photo)
    public void onCustomImageClicked() {
        // Nothing is shown here directly; the picker dialog appears only when the presenter emits
        // one of the SHOW_PICTURE_PICKER navigation events.
        presenter.pickPicture();
    }

    private void setupDeleteAndEditorListeners() {
        // The delete click subscription goes into the shared CompositeSubscription. Deletion
        // itself starts only after the user confirms in the dialog.
        subscriptions.add(ViewObservables.clicks(deleteButton).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onDeleteClicked(aVoid);
            }

            public void onDeleteClicked(Void aVoid) {
                showDeleteConfirmation();
            }
        }));

        tagNameEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done on the soft keyboard only hides the keyboard and consumes the action; it
                // does not save the tag.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    ViewUtils.hideKeyboard(getActivity(), v);
                    return true;
                }
                return false;
            }
        });

        tagNameEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter or D-pad centre on key-down hides the keyboard. Returning true stops the
                // default handling of that key.
                if (event.getAction() == KeyEvent.ACTION_DOWN &&
                        (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER)) {
                    ViewUtils.hideKeyboard(getActivity(), v);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Recurses over the tree: every view that is not an EditText gets the listener, then each
     * child of a ViewGroup is visited.
     */
    private void setupTouchListeners(View rootView) {
        if (!(rootView instanceof EditText)) {
            rootView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    tagNameEditText.clearFocus();
                    ViewUtils.hideKeyboard(getActivity(), v);
                    // Returns false so the touch still reaches the view's own handling, such as
                    // clicks on buttons and switches.
                    return false;
                }
            });
        }
        if (rootView instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) rootView).getChildCount(); i++) {
                View innerView = ((ViewGroup) rootView).getChildAt(i);
                setupTouchListeners(innerView);
            }
        }
    }

    private void subscribeToPresenter() {
        // Each of the six streams is added to subscriptions; the inner methods in each anonymous
        // class only forward to the fragment's own methods.
        subscriptions.add(presenter.navigationEvents().subscribe(new Action1<ProfilePictureDestination>() {
            @Override
            public void call(ProfilePictureDestination profilePictureDestination) {
                onEvent(profilePictureDestination);
            }

            public void onEvent(ProfilePictureDestination event) {
                handleEvent(event);
            }
        }));

        subscriptions.add(presenter.tagEvents().subscribe(new Action1<FindMateTag>() {
            @Override
            public void call(FindMateTag findMateTag) {
                onSettings(findMateTag);
            }

            public void onSettings(FindMateTag tag) {
                populateSettings(tag);
            }
        }));

        subscriptions.add(presenter.iconTypeEvents().subscribe(new Action1<TagIconType>() {
            @Override
            public void call(TagIconType tagIconType) {
                onIconType(tagIconType);
            }

            public void onIconType(TagIconType iconType) {
                // All buttons go back to the default blue before the chosen one is tinted, so only
                // one stays marked.
                resetFabColors();
                highlightFab(iconType);
                // The hint follows the icon, so a tag saved with an empty name gets the default
                // name of the newly chosen icon.
                tagNameEditText.setHint(TagDisplayUtils.getDefaultName(getContext(), iconType));
            }
        }));

        subscriptions.add(presenter.imagePathEvents().subscribe(new Action1<String>() {
            @Override
            public void call(String imagePath) {
                onImagePath(imagePath);
            }

            public void onImagePath(String imagePath) {
                updateCustomImage(imagePath);
            }
        }));

        subscriptions.add(presenter.cameraFileEvents().subscribe(new Action1<File>() {
            @Override
            public void call(File photoTempFile) {
                onCameraFile(photoTempFile);
            }

            public void onCameraFile(File photoTempFile) {
                startCameraCapture(photoTempFile);
            }
        }));

        subscriptions.add(presenter.permissionRequestEvents().subscribe(new Action1<Pair<Integer, String[]>>() {
            @Override
            public void call(Pair<Integer, String[]> integerPair) {
                onPermissionRequest(integerPair);
            }

            public void onPermissionRequest(Pair<Integer, String[]> event) {
                // The pair holds the request code on the left and the permissions on the right;
                // the answer returns through onRequestPermissionsResult.
                requestPermissions(event.getRight(), event.getLeft());
            }
        }));
    }

    /**
     * Fills every control from the tag. An empty stored name leaves the field untouched, so the
     * icon's default name shows as the hint.
     */
    private void populateSettings(FindMateTag tag) {
        tagNameEditText.setHint(TagDisplayUtils.getDefaultName(getContext(), tag.getIconType()));
        if (!StringUtils.isEmpty(tag.getName())) {
            tagNameEditText.setText(tag.getName());
        }
        highlightFab(tag.getIconType());
        updateCustomImage(tag.getPicturePath());
        inMiniSwitch.setChecked(tag.isInMiniNotification());
        onPhoneSwitch.setChecked(tag.isPhoneNotification());
        withSoundSwitch.setChecked(tag.isSoundNotification());
        phoneFinderSwitch.setChecked(tag.isSmartphoneFinder());
        // This only makes the options visible when the phone switch is checked; an unchecked
        // switch leaves the layout as it was inflated.
        if(onPhoneSwitch.isChecked()) {
            withSoundOptionsLayout.setVisibility(View.VISIBLE);
        }
        // Listeners are attached after the switches are set, so the setChecked calls above do not
        // report back to the presenter on the first fill.
        bindSwitchListeners();
    }

    private void applyModeVisibility() {
        // Only add mode changes anything, by hiding delete. Its fall-through into default is
        // harmless, because default only breaks.
        switch (configurationMode) {
            case ADD_NEW_TAG_CONFIGURATION:
                hideDeleteButton();
            default:
                break;
        }
    }

    private void saveTag() {
        // An empty name is replaced by the hint, which is the default name for the current icon.
        // For example, a tag with the key icon and no typed name is saved under the key's default
        // name.
        if (StringUtils.isEmpty(tagNameEditText.getText().toString())) {
            presenter.setName(tagNameEditText.getHint().toString());
        }
        presenter.save();
    }

    private void hideDeleteButton() {
        deleteButton.setVisibility(View.GONE);
    }

    private void showDeleteConfirmation() {
        // OK calls presenter.watchForTagDeletion; cancel does nothing and the screen stays open.
        AlertDialogFactory.create(
                getActivity(),
                dialogFactory.createConfig(
                        getString(R.string.findmate_description_delete_tag_confirmation),
                        getString(R.string.ok),
                        getString(R.string.cancel),
                        new AlertDialogCallback() {
                            @Override
                            public void onPositiveClicked() {
                                presenter.watchForTagDeletion();
                            }

                            @Override
                            public void onNegativeClicked() {

                            }
                        })
        ).show();
    }

    //----PictureSelectionListener

    @Override
    public void onPictureOptionSelected(PhotoSource source) {
        // USE_OLD_PHOTO only switches the icon back to CUSTOM, without opening the camera or
        // gallery.
        switch (source) {
            case SELECT_FROM_GALLERY:
                presenter.openGallery();
                break;
            case TAKE_PICTURE:
                presenter.openCamera();
                break;
            case USE_OLD_PHOTO:
                presenter.setIconType(TagIconType.CUSTOM);
                break;
        }
    }

    /**
     * These request codes tell the two picture sources apart in onActivityResult.
     */
    private static final int REQUEST_CODE_TAKE_PHOTO = 1001;
    private static final int REQUEST_CODE_PICK_PHOTO = 1002;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, and cameraFilePath is left unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_TAKE_PHOTO:
                    presenter.onCameraResult(cameraFilePath);
                    break;
                case REQUEST_CODE_PICK_PHOTO:
                    // A gallery result without data is dropped. Otherwise the returned URI is
                    // resolved to a file path before it reaches the presenter.
                    if (data != null) {
                        String path = BitmapFileUtils.getRealPathFromUri(getContext(), data.getData());
                        presenter.onGalleryResult(path);
                    }
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are forwarded unchanged, so the presenter can match the request code it sent
        // through permissionRequestEvents.
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void handleEvent(ProfilePictureDestination event) {
        // Maps each navigation event from the presenter to one UI action.
        switch (event) {
            case FINISH:
                getActivity().finish();
                break;
            case SHOW_PICTURE_PICKER:
                showPicturePicker(false);
                break;
            case DISPLAY_PROMPT_FOR_UNSAVED_CHANGES:
                showUnsavedChangesDialog();
                break;
            case START_GALLERY_APP:
                openGallery();
                break;
            case SHOW_PICTURE_PICKER_WITH_USE_PHOTO_WIDGET:
                showPicturePicker(true);
                break;
            case CHECK_INITIAL_NOTIFICATION_PERMISSION:
                // The initial check runs only while adding a tag. CHECK_NOTIFICATION_PERMISSION
                // checks in either mode.
                if (configurationMode.equals(ConfigurationMode.ADD_NEW_TAG_CONFIGURATION)) {
                    checkNotificationPermission();
                }
                break;
            case CHECK_NOTIFICATION_PERMISSION:
                checkNotificationPermission();
                break;
        }
    }

    private void setFabTags() {
        // purseFab maps to HANDBAG and keysFab to KEY; highlightFab uses the same pairing in
        // reverse.
        customImage.setTag(TagIconType.CUSTOM);
        customFab.setTag(TagIconType.CUSTOM);
        backpackFab.setTag(TagIconType.BACKPACK);
        briefcaseFab.setTag(TagIconType.BRIEFCASE);
        keysFab.setTag(TagIconType.KEY);
        purseFab.setTag(TagIconType.HANDBAG);
        walletFab.setTag(TagIconType.WALLET);
    }

    private void showPicturePicker(boolean shouldDisplayUsePhotoWidget) {
        // The reference is kept so that onPause can dismiss the dialog. The flag is passed on to
        // the picker unchanged.
        picturePicker = FindMateTagPicturePicker.newInstance(shouldDisplayUsePhotoWidget, this);
        picturePicker.show(getFragmentManager(), "extraFindMatePicturePickerDialogTag");
    }

    private void showUnsavedChangesDialog() {
        // Save goes through saveTag, so the empty-name fallback applies; the other button calls
        // presenter.finish without saving.
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.findmate_unsaved_changes_popup_title)
                .setMessage(R.string.findmate_unsaved_changes_popup_text)
                .setPositiveButton(R.string.findmate_unsaved_changes_popup_positive_button_text,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                saveTag();
                            }
                        })
                .setNegativeButton(R.string.findmate_unsaved_changes_popup_negative_button_text,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                presenter.finish();
                            }
                        })
                .show();
    }

    private void openGallery() {
        Intent pickPhotoIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // After the pick, the returned URI is resolved to a path in onActivityResult under
        // REQUEST_CODE_PICK_PHOTO.
        pickPhotoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(pickPhotoIntent, REQUEST_CODE_PICK_PHOTO);
    }

    private void startCameraCapture(@NonNull File photoTempFile) {
        // The path is stored before launch, because onActivityResult reports this path rather than
        // anything in the returned intent.
        cameraFilePath = photoTempFile.getAbsolutePath();
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // The file is shared as a FileProvider content URI with read and write grants, since the
        // camera app writes straight into it.
        Uri photoURI = FileProvider.getUriForFile(
                getContext(),
                getString(R.string.FILE_PROVIDER_AUTHORITY),
                photoTempFile);
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        takePhotoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        takePhotoIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(takePhotoIntent, REQUEST_CODE_TAKE_PHOTO);
    }

    private void showCustomImage(@NonNull final String imagePath) {
        // The placeholder is hidden and the round button shows the photo in its place.
        customImage.setVisibility(View.GONE);
        customFab.setVisibility(View.VISIBLE);
        // Drops Picasso's cached copy for this path first, so a new photo written to the same file
        // is not shown from the stale cache.
        Picasso.with(getContext()).invalidate(imagePath);
        // Loading is posted so that it runs after layout, when customFab has its real width.
        customFab.post(new Runnable() {
            @Override
            public void run() {
                // the picture is drawn inside the fab, slightly smaller than its outer diameter
                int tagSize = (int) ((customFab.getWidth() / 1.15F));
                // For example, a 115 px wide button gives a tagSize of (int)(115 / 1.15) = 100 px,
                // and that size is passed to CircleTransformation.
                Picasso.with(getContext()).load(imagePath).transform(new CircleTransformation(tagSize)).into(customFab);
            }
        });
    }

    private void updateCustomImage(@Nullable String savedPicturePath) {
        // With no saved picture, the placeholder image is shown and the custom button is hidden.
        if (StringUtils.isEmpty(savedPicturePath)) {
            customImage.setVisibility(View.VISIBLE);
            customFab.setVisibility(View.GONE);
        } else {
            // The plain path is turned into a file: URI string before it is handed to Picasso.
            showCustomImage("file:" + savedPicturePath);
        }
    }

    private void highlightFab(TagIconType iconType) {
        // This is a colour resource id, not a colour; setFabTint resolves it against the context.
        int highlightColor = R.color.findMateFloatingActionButtonColor;
        switch (iconType) {
            case BACKPACK:
                setFabTint(backpackFab, highlightColor);
                break;
            case BRIEFCASE:
                setFabTint(briefcaseFab, highlightColor);
                break;
            case CUSTOM:
                setFabTint(customFab, highlightColor);
                break;
            case HANDBAG:
                setFabTint(purseFab, highlightColor);
                break;
            case KEY:
                setFabTint(keysFab, highlightColor);
                break;
            case WALLET:
                setFabTint(walletFab, highlightColor);
        }
    }

    private void resetFabColors() {
        for (FloatingActionButton fab : tagFabs) {
            setFabTint(fab, R.color.findmateIconBlueColor);
        }
    }

    private Set<FloatingActionButton> createFabSet() {
        Set<FloatingActionButton> fabs = new HashSet<>();
        fabs.add(customFab);
        fabs.add(briefcaseFab);
        fabs.add(backpackFab);
        fabs.add(keysFab);
        fabs.add(purseFab);
        fabs.add(walletFab);
        return fabs;
    }

    private void setFabTint(FloatingActionButton fab, int colorResource) {
        fab.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), colorResource)));
    }

    private void checkNotificationPermission() {
        // Skipped when the fragment has no context. Otherwise the dialog appears only if
        // notifications are turned off for the app.
        if (getContext() != null && !NotificationManagerCompat.from(getContext())
                .areNotificationsEnabled()) {
            showNotificationsDisabledDialog();
        }
    }

    private void showNotificationsDisabledDialog() {
        new AlertDialog.Builder(getContext())
                .setMessage(getString(R.string.findmate_info_alert_notifications_disabled))
                .setNegativeButton(getString(R.string.settings),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent()
                                        .setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                        .addCategory(Intent.CATEGORY_DEFAULT)
                                        .setData(Uri.parse("package:" + getActivity()
                                                .getPackageName()));
                                startActivity(intent);
                            }
                        })
                .setPositiveButton(getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                .show();
    }

    private void bindSwitchListeners() {
        // The phone switch goes through updateSoundOptions; the other three switches report their
        // state straight to the presenter.
        onPhoneSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateSoundOptions();
            }
        });
        inMiniSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                presenter.setInMiniNotification(isChecked);
            }
        });
        phoneFinderSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                presenter.setSmartphoneFinder(isChecked);
            }
        });
        withSoundSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                presenter.setSoundNotification(isChecked);
            }
        });
    }

    /**
     * Turning phone notifications off hides the sound options and forces sound off. Unchecking the
     * sound switch fires its own listener, and the direct call below sends the same false again.
     */
    private void updateSoundOptions() {
        if (onPhoneSwitch.isChecked()) {
            withSoundOptionsLayout.setVisibility(View.VISIBLE);
            presenter.setPhoneNotification(true);
        } else {
            withSoundOptionsLayout.setVisibility(View.GONE);
            withSoundSwitch.setChecked(false);
            presenter.setPhoneNotification(false);
            presenter.setSoundNotification(false);
        }
    }
}
