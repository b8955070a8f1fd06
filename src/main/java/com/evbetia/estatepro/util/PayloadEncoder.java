package com.evbetia.estatepro.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Wire format of the API bodies: the JSON text, AES (Rijndael, 128-bit block) in CBC mode with
 * PKCS#5 padding, then Base64 without line breaks, so it also fits a URL-encoded query string.
 * Requests are encoded with encode() and answers decoded with decode(); the server does the same.
 */
public final class PayloadEncoder {

    private static final byte[] KEY = "estatepro-api-k1".getBytes(StandardCharsets.US_ASCII);
    private static final byte[] IV = "estatepro-api-iv".getBytes(StandardCharsets.US_ASCII);

    private PayloadEncoder() {
    }

    private static Cipher cipher(int mode) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return c;
    }

    public static String encode(String json) {
        try {
            byte[] b = cipher(Cipher.ENCRYPT_MODE).doFinal(json.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(b, Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    /** A body that is not in this format gives "". */
    public static String decode(String body) {
        try {
            byte[] b = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(body, Base64.NO_WRAP));
            return new String(b, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
