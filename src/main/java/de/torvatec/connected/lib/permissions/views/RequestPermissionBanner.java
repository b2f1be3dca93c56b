package de.torvatec.connected.lib.permissions.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.permissions.PermissionsListener;

/**
 * A banner that shows a message to inform the user about permissions, where to also ask for them.
 */

public class RequestPermissionBanner extends RelativeLayout {

    /**
     * Listener to know when the Allow Permission has been clicked.
     */
    private PermissionsListener allowPermissionListener;

    /**
     * View binder.
     */
    @SuppressWarnings("unused")
    @BindView(R.id.allowPermissionsButton)
    Button allowPermissionsButton;

    /**
     * View binder.
     */
    @SuppressWarnings("unused")
    @BindView(R.id.permissionDescriptionTextView)
    TextView permissionDescriptionTextView;

    /**
     * On click to know when the user manually interact with the UI to start the permission flow.
     */
    @OnClick(R.id.allowPermissionsButton)
    public void onAllowPermissionClicked() {
        // Clicks that arrive before a listener is registered are ignored.
        if (allowPermissionListener != null) {
            allowPermissionListener.onPermissionsChanged();
        }
    }

    /**
     * Register to know when the Allow Permission button has been clicked.
     *
     * @param listener the manual user interaction.
     */
    public void setOnAllowPermissionClicked(PermissionsListener listener) {
        // Only one listener is kept. A later call replaces the earlier one, and null stops
        // notifications.
        allowPermissionListener = listener;
    }

    /**
     * Instantiates a new Request permission banner.
     *
     * @param context the context
     */
    public RequestPermissionBanner(Context context) {
        // Chains through to the three-argument constructor, so init runs exactly once on every
        // creation path.
        this(context, null);
    }

    /**
     * Instantiates a new Request permission banner.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public RequestPermissionBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Instantiates a new Request permission banner.
     *
     * @param context      the context
     * @param attrs        the attrs
     * @param defStyleAttr the style attr
     */
    public RequestPermissionBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after super, so the banner already exists as the parent for the inflated layout.
        init(context, attrs);
    }

    /**
     * Init the view.
     *
     * @param context the context
     * @param attrs   the attributes
     */
    private void init(Context context, AttributeSet attrs) {
        final LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root makes the layout's children children of the banner itself.
        inflater.inflate(R.layout.view_request_permission_banner, this);
        // Binding must follow inflation, because the bound views are looked up among the inflated
        // children.
        ButterKnife.bind(this);

        // Without the attribute, getText returns null and the description text stays empty.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RequestPermissionBanner);
        // Get the text and set it to its view.
        CharSequence permissionDescription = a
                .getText(R.styleable.RequestPermissionBanner_permissionToBeRequestedText);
        permissionDescriptionTextView.setText(permissionDescription);

        // Recycle the TypedArray to be reused.
        a.recycle();
    }
}
