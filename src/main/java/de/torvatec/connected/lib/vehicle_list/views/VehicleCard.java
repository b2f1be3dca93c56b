/*
 * Base for the vehicle list cards. It runs the subclass's initView from its constructor and fixes
 * the card width to 80 % of the display width once the card is attached. On detach it cancels the
 * subclass's subscriptions and releases the vehicle list component.
 */
package de.torvatec.connected.lib.vehicle_list.views;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.widget.RelativeLayout;

import de.torvatec.connected.lib.ConnectedApplication;
import rx.subscriptions.CompositeSubscription;

public abstract class VehicleCard extends RelativeLayout {
    private int cardWidth;
    /**
     * Package-private so the injectors in this package can set it; it stays null when a subclass's
     * initView does no injection, as in AddNewVehicleCard, hence the null check on detach.
     */
    CompositeSubscription subscription;

    protected abstract void initView();

    public VehicleCard(Context context) {
        super(context);
        // This runs before the subclass's field initializers, so fields set in initView must not
        // have initializers of their own, or those would overwrite them afterwards.
        initView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is forced to exactly cardWidth; height keeps the spec from the parent.
        super.onMeasure(MeasureSpec.makeMeasureSpec(this.cardWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
    }

    @Override
    public void onAttachedToWindow() {
        Display display = getDisplay();
        Point size = new Point();
        display.getSize(size);
        // each card takes 80% of the screen width
        this.cardWidth = (int) (size.x * 0.8d);
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (this.subscription != null) {
            this.subscription.unsubscribe();
        }
        // Each detaching card releases the component, whether or not its own initView created it.
        ConnectedApplication.getInstance().releaseVehicleListComponent();
        super.onDetachedFromWindow();
    }
}
