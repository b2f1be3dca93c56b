package de.torvatec.connected.lib.a4a.bco.rendering.renderer_weather;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.sysalio.connected.internal.car.Unit;

import de.torvatec.connected.lib.AppResources.StringResources;
import de.torvatec.connected.lib.a4a.bco.rendering.internal.BCOWidgetConstants;
import de.torvatec.connected.lib.a4a.bco.rendering.models.weather.BCOWeatherWidgetData;
import de.torvatec.connected.lib.common.util.StringUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;

/**
 * Renders weather widget bitmaps away from the caller's thread and publishes each finished bitmap
 * through weatherWidgetUpdate().
 */
public class BCOWeatherWidgetRenderer implements IBCOWeatherWidgetRenderer {

    private static final Logger LOGGER = LoggerFactory.getLogger("console");

    /**
     * Font sizes for the widget texts.
     */
    private static final float FONT_SIZE_TEMPERATURE = 60.0f;
    private static final float FONT_SIZE_CITY = 36.0f;
    private static final float FONT_SIZE_DEBUG = 18.0f;


    /**
     * Offsets for positioning the widget parts.
     */
    private static final float OFFSET_LEFT = 36.0f;

    /**
     * Text offsets are baseline positions measured down from the top edge.
     */
    private static final float OFFSET_TOP_TO_CITY = 30.0f;
    private static final float OFFSET_TOP_TO_TEMPERATURE = 85.0f;

    /**
     * The provider image is vertically centred on a line this far above the bottom edge.
     */
    private static final float OFFSET_BOTTOM_TO_CENTER_OF_PROVIDER_IMAGE = 45.0f;


    private final BehaviorRelay<Bitmap> weatherWidgetUpdate = BehaviorRelay.create();

    /**
     * One thread runs the draws one at a time, in the order update() was called, so emitted
     * bitmaps keep that order.
     */
    private ExecutorService executorService = Executors.newSingleThreadExecutor();

    private final int HEIGHT;
    private final int WIDTH;
    private Typeface typeface;
    private Context context;



    /***
     * Constructor for creating a new BCOWeatherWidgetRenderer
     *
     * @param width the designated weather widget image width
     * @param height the designated weather widget image height
     * @param typeface the typeface for the weather widget texts
     */
    public BCOWeatherWidgetRenderer(@NonNull Context context, int width, int height,
            Typeface typeface) {
        this.HEIGHT = height;
        this.WIDTH = width;
        this.typeface = typeface;
        this.context = context;
    }

    @Override
    public void update(@NonNull final BCOWeatherWidgetData data) {
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                // Throwable is caught so a failed draw only logs: that update emits no bitmap and
                // the executor still serves later ones.
                try {
                    draw(data);
                } catch (Throwable t) {
                    LOGGER.error("Unable to draw pss weather widget", t);
                }
            }
        });
    }

    @WorkerThread
    private void draw(@NonNull BCOWeatherWidgetData data) {
        // Generate a new Bitmap to draw on
        Bitmap origBitmap =
                Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        // Marks the bitmap opaque, so its alpha channel is ignored when it is composited.
        origBitmap.setHasAlpha(false);
        // Setup an Android canvas to paste our painting on
        Canvas canvas;
        canvas = new Canvas(origBitmap);
        drawDebugInfo(data, canvas);

        // With an error message, only the weather icon is drawn. City, temperature and provider
        // are skipped.
        if (!StringUtils.isEmpty(data.getErrorMessage())) {
            drawWeatherIcon(data, canvas);
            drawDebugInfo(data, canvas);
            weatherWidgetUpdate.call(origBitmap);
            return;
        }

        // Draw our widget parts
        drawCity(data, canvas);
        drawTemperature(data, canvas);
        drawWeatherProvider(data, canvas);
        drawWeatherIcon(data, canvas);

        drawDebugInfo(data, canvas);
        // The finished bitmap is pushed from the worker thread, not the thread that called
        // update().
        weatherWidgetUpdate.call(origBitmap);
    }

    /**
     * Draw the image of the actual weather
     */
    private void drawWeatherIcon(@NonNull BCOWeatherWidgetData data, Canvas canvas) {
        // Load the weather icon bitmap
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),data.getWeatherDrawableId());

        // Do the drawings
        canvas.drawBitmap(bitmap, canvas.getWidth() - bitmap.getWidth(),
                canvas.getHeight() - bitmap.getHeight(), new Paint());

        // Each draw decodes the icon afresh. Recycling frees its pixels right after use.
        bitmap.recycle();
    }

    /**
     * Draw the image of the weather provider
     */
    private void drawWeatherProvider(@NonNull BCOWeatherWidgetData data, Canvas canvas) {
        // Example: HEIGHT 200 and a 40 px image give a top of 200 - 45 - 20 = 135, centring it at
        // 155. The half height uses integer division.
        if (data.getWeatherProviderDrawable() != null) {
            Bitmap bitmap = data.getWeatherProviderDrawable();

            // Do the drawings
            //noinspection SuspiciousNameCombination
            canvas.drawBitmap(bitmap, OFFSET_LEFT, HEIGHT
                            - OFFSET_BOTTOM_TO_CENTER_OF_PROVIDER_IMAGE - bitmap.getHeight() / 2,
                    new Paint());

            // This recycles the bitmap held by data, so that data's provider image can be drawn
            // only once.
            bitmap.recycle();
        }
    }

    /**
     * Draw the text for the temperature
     */
    private void drawTemperature(@NonNull BCOWeatherWidgetData data, Canvas canvas) {
        int temperatureTemplate ;
        // Any unit other than CELSIUS, including null, falls back to the Fahrenheit template.
        if(data.getTemperatureUnit() == Unit.Temperature.CELSIUS){
            temperatureTemplate = StringResources.settings_unit_celsius_abbrev;
        }
        else{
            temperatureTemplate =  StringResources.settings_unit_fahrenheit_abbrev;
        }

            // The string resource is a format template filled with the whole-number temperature.
            String temperatureString =
                    context.getResources().getString(temperatureTemplate, Integer.valueOf(data.getTemperature()));
        // Do the drawings

        canvas.drawText(temperatureString, OFFSET_LEFT, OFFSET_TOP_TO_TEMPERATURE, getPaintForText
                (FONT_SIZE_TEMPERATURE));
    }

    /**
     * Draw the text for the city
     */
    private void drawCity(@NonNull BCOWeatherWidgetData data, Canvas canvas) {
        // A null city shows "--". An empty name is drawn as it is.
        String cityName = data.getCityName() != null ? data.getCityName() : "--";

        canvas.drawText(cityName, OFFSET_LEFT, OFFSET_TOP_TO_CITY, getPaintForText(FONT_SIZE_CITY));
    }

    /**
     * Return a configured paint object for drawing text
     */
    private Paint getPaintForText(float fontSize) {
        // A fresh Paint on every call keeps the size set for one text from carrying over to
        // another.
        Paint paint = new Paint();
        paint.setColor(BCOWidgetConstants.BMW_ONBOARD_TEXT_COLOR);
        paint.setTypeface(typeface);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(fontSize);
        paint.setAntiAlias(true);
        return paint;
    }

    /**
     * Return a configured paint object for drawing debug text
     */
    private Paint getPaintForDebugText(float fontSize) {
        Paint paint = new Paint();
        paint.setColor(Color.YELLOW);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(fontSize);
        paint.setAntiAlias(false);
        return paint;
    }

    /**
     * Hook for debug output on the canvas; currently draws nothing.
     */
    private void drawDebugInfo(@NonNull BCOWeatherWidgetData data, Canvas canvas) {
    }

    @Override
    @NonNull
    public Observable<Bitmap> weatherWidgetUpdate() {
        return weatherWidgetUpdate.asObservable();
    }
}
