/*
 * Holds an asset path and the bitmap decoded from it. Decoding happens once, in the constructor.
 */
package com.DrameTro.KeyboardiPhoneXSMax;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class ThemeImage {
    private Context context;
    private String path;
    private Bitmap bitmap;

    public ThemeImage(Context context, String path) {
        this.path = path;
        this.context = context;
        // Decodes at construction, so getBitmap is ready at once. It is null if decoding failed.
        loadBitmap();
    }

    private Bitmap decodeAsset(String path) throws IOException {
        AssetManager manager = context.getAssets();
        InputStream stream = manager.open(path);
        // decodeStream returns null rather than throwing when the data is not a readable image.
        Bitmap bitmap = BitmapFactory.decodeStream(stream);
        stream.close();
        return bitmap;
    }

    public String getPath() {
        return path;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void loadBitmap() {
        try {
            bitmap = decodeAsset(getPath());
        } catch (IOException e) {
            // An unreadable asset leaves bitmap null instead of failing construction. Callers that
            // encode it must cope with null.
            e.printStackTrace();
        }
    }
}
