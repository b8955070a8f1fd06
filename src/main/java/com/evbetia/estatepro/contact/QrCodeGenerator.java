package com.evbetia.estatepro.contact;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/**
 * Square QR code of the given side in pixels, for a text (such as a URL) or for an SMS to a phone
 * number with a prepared message.
 */
public class QrCodeGenerator {
    private final String contents;
    private final int width;

    public QrCodeGenerator(String contents, int width) {
        this.contents = contents;
        this.width = width;
    }

    /** Scanning opens the messaging app with phone as the recipient and message as the text. */
    public QrCodeGenerator(String phone, String message, int width) {
        this("SMSTO:" + phone + ":" + message, width);
    }

    /** Black modules on white; null when the contents cannot be encoded. */
    public Bitmap createBitmap() {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(contents, BarcodeFormat.QR_CODE, width, width, hints);
            int w = matrix.getWidth();
            int h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }
}
