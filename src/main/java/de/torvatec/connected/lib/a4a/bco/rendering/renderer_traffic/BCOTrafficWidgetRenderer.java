/*
 * Turns BCOTrafficWidgetData into a bitmap of a route bar and publishes it to subscribers. update
 * hands each data object to one worker thread. There draw creates a fresh opaque bitmap and paints
 * the headline and distance text, which are skipped when an error message is set. It then paints
 * the event line with its driven and remaining parts, an optional dotted tail, the traffic bands
 * and the position and destination icons, and pushes the bitmap into a BehaviorRelay.
 * trafficWidgetUpdate exposes that relay, so each new subscriber first receives the latest bitmap.
 */
package de.torvatec.connected.lib.a4a.bco.rendering.renderer_traffic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.sysalio.connected.internal.car.Unit;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.a4a.bco.rendering.internal.BCOWidgetConstants;
import de.torvatec.connected.lib.a4a.bco.rendering.models.traffic.BCOTrafficInfo;
import de.torvatec.connected.lib.a4a.bco.rendering.models.traffic.BCOTrafficWidgetData;
import de.torvatec.connected.lib.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;

public class BCOTrafficWidgetRenderer implements IBCOTrafficWidgetRenderer {

    private static final Logger LOGGER = LoggerFactory.getLogger("console");

    private static final float FONT_SIZE_HEADLINE = 36.0f;
    private static final float FONT_SIZE_DISTANCE_VALUE = 36.0f;
    private static final float FONT_SIZE_DISTANCE_UNIT = 32.0f;
    private static final float FONT_SIZE_ERROR_MESSAGE = 32.0f;
    private static final float FONT_SIZE_DEBUG = 18.0f;
    private static final float FONT_SIZE_DEBUG_SMALL = 12.0f;
    /**
     * Offsets are pixels on the target bitmap; OFFSET_TO_EVENT_LINE_UPPER (148) is the y of the
     * event line's top edge, and every line, band and icon position is measured from it.
     */
    private static final float OFFSET_LEFT = 36.0f;
    private static final float OFFSET_RIGHT_TO_DISTANCE = 52.0f;
    private static final float OFFSET_RIGHT = 36.0f;
    private static final float OFFSET_TO_HEADLINE = 50.0f;
    private static final float OFFSET_TO_DISTANCE = 110.0f;
    private static final float EVENT_LINE_HEIGHT = 3.0f;
    private static final float TRAFFIC_HEIGHT = 4.0f;
    private static final float OFFSET_TO_EVENT_LINE_UPPER = 148.0f;
    /**
     * Negative, so the line starts 19 px left of where the position icon would end if placed at
     * OFFSET_LEFT, putting the line's start under the icon.
     */
    private static final float OFFSET_TO_EVENT_LINE_AFTER_CCP_ICON = -19.0f;
    private static final float OFFSET_Y_TO_TRAFFIC = 4.0f;
    private static final float DOTTED_EVENT_LINE_LENGTH = 50.0f;
    private static final float DOTTED_EVENT_LINE_DOT_COUNT = 3.0f;
    /**
     * Moves the position icon's left edge 13 px left, so at position 0 its left is 36 - 13 = 23.
     */
    private static final float OFFSET_ADJUST_CCP_MIN = -13.0f;
    private static final float OFFSET_EVENT_LINE_EXTRA_LENGTH_TO_RIGHT_ICON = 10.0f;
    /**
     * These two limits are fractions of the event line span, not pixels, because traffic start and
     * end values are multiplied by lineEnd - lineStart; with a 287 px span they come to about 1.7
     * px and 1.3 px.
     */
    private static final float MIN_TRAFFIC_LENGTH = 0.00581f;
    private static final float MIN_SPACE_BETWEEN_TRAFFIC = 0.00465f;
    private static final float OFFSET_MARGIN_BETWEEN_DISTANCE_VALUE_AND_UNIT = 6.0f;
    /**
     * Fragments with the same condition that are closer than MIN_SPACE_BETWEEN_TRAFFIC are joined
     * only when their combined length is more than this share of the joined extent.
     */
    private static final float OWN_CONTRIBUTION = 0.5f;
    private static final int COLOR_EVENT_LINE_ALREADY_DRIVEN = Color.parseColor("#999999");
    private static final int COLOR_EVENT_LINE_UNKNOWN = Color.parseColor("#1a1a1a");
    private static final int COLOR_EVENT_LINE_NORMAL = Color.parseColor("#ffffff");
    private static final int COLOR_TRAFFIC_LOW = Color.parseColor("#42f486");
    private static final int COLOR_TRAFFIC_MEDIUM = Color.parseColor("#ff9d00");
    private static final int COLOR_TRAFFIC_HEAVY = Color.parseColor("#ff0000");
    /**
     * Holds the most recent bitmap and is fed from the worker thread, so subscribers receive
     * bitmaps on that thread unless they switch schedulers.
     */
    private final BehaviorRelay<Bitmap> trafficWidgetUpdate = BehaviorRelay.create();
    private final int HEIGHT;
    private final int WIDTH;

    private Typeface typeface;

    /**
     * One thread runs the draws one at a time in submission order, so bitmaps are published in the
     * order update was called.
     */
    private ExecutorService executorService = Executors.newSingleThreadExecutor();

    private Context context;

    /**
     * width and height fix the size of every bitmap this renderer produces; the Context is kept
     * for string and drawable lookups on each frame.
     */
    public BCOTrafficWidgetRenderer(@NonNull Context context, int width, int height, Typeface typeface) {
        this.HEIGHT = height;
        this.WIDTH = width;
        this.typeface = typeface;
        this.context = context;
    }

    /**
     * Returns at once; an exception thrown while drawing is logged and swallowed, so a failed
     * frame publishes nothing and later updates still run.
     */
    @Override
    public void update(@NonNull final BCOTrafficWidgetData data) {
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    draw(data);
                } catch (Throwable t) {
                    LOGGER.error("Unable to draw pss weather widget", t);
                }
            }
        });
    }

    @WorkerThread
    private void draw(@NonNull BCOTrafficWidgetData data) {
        // Each frame gets a new bitmap that is only passed to the relay and not reused here;
        // marking it opaque makes unpainted pixels show as black instead of transparent.
        Bitmap bitMap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        bitMap.setHasAlpha(false);
        Canvas canvas = new Canvas(bitMap);
        // With an error message the headline and distance are left out and only the route bar is
        // drawn.
        if (StringUtils.isNotEmpty(data.getErrorMessage())) {
            drawEventLine(data, canvas);
            drawDebugInfo(data, canvas);
            trafficWidgetUpdate.call(bitMap);

        } else {
            drawHeadline(data, canvas);
            drawDistance(data, canvas);
            drawEventLine(data, canvas);
            drawDebugInfo(data, canvas);
            trafficWidgetUpdate.call(bitMap);
        }
    }

    private void drawHeadline(@NonNull BCOTrafficWidgetData data, Canvas canvas) {
        canvas.drawText(data.getHeadline(), OFFSET_LEFT, OFFSET_TO_HEADLINE, getPaintForText(FONT_SIZE_HEADLINE));
    }

    /**
     * Measures both strings, then places the value and the unit against the right edge minus 52
     * px. On a 400 px canvas with a 30 px wide unit and a 40 px wide value, the unit starts at 400
     * - 52 - 30 = 318 and the value at 318 - 40 - 6 = 272, both on baseline y 110.
     */
    private void drawDistance(@NonNull BCOTrafficWidgetData data, Canvas canvas) {
        String mDistanceValueToDestination = String.valueOf(data.getDistanceToDestination());
        String mDistanceValueToDestinationUnit;
        Paint mPaintDistanceValue = getPaintForText(FONT_SIZE_DISTANCE_VALUE);
        Rect mRectDistanceText = new Rect();
        mPaintDistanceValue.getTextBounds(mDistanceValueToDestination, 0, mDistanceValueToDestination.length(), mRectDistanceText);

        // Any unit other than kilometres is labelled as miles.
        if (data.getDistanceToDestinationUnit() == Unit.Distance.KILOMETERS) {
            mDistanceValueToDestinationUnit = context.getString(AppResources.StringResources.kilometers_short);
        } else {
            mDistanceValueToDestinationUnit = context.getString(AppResources.StringResources.miles_short);
        }

        Paint mPaintDistanceUnit = getPaintForText(FONT_SIZE_DISTANCE_UNIT);
        Rect mRectDistanceUnit = new Rect();
        mPaintDistanceUnit.getTextBounds(mDistanceValueToDestinationUnit, 0, mDistanceValueToDestinationUnit.length(), mRectDistanceUnit);

        canvas.drawText(mDistanceValueToDestination, (canvas.getWidth() - OFFSET_RIGHT_TO_DISTANCE - mRectDistanceUnit.width() - mRectDistanceText.width()) - OFFSET_MARGIN_BETWEEN_DISTANCE_VALUE_AND_UNIT, OFFSET_TO_DISTANCE, getPaintForText(FONT_SIZE_DISTANCE_VALUE));
        canvas.drawText(mDistanceValueToDestinationUnit, canvas.getWidth() - OFFSET_RIGHT_TO_DISTANCE - mRectDistanceUnit.width(), OFFSET_TO_DISTANCE, getPaintForText(FONT_SIZE_DISTANCE_UNIT));
    }

    /**
     * Places the message's baseline at half the canvas height; a null message is drawn as an empty
     * string.
     */
    private void drawErrorMessage(@NonNull BCOTrafficWidgetData data, Canvas canvas) {
        canvas.drawText(data.getErrorMessage() == null ? "" : data.getErrorMessage(), OFFSET_LEFT, canvas.getHeight() / 2, getPaintForText(FONT_SIZE_ERROR_MESSAGE));
    }

    /**
     * Runs the line from just right of the position icon to just under the destination icon.
     * getCcpPosition, a fraction of that span, splits it into a grey driven part and a white
     * remaining part. A three-dot tail follows unless the destination is the end of the total
     * remaining trip. Traffic is painted before the icons, so the icons cover it.
     */
    private void drawEventLine(@NonNull BCOTrafficWidgetData data, Canvas canvas) {

        int icon_flag;
        if (data.isTrip()) {
            icon_flag = AppResources.ResourceDrawable.pss_traffic_destination_flag;
        } else {
            icon_flag = AppResources.ResourceDrawable.pss_traffic_destination_poi;
        }

        //position ccp
        BitmapFactory.Options options0 = new BitmapFactory.Options();
        // inJustDecodeBounds reads only the icon size, without allocating pixels.
        options0.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), AppResources.ResourceDrawable.pss_traffic_ccp, options0);
        int ccpWidth = options0.outWidth;
        int ccpHeight = options0.outHeight;

        //position line - start
        float lineStart = OFFSET_LEFT + ccpWidth + OFFSET_TO_EVENT_LINE_AFTER_CCP_ICON;

        //position destination icon
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), icon_flag, options);
        // From here ccpWidth and ccpHeight hold the destination icon size; the position icon
        // height is later read from options0 instead.
        ccpWidth = options.outWidth;
        ccpHeight = options.outHeight;

        //position line end
        float lineEnd;
        // For the total remaining trip the line reaches 10 px under the destination icon;
        // otherwise it stops 50 px earlier to leave room for the dotted tail.
        if (data.isTotalRemainingTrip()) {
            lineEnd = canvas.getWidth() - OFFSET_RIGHT - ccpWidth + OFFSET_EVENT_LINE_EXTRA_LENGTH_TO_RIGHT_ICON;
        } else {
            lineEnd = canvas.getWidth() - OFFSET_RIGHT - ccpWidth - DOTTED_EVENT_LINE_LENGTH + OFFSET_EVENT_LINE_EXTRA_LENGTH_TO_RIGHT_ICON;

        }
        // Example with a 400 px canvas, a 40 px wide position icon, a 30 px wide destination icon
        // and the full trip: lineStart = 36 + 40 - 19 = 57 and lineEnd = 400 - 36 - 30 + 10 = 344.
        // At position 0.5 the split is 57 + 287 × 0.5 = 200.5, and the icon's left edge is 23 +
        // 143.5 = 166.5.
        float ccpPosition = (float) (OFFSET_LEFT + OFFSET_ADJUST_CCP_MIN + (lineEnd - lineStart) * data.getCcpPosition());
        float lineTwoStart = (float) (lineStart + (lineEnd - lineStart) * data.getCcpPosition());

        // The grey part begins at OFFSET_LEFT, not lineStart, and the two parts meet exactly at
        // lineTwoStart.
        helpDrawLine(OFFSET_LEFT, lineTwoStart, COLOR_EVENT_LINE_ALREADY_DRIVEN, canvas);
        helpDrawLine(lineTwoStart, lineEnd, COLOR_EVENT_LINE_NORMAL, canvas);

        // With 50 px and 3 dots, dotLength = 50 / 5 = 10 and dotGap = (50 - 30) / 3 ≈ 6.67.
        float dotLength = DOTTED_EVENT_LINE_LENGTH / (DOTTED_EVENT_LINE_DOT_COUNT * 2 - 1);
        // the gaps share the rest of the dotted part evenly, one before each dot
        float dotGap = (DOTTED_EVENT_LINE_LENGTH - DOTTED_EVENT_LINE_DOT_COUNT * dotLength) / DOTTED_EVENT_LINE_DOT_COUNT;
        if (!data.isTotalRemainingTrip()) {
            // Dots fall at lineEnd + 6.67 to 16.67, 23.33 to 33.33 and 40 to 50; the next start,
            // 56.67, ends the loop, so the last dot ends where the tail ends.
            for (float tmpLeft = lineEnd + dotGap; tmpLeft < lineEnd + DOTTED_EVENT_LINE_LENGTH; tmpLeft += dotLength + dotGap) {
                helpDrawLine(tmpLeft, tmpLeft + dotLength, COLOR_EVENT_LINE_NORMAL, canvas);
            }
        }


        drawTraffic(data, lineStart, lineEnd, canvas);

        // Centres the position icon vertically on the event line using its height from options0;
        // the destination icon's top uses integer division of its height.
        drawCcpIcon(ccpPosition, OFFSET_TO_EVENT_LINE_UPPER - options0.outHeight / 2.0f + EVENT_LINE_HEIGHT / 2, canvas);
        drawDestinationIcon(lineEnd + (data.isTotalRemainingTrip() ? 0 : DOTTED_EVENT_LINE_LENGTH) - OFFSET_EVENT_LINE_EXTRA_LENGTH_TO_RIGHT_ICON,
                OFFSET_TO_EVENT_LINE_UPPER - ccpHeight / 2, icon_flag, canvas);
    }

    /**
     * Maps each merged fragment's start and end fractions onto the span from lineStart to lineEnd.
     * Condition 10 gets the medium colour and 50 the heavy colour; no other condition reaches the
     * switch, because merge keeps only those two.
     */
    private void drawTraffic(@NonNull BCOTrafficWidgetData data, float lineStart, float lineEnd, Canvas canvas) {
        if (data.getTrafficInfo() == null || data.getTrafficInfo().size() == 0) {
            return;
        }

        List<BCOTrafficInfo> mergedTMCPoints = merge(data.getTrafficInfo());
        for (BCOTrafficInfo bcoTMCPoint : mergedTMCPoints) {
            float tmpStart = (float) (lineStart + (lineEnd - lineStart) * bcoTMCPoint.getStart());
            float tmpEnd = (float) (lineStart + (lineEnd - lineStart) * bcoTMCPoint.getEnd());
            switch (bcoTMCPoint.getTrafficCondition()) {
                case 10:
                    helpDrawTraffic(tmpStart, tmpEnd, COLOR_TRAFFIC_MEDIUM, canvas);
                    break;
                case 50:
                    helpDrawTraffic(tmpStart, tmpEnd, COLOR_TRAFFIC_HEAVY, canvas);
                    break;
            }
        }
    }

    /**
     * Fills a rectangle from y 148 to 148 + 3 - 1 = 150, so the event line is 2 px tall; the y
     * values in helpDrawTraffic are measured against this bottom edge.
     */
    private void helpDrawLine(float start, float end, int color, Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);

        float lineTop = OFFSET_TO_EVENT_LINE_UPPER;
        float lineBottom = OFFSET_TO_EVENT_LINE_UPPER + EVENT_LINE_HEIGHT;

        lineBottom = lineBottom - 1;
        Path rectPath = new Path();
        rectPath.moveTo(start, lineTop);
        rectPath.lineTo(end, lineTop);
        rectPath.lineTo(end, lineBottom);
        rectPath.lineTo(start, lineBottom);
        rectPath.close();
        canvas.drawPath(rectPath, paint);
    }

    // draws one traffic band above and one below the event line
    private void helpDrawTraffic(float start, float end, int color, Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);

        // The upper band runs from y 144 up to 141, leaving 4 px between it and the line top at
        // 148.
        float upperLineTop = OFFSET_TO_EVENT_LINE_UPPER - OFFSET_Y_TO_TRAFFIC;
        float upperLineBottom = upperLineTop - TRAFFIC_HEIGHT;
        upperLineBottom = upperLineBottom + 1;

        Path rectPath = new Path();
        rectPath.moveTo(start, upperLineTop);
        rectPath.lineTo(end, upperLineTop);
        rectPath.lineTo(end, upperLineBottom);
        rectPath.lineTo(start, upperLineBottom);
        rectPath.close();
        canvas.drawPath(rectPath, paint);

        // The lower band starts 4 px below the line bottom at 150 and runs from y 154 to 157,
        // mirroring the upper band.
        float lowerLineTop = OFFSET_TO_EVENT_LINE_UPPER + EVENT_LINE_HEIGHT - 1 + OFFSET_Y_TO_TRAFFIC;
        float lowerLineBottom = lowerLineTop + TRAFFIC_HEIGHT;

        lowerLineBottom = lowerLineBottom - 1;
        Path lowerRectPath = new Path();
        lowerRectPath.moveTo(start, lowerLineTop);
        lowerRectPath.lineTo(end, lowerLineTop);
        lowerRectPath.lineTo(end, lowerLineBottom);
        lowerRectPath.lineTo(start, lowerLineBottom);
        lowerRectPath.close();
        canvas.drawPath(lowerRectPath, paint);
    }

    /**
     * The icon is decoded on every frame and recycled right after drawing, since the canvas keeps
     * the drawn pixels and not the source bitmap.
     */
    private void drawCcpIcon(float left, float top, Canvas canvas) {
        Bitmap bitmapCcp = BitmapFactory.decodeResource(context.getResources(), AppResources.ResourceDrawable.pss_traffic_ccp);
        canvas.drawBitmap(bitmapCcp, left, top, new Paint());
        bitmapCcp.recycle();
    }

    private void drawDestinationIcon(float left, float top, int resourceIDResIcon, Canvas canvas) {
        Bitmap bitmapCcp = BitmapFactory.decodeResource(context.getResources(), resourceIDResIcon);
        canvas.drawBitmap(bitmapCcp, left, top, new Paint());
        bitmapCcp.recycle();
    }

    /**
     * merge two adjacent traffic fragments if their space is less than MIN_SPACE_BETWEEN_TRAFFIC, and own contribution is more than half
     */
    private List<BCOTrafficInfo> merge(List<BCOTrafficInfo> trafficInfo) {
        // Only medium (10) and heavy (50) fragments are kept, in their given order. Only this copy
        // is changed, with new objects placed into its slots; the caller's list is left as it was.
        List<BCOTrafficInfo> list = new ArrayList<>();
        for (BCOTrafficInfo bcoTrafficInfo : trafficInfo) {
            if (bcoTrafficInfo.getTrafficCondition() == 50 || bcoTrafficInfo.getTrafficCondition() == 10) {
                list.add(bcoTrafficInfo);
            }
        }

        if (list.size() == 0){
            return new ArrayList<>();
        }

        List<BCOTrafficInfo> listResult = new ArrayList<>();
        int i = 0;
        // Each pass compares the entry at i only with the one at i + 1. A merge or trim writes its
        // result back into slot i + 1, so that result is compared again with the entry after it.
        while (i < list.size()) {
            BCOTrafficInfo tmpBCOTMCPoint = list.get(i);
            // The last entry has no neighbour and is kept only if it is longer than
            // MIN_TRAFFIC_LENGTH.
            if (! (i < list.size() - 1)) {
                if (tmpBCOTMCPoint.getEnd() - tmpBCOTMCPoint.getStart() > MIN_TRAFFIC_LENGTH) {
                    listResult.add(tmpBCOTMCPoint);
                }
                break;
            }

            BCOTrafficInfo nextTrafficInfo = list.get(i + 1);
            boolean mergeFailed = false;

            // True when the gap to the next fragment is under MIN_SPACE_BETWEEN_TRAFFIC, including
            // overlaps, where the gap is negative.
            if (tmpBCOTMCPoint.getEnd() + MIN_SPACE_BETWEEN_TRAFFIC > nextTrafficInfo.getStart()) {
                //merge since overlap

                //try to merge traffics
                if (tmpBCOTMCPoint.getTrafficCondition() == nextTrafficInfo.getTrafficCondition()) {
                    // Example: [0.10, 0.20] and [0.203, 0.25] give own = 0.1 + 0.047 = 0.147 and
                    // other = 0.003, a share of 0.98, so they become [0.10, 0.25]. With an
                    // overlap, other is negative, and the share is above 1 whenever the joined
                    // extent is positive.
                    double own = (tmpBCOTMCPoint.getEnd() - tmpBCOTMCPoint.getStart() + nextTrafficInfo.getEnd() - nextTrafficInfo.getStart());
                    double other = nextTrafficInfo.getStart() - tmpBCOTMCPoint.getEnd();
                    if (own / (own + other) > OWN_CONTRIBUTION) {
                        // The current entry is not added; the merged one takes slot i + 1.
                        list.set(i + 1, new BCOTrafficInfo(tmpBCOTMCPoint.getTrafficCondition(), tmpBCOTMCPoint.getStart(), nextTrafficInfo.getEnd()));
                        //nothing to do
                    } else {
                        mergeFailed = true;
                    }
                } else {
                    mergeFailed = true;
                }
            } else {
                //add tmpBCOTMCPoint since enough space
                if (tmpBCOTMCPoint.getEnd() - tmpBCOTMCPoint.getStart() > MIN_TRAFFIC_LENGTH) {
                    listResult.add(tmpBCOTMCPoint);
                }
            }

            if (mergeFailed) {
                // adjust is half of how far the gap falls short of MIN_SPACE_BETWEEN_TRAFFIC, so
                // trimming both sides by it widens the gap to exactly that minimum. Example:
                // [0.10, 0.20] at 10 and [0.202, 0.30] at 50 give adjust = (0.00465 - 0.002) / 2 =
                // 0.001325, which yields [0.10, 0.198675] and [0.203325, 0.30].
                float adjust = (float) ((MIN_SPACE_BETWEEN_TRAFFIC - nextTrafficInfo.getStart() + tmpBCOTMCPoint.getEnd()) / 2); //adjust start and end
                if (tmpBCOTMCPoint.getEnd() - tmpBCOTMCPoint.getStart() - adjust > MIN_TRAFFIC_LENGTH) {
                    listResult.add(new BCOTrafficInfo(tmpBCOTMCPoint.getTrafficCondition(), tmpBCOTMCPoint.getStart(), tmpBCOTMCPoint.getEnd() - adjust));
                }


                // If the shift would leave the next fragment empty or inverted, the extra
                // increment skips it entirely.
                if (nextTrafficInfo.getStart() + adjust < nextTrafficInfo.getEnd()) {
                    list.set(i + 1, new BCOTrafficInfo(nextTrafficInfo.getTrafficCondition(), nextTrafficInfo.getStart() + adjust, nextTrafficInfo.getEnd()));
                } else {
                    i++;
                }
            }
            i++;
        }

        return listResult;
    }


    /**
     * Uses the shared onboard text colour and the renderer typeface, anti-aliased and
     * left-aligned, so x is where the string starts.
     */
    private Paint getPaintForText(float size) {
        Paint p = new Paint();
        p.setColor(BCOWidgetConstants.BMW_ONBOARD_TEXT_COLOR);
        p.setTypeface(typeface);
        p.setTextAlign(Paint.Align.LEFT);
        p.setTextSize(size);
        p.setAntiAlias(true);
        return p;
    }

    /**
     * Yellow, not anti-aliased, and left on the default typeface.
     */
    private Paint getPaintForDebugText(float size) {
        Paint p = new Paint();
        p.setColor(Color.YELLOW);
        p.setTextAlign(Paint.Align.LEFT);
        p.setTextSize(size);
        p.setAntiAlias(false);
        return p;
    }

    @Override
    @NonNull
    public Observable<Bitmap> trafficWidgetUpdate() {
        return trafficWidgetUpdate.asObservable();
    }

    private void drawDebugInfo(@NonNull BCOTrafficWidgetData data, final Canvas canvas) {
    }
}
