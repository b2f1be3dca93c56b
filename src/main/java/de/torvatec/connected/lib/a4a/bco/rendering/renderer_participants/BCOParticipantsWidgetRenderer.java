package de.torvatec.connected.lib.a4a.bco.rendering.renderer_participants;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

import com.jakewharton.rxrelay.PublishRelay;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.a4a.bco.rendering.internal.BCOWidgetConstants;
import de.torvatec.connected.lib.a4a.bco.rendering.models.participants.BCOParticipantsWidgetData;
import de.torvatec.connected.lib.calendar.event.AttendeeInfo;
import de.torvatec.connected.lib.common.util.StringUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;

/**
 * Draws the participants widget into a bitmap of the size given at construction, away from the
 * caller's thread. It passes each finished bitmap to participantsWidgetUpdate.
 */
public class BCOParticipantsWidgetRenderer implements IBCOParticipantsWidgetRenderer {


    private static final float FONT_SIZE_HEADLINE = 36f;

    private static final float FONT_SIZE_PARTICIPANTS = 32f;

    private static final float OFFSET_TOP_TO_HEADLINE = 43f;

    private static final float OFFSET_TOP_TO_PARTICIPANTS = 90f;

    private static final float OFFSET_TOP_TO_ICON = 0f;

    private static final float OFFSET_LEFT = 36f;

    private static final float OFFSET_RIGHT = 10f;

    private static final float OFFSET_BOTTOM = 20f;

    private static final float OFFSET_ICON_RIGHT = 9f;

    private static final float PARTICIPANTS_LINE_HEIGHT_ADJUSTMENT = 8f;

    private static final Logger LOGGER = LoggerFactory.getLogger("console");

    private final PublishRelay<Bitmap> participantsWidgetUpdate = PublishRelay.create();

    private final int HEIGHT;

    private final int WIDTH;

    /**
     * A single thread runs draws one at a time in the order update was called, so emitted bitmaps
     * keep that order.
     */
    private ExecutorService executorService = Executors.newSingleThreadExecutor();

    private Typeface typeface;

    private Context context;


    public BCOParticipantsWidgetRenderer(@NonNull Context context, int width, int height, Typeface typeface) {
        this.HEIGHT = height;
        this.WIDTH = width;
        this.typeface = typeface;
        this.context = context;
    }

    /**
     * Returns at once and queues the draw. Any Throwable is logged here; otherwise it would only
     * be held in the unread Future.
     */
    @Override
    public void update(@NonNull final BCOParticipantsWidgetData data) {
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    draw(data);
                } catch (Throwable e) {
                    LOGGER.error("Unable to draw pss weather widget", e);
                }
            }
        });
    }

    @WorkerThread
    private void draw(@NonNull BCOParticipantsWidgetData data) {

        // Create classes required to draw the image
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        // Opaque bitmap; the black fill below covers every pixel.
        bitmap.setHasAlpha(false);
        Canvas canvas = new Canvas(bitmap);

        //Set background to black
        canvas.drawColor(Color.BLACK, PorterDuff.Mode.ADD);

        // The icon is drawn first because its width plus OFFSET_ICON_RIGHT shifts both text blocks
        // to the right.
        float drawnIconWidth = drawIcon(data, canvas);
        drawHeadline(data, drawnIconWidth + OFFSET_ICON_RIGHT, canvas);
        drawParticipants(data, drawnIconWidth + OFFSET_ICON_RIGHT, canvas);


        this.participantsWidgetUpdate.call(bitmap);
    }

    /**
     * Draws the icon.
     *
     * @param data   the data holding the icon resource
     * @param canvas the canvas to draw on
     *
     * @return the width of the drawn image
     */
    private int drawIcon(@NonNull BCOParticipantsWidgetData data, Canvas canvas) {
        // The decoded bitmap is recycled after drawing, so only its width is used after this
        // point.
        Bitmap iconBitmap = BitmapFactory.decodeResource(context.getResources(), data.getIconId());
        canvas.drawBitmap(iconBitmap, OFFSET_LEFT, OFFSET_TOP_TO_ICON, new Paint());
        int width = iconBitmap.getWidth();
        iconBitmap.recycle();
        return width;
    }

    /**
     * Draws the headline String.
     *
     * @param data         The data to use for the headline
     * @param drawnIconWidth The width that the icon has taken; the headline will be drawn to the right of the icon
     * @param canvas       the canvas to draw on
     */
    private void drawHeadline(@NonNull BCOParticipantsWidgetData data, float drawnIconWidth, Canvas canvas) {
        String headline;
        // A null headline shows the double-dash placeholder. With more than one participant the
        // count is prefixed, e.g. 3 and "Participants" gives "3 Participants". With zero or one it
        // shows alone.
        if (data.getHeadline() == null) {
            headline = context.getString(AppResources.StringResources.double_dash);
        } else if (data.getParticipants().size() > 1) {
            headline = data.getParticipants().size() + " " + data.getHeadline();
        } else {
            headline = data.getHeadline();
        }

        canvas.drawText(headline, OFFSET_LEFT + drawnIconWidth, OFFSET_TOP_TO_HEADLINE, getPaintForText(FONT_SIZE_HEADLINE));
    }

    /**
     * Draws the participants names onto the canvas.
     *
     * @param data  the data object
     * @param drawnIconWidth the width that the icon has taken; the names will be drawn to the right of the icon
     * @param canvas the canvas
     */
    private void drawParticipants(@NonNull BCOParticipantsWidgetData data, float drawnIconWidth, Canvas canvas) {
        // drawnIconWidth already includes OFFSET_ICON_RIGHT. Example: width 400, icon 48: 400 - 36
        // - 10 - (48 + 9) = 297.
        float availableWidth = WIDTH - OFFSET_LEFT - OFFSET_RIGHT - drawnIconWidth;
        float participantsPositionY = OFFSET_TOP_TO_PARTICIPANTS;
        float overflowDotsXPos = OFFSET_LEFT + drawnIconWidth;

        // An empty list draws one placeholder line and never the overflow dots.
        if (data.getParticipants().size() == 0) {
            canvas.drawText(context.getString(AppResources.StringResources.double_dash),
                    OFFSET_LEFT + drawnIconWidth,
                    participantsPositionY,
                    getPaintForText(FONT_SIZE_PARTICIPANTS));
        } else {
            boolean paintingHasOverflown = false;

            for (AttendeeInfo attendeeInfo : data.getParticipants()) {
                String participantName = attendeeInfo.getName();
                // Falls back from name to email, then to the double-dash placeholder, so every
                // attendee gets a line.
                if (StringUtils.isEmpty(participantName)) {
                    participantName = attendeeInfo.getEmail();
                    if (StringUtils.isEmpty(participantName)) {
                        participantName = context.getString(AppResources.StringResources.double_dash);
                    }
                }

                Paint fontPaint = getPaintForText(FONT_SIZE_PARTICIPANTS);

                // We need to know the canvas space left *before* we start painting
                // If our text overflows we will stop painting and add a few dots
                Rect bounds = new Rect();
                fontPaint.getTextBounds(participantName, 0, participantName.length(), bounds);

                // The test uses the height at the full font size, before any shrinking. Once a
                // line would pass HEIGHT - OFFSET_BOTTOM, this and all later attendees are dropped
                // and "..." is drawn.
                if (bounds.height() + participantsPositionY > HEIGHT - OFFSET_BOTTOM) {
                    paintingHasOverflown = true;
                    break;
                }

                float fontSize = getFontSizeToFitWidth(participantName, availableWidth, FONT_SIZE_PARTICIPANTS);
                fontPaint = getPaintForText(fontSize);
                bounds = new Rect();
                // in case font size changed, we need to recalculate the bounds
                fontPaint.getTextBounds(participantName, 0, participantName.length(), bounds);
                LOGGER.debug("Writing text " + attendeeInfo + " in font size " + fontSize);
                canvas.drawText(participantName,
                        OFFSET_LEFT + drawnIconWidth,
                        participantsPositionY,
                        fontPaint);
                // The next baseline moves down by the measured height plus 8, so lines drawn in a
                // shrunk font sit closer together.
                participantsPositionY += bounds.height() + PARTICIPANTS_LINE_HEIGHT_ADJUSTMENT;
            }

            if (paintingHasOverflown) {
                // The dots sit on the baseline where the first attendee that did not fit would
                // have gone.
                canvas.drawText("...", overflowDotsXPos, participantsPositionY, getPaintForText(FONT_SIZE_PARTICIPANTS));
            }
        }
    }

    /**
     * This method reduces the text until the text does not exceed {@code maxWidth}.
     *
     * @param text        text to draw
     * @param maxWidth    maximum width
     * @param startSize   start font size
     *
     * @return font size with which we can paint the text
     */
    private float getFontSizeToFitWidth(String text, float maxWidth, float startSize) {
        // Lowers the size 1 point at a time from startSize until the measured width is at most
        // maxWidth. Text that already fits keeps startSize, e.g. 32.
        boolean foundCorrectFontSize = false;

        while (!foundCorrectFontSize) {
            Paint paint = getPaintForText(startSize);
            Rect bounds = new Rect();
            paint.getTextBounds(text, 0, text.length(), bounds);
            if (bounds.width() <= maxWidth) {
                foundCorrectFontSize = true;
            } else {
                startSize -= 1f;
            }
        }

        return startSize;
    }

    /**
     * Builds a new Paint on each call, so a caller can change its copy without affecting the
     * others.
     */
    private Paint getPaintForText(float fontSize) {
        Paint paint = new Paint();
        paint.setColor(BCOWidgetConstants.BMW_ONBOARD_TEXT_COLOR);
        paint.setTypeface(typeface);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(fontSize);
        paint.setAntiAlias(true);
        return paint;
    }

    @Override
    @NonNull
    public Observable<Bitmap> participantsWidgetUpdate() {
        return participantsWidgetUpdate.asObservable();
    }

}
