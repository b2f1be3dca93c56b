package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.ui.property.PropertyBag;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An image.
 */
public class CarImage extends CarWidget {

    public CarImage(int id, String text, PropertyBag properties) {
        super(id, text, properties);
    }

    /**
     * Shows the image with the id from the application's image resources.
     */
    public void setImage(int imageId) {
        WidgetSupport.setData(this, "image", imageId);
    }

    /**
     * Shows the image data (PNG).
     */
    public void setImage(byte[] image) {
        WidgetSupport.setData(this, "image", image);
    }

    /**
     * Shows the image read from the stream; the stream is read to its end, not closed.
     */
    public void setImage(InputStream image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = image.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        setImage(out.toByteArray());
    }
}
