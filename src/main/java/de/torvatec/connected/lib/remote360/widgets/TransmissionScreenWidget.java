/*
 * Draws the state of a remote 360 request as a chain of phone, server and car badges joined by
 * arrows in both directions. Each constructor inflates the layout into this RelativeLayout and
 * binds the seven ImageView fields, so the fields are set before any public method runs.
 * showStatus maps one RemoteServiceStatus to a set of arrows and badges. Right arrows mark the
 * phone-to-car request legs and left arrows the return legs. Red arrows and failed badges mark
 * where the chain stops. hideAll makes every part invisible.
 */
package de.torvatec.connected.lib.remote360.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.remote_services.model.RemoteServiceStatus;

/**
 * Custom view which shows where there was a problem connecting the app to the server and the server to the car.
 */
public class TransmissionScreenWidget extends RelativeLayout
{
    /**
     * Drawable ids used by showStatus. Right arrows are only used for phone-to-server and
     * server-to-car, and left arrows only for car-to-server and server-to-phone.
     */
    private static final int successBadgeIcon = AppResources.ResourceDrawable.ic_transmission_history_badge_success;

    private static final int failedBadgeIcon = AppResources.ResourceDrawable.ic_transmission_history_badge_failed;

    private static final int leftArrowGreenIcon = AppResources.ResourceDrawable.ic_transmission_history_arrow_left_green;

    private static final int leftArrowRedIcon = AppResources.ResourceDrawable.ic_transmission_history_arrow_left_red;

    private static final int rightArrowGreenIcon = AppResources.ResourceDrawable.ic_transmission_history_arrow_right_green;

    private static final int rightArrowRedIcon = AppResources.ResourceDrawable.ic_transmission_history_arrow_right_red;

    /** Badge of the phone */
    @BindView(AppResources.IdRes.remote_360_transmission_history_phone_badge)
    ImageView phoneBadge;

    /** Badge of the backend server */
    @BindView(AppResources.IdRes.remote_360_transmission_history_server_badge)
    ImageView serverBadge;

    /** Badge of the car */
    @BindView(AppResources.IdRes.remote_360_transmission_history_car_badge)
    ImageView carBadge;

    /**
     * Every status except UNKNOWN shows this arrow green, and most of them also set the server
     * badge with it.
     */
    @BindView(AppResources.IdRes.remote_360_phone_server_arrow_image_view)
    ImageView phoneToServerArrow;

    /**
     * Only FINISHED (green arrow, phone success badge) and FINAL_DATA_WITH_MISSING_IMAGES (red
     * arrow, phone failed badge) show this return arrow.
     */
    @BindView(AppResources.IdRes.remote_360_server_phone_arrow_image_view)
    ImageView serverToPhoneArrow;

    /* Arrow between the backend server and the car */
    @BindView(AppResources.IdRes.remote_360_server_car_arrow_image_view)
    ImageView serverToCarArrow;

    /**
     * Shown green by FINISHED, FINAL_DATA_WITH_MISSING_IMAGES and PACKAGE_UPLOADED_TO_BACKEND.
     * Shown red without a badge by IMAGES_TRANSFER and CRYPTO_ERROR.
     */
    @BindView(AppResources.IdRes.remote_360_car_server_arrow_image_view)
    ImageView carToServerArrow;

    //region CONSTRUCTORS

    public TransmissionScreenWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation and binding come after super so that getContext() and this as parent are
        // ready. All three constructors do the same, so the fields are bound whichever one is
        // used.
        initView();
    }

    public TransmissionScreenWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TransmissionScreenWidget(Context context) {
        super(context);
        initView();
    }

    //endregion

    //region PUBLIC INTERFACE

    public void hideAll(){
        // INVISIBLE, unlike GONE, keeps each hidden view's space in the layout.
        phoneToServerArrow.setVisibility(INVISIBLE);
        serverBadge.setVisibility(INVISIBLE);
        serverToCarArrow.setVisibility(INVISIBLE);
        carBadge.setVisibility(INVISIBLE);
        carToServerArrow.setVisibility(INVISIBLE);
        serverBadge.setVisibility(INVISIBLE);
        serverToPhoneArrow.setVisibility(INVISIBLE);
        phoneBadge.setVisibility(INVISIBLE);
    }


    /**
     * Only makes views visible and sets their images. Views shown by an earlier call stay visible,
     * except under UNKNOWN, which hides all. A status with no case here changes nothing, and a
     * null status throws NullPointerException at the switch.
     */
    public void showStatus(RemoteServiceStatus status){
        switch (status){
            case REMOTE_360_ENABLED:
                showArrowWithBadge(phoneToServerArrow, rightArrowGreenIcon, serverBadge, successBadgeIcon);
                break;

            case PLAY_PROTECTION_LOCK_OK:
                showArrow(phoneToServerArrow, rightArrowGreenIcon);
                break;

            // The server badge fails while the arrow into it stays green, so the chain visibly
            // stops at the server.
            case PLAY_PROTECTION_LOCK_NOT_OK:
            case REMOTE_360_DISABLED:
                showArrowWithBadge(phoneToServerArrow, rightArrowGreenIcon, serverBadge, failedBadgeIcon);
                break;

            case EXECUTED_BY_ANOTHER_USER:
                showArrowWithBadge(phoneToServerArrow, rightArrowGreenIcon, serverBadge, failedBadgeIcon);
                break;

            case FINISHED:
                showArrowWithBadge(phoneToServerArrow, rightArrowGreenIcon, serverBadge, successBadgeIcon);
                showArrowWithBadge(serverToCarArrow, rightArrowGreenIcon, carBadge, successBadgeIcon);
                // carToServerArrow shares serverBadge with the first call, so this later call sets
                // its image; here both calls use the success image.
                showArrowWithBadge(carToServerArrow, leftArrowGreenIcon, serverBadge, successBadgeIcon);
                showArrowWithBadge(serverToPhoneArrow, leftArrowGreenIcon, phoneBadge, successBadgeIcon);
                break;

            // Example: the first three legs are green with success badges, and the fourth turns
            // the server-to-phone arrow red and the phone badge failed, so only the return to the
            // phone is marked.
            case FINAL_DATA_WITH_MISSING_IMAGES:
                showArrowWithBadge(phoneToServerArrow, rightArrowGreenIcon, serverBadge, successBadgeIcon);
                showArrowWithBadge(serverToCarArrow, rightArrowGreenIcon, carBadge, successBadgeIcon);
                showArrowWithBadge(carToServerArrow, leftArrowGreenIcon, serverBadge, successBadgeIcon);
                showArrowWithBadge(serverToPhoneArrow, leftArrowRedIcon, phoneBadge, failedBadgeIcon);
                break;

            case IMAGES_TRANSFER:
            case CRYPTO_ERROR:
                showArrowWithBadge(phoneToServerArrow, rightArrowGreenIcon, serverBadge, successBadgeIcon);
                showArrowWithBadge(serverToCarArrow, rightArrowGreenIcon, carBadge, successBadgeIcon);
                // The red return arrow gets no badge, so the server badge keeps the success image
                // from the first call.
                showArrow(carToServerArrow, leftArrowRedIcon);
                break;

            case PACKAGE_UPLOADED_TO_BACKEND:
                showArrowWithBadge(phoneToServerArrow, rightArrowGreenIcon, serverBadge, successBadgeIcon);
                showArrowWithBadge(serverToCarArrow, rightArrowGreenIcon, carBadge, successBadgeIcon);
                showArrowWithBadge(carToServerArrow, leftArrowGreenIcon, serverBadge, successBadgeIcon);
                break;

            case TAKING_PICTURES:
            case CONNECTION_TO_VEHICLE_OK:
                showArrowWithBadge(phoneToServerArrow, rightArrowGreenIcon, serverBadge, successBadgeIcon);
                showArrow(serverToCarArrow, rightArrowGreenIcon);
                break;

            case BLOCKED_BY_ANOTHER_FUNCTION:
            case CAMERA_COULD_NOT_BE_ACTIVATED:
            case VEHICLE_NOT_OK:
            case WRONG_COUNTRY:
                showArrowWithBadge(phoneToServerArrow, rightArrowGreenIcon, serverBadge, successBadgeIcon);
                showArrowWithBadge(serverToCarArrow, rightArrowGreenIcon, carBadge, failedBadgeIcon);
                break;

            case START_UPLOAD:
                showArrowWithBadge(phoneToServerArrow, rightArrowGreenIcon, serverBadge, successBadgeIcon);
                showArrowWithBadge(serverToCarArrow, rightArrowGreenIcon, carBadge, successBadgeIcon);
                break;

            case NO_DATA_CONNECTION:
                showArrowWithBadge(phoneToServerArrow, rightArrowGreenIcon, serverBadge, successBadgeIcon);
                // Unlike the other car failures, this case also turns the server-to-car arrow
                // itself red.
                showArrowWithBadge(serverToCarArrow, rightArrowRedIcon, carBadge, failedBadgeIcon);
                break;

            case UNKNOWN:
                hideAll();
                break;
        }

    }

    //endregion


    //region PRIVATE METHODS

    private void showArrowWithBadge(ImageView arrow, int arrowDrawable, ImageView badge, int badgeDrawable){
        // Any image an earlier call set on the same badge is replaced.
        arrow.setVisibility(VISIBLE);
        arrow.setImageResource(arrowDrawable);
        badge.setVisibility(VISIBLE);
        badge.setImageResource(badgeDrawable);
    }

    /**
     * show arrow without badge
     * @param arrow the arrow to show
     * @param arrowDrawable the type of the arrow
     */
    private void showArrow(ImageView arrow, int arrowDrawable){
        arrow.setVisibility(VISIBLE);
        arrow.setImageResource(arrowDrawable);
    }

    //endregion


    /**
     * method which is called to inflate the view
     */
    private void initView(){
        // Passing this as root attaches the layout's views as children. Binding must follow,
        // because the ids it looks up exist only after inflation.
        inflate(getContext(), AppResources.LayoutIds.transmission_screen_widget, this);
        ButterKnife.bind(this);
    }

}
