package de.torvatec.connected.lib.common.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Square image view. Layouts are provided so that a square image view is always as big as it can be
 * (it will take the smallest available value and use it as the square length).
 */
public class SquareImageView extends AppCompatImageView {


    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super must run first so the measured width and height hold this pass's values.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int imageViewLength;

        int width = this.getMeasuredWidth();
        int height = this.getMeasuredHeight();

        // The shorter side is used for both dimensions, so 300x200 becomes 200x200. Equal sides
        // keep their size.
        if ( height > width ) {
            imageViewLength = width;
        } else {
            imageViewLength = height;
        }

        setMeasuredDimension(imageViewLength, imageViewLength);
    }
}
