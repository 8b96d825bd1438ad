/*
 * Static helpers for text checks and trimming, number and duration formatting, masking phone-like
 * strings, random strings, Base64 image decoding, and storing objects as Gson JSON in shared
 * preferences through PrefsHelper. saveJsonPref and readJsonPref pair up by file name and key, and
 * reading works only for a class Gson can rebuild from what was saved.
 */
package com.valrerel.haoniudustgov.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.widget.EditText;

import com.google.gson.Gson;

import java.util.Locale;
import java.util.Random;

public class CommonUtils {
    // 颜色常量
    public static final String COLOR_RED = "#E20025";
    public static final String COLOR_WHITE = "#ffffff";
    public static final String COLOR_GRAY = "#ADADAD";
    public static final String COLOR_GOLD = "#D0B482";

    // URL常量
    public static final String URL_USER_AGREEMENT = "http://portal.example/url/yonghuxieyi.html";
    public static final String URL_PLATFORM_INTRO = "http://portal.example/url/pingtaijianjie.html";
    public static final String URL_WEBSITE = "https://www.site.example/";

    /**
     * 判空，如果为空，弹Toast，并且返回true
     */
    public static boolean showToastIfEmpty(Context context, String text, String msg) {
        // Only the exact empty string counts as empty, so whitespace-only text passes; a null text
        // throws NullPointerException before any toast.
        if (text.equals("")) {
            ToastUtils.showCenteredToast(context, msg);
            return true;
        } else {
            return false;
        }
    }

    public static String formatTwoDecimals(double origin) {
        // Uses the device locale, so the decimal separator may be a comma; for example 3.14159
        // gives "3.14" under an English locale.
        return String.format(Locale.getDefault(), "%.2f", origin);
    }


    /**
     * Takes milliseconds and truncates to whole minutes; for example 5,430,000 ms is 90 minutes,
     * so hour 1 and min 30 give "01:30". Hours are not wrapped at 24, so 100 hours prints
     * "100:00".
     */
    public static String formatDurationHm(long diff) {
        int min = (int) (diff / 60000L);
        int hour = min / 60;
        min = min % 60;
        String hourStr = "" + hour;
        if (hour < 10) {
            hourStr = "0" + hourStr;
        }
        String minStr = "" + min;
        if (min < 10) {
            minStr = "0" + minStr;
        }
        return hourStr + ":" + minStr;
    }



    public static Object readJsonPref(Context context, Class classz, String spFileName, String prefKey) {
        String str = PrefsHelper.getString(context, spFileName, prefKey, "");
        Gson gSon = new Gson();
        // Callers must cast the Object result, and should expect null when nothing was stored,
        // since Gson returns null for empty input.
        return gSon.fromJson(str, classz);
    }

    /**
     * Draws each character on its own from 26 lowercase letters and 10 digits; zero or negative
     * counts give an empty string.
     */
    public static String randomAlphanumeric(int iCounts) {
        String str = "abcdefghijklmnopqrstuvwxyz0123456789";
        Random r = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < iCounts; i++) {
            int number = r.nextInt(str.length()); // 获得随机数
            char charAt = str.charAt(number); // 根据随机数产生字码
            sb.append(charAt);
        }
        return sb.toString();
    }

    public static String maskSensitiveText(String originText) {
        String maskedText;
        if (PasswordValidator.isValidPhoneNumber(originText) ||
            PasswordValidator.isValidLandline(originText)) {
            // Strings shorter than 11 characters pass through unchanged even when they validate.
            if (originText.length() < 11) {
                maskedText = originText;
                return maskedText;
            }
            if (originText.length() > 11) {
                // Over 11 characters: keep the first three, hide four, keep the next three and
                // replace the rest with "..."; e.g. "010123456789" becomes "010****567...".
                maskedText = originText.replaceAll("(\\S{3})\\S{4}(\\S{3})\\S+", "$1****$2...");
            } else {
                // Exactly 11 digits: keep the first three and last four, e.g. "13812345678"
                // becomes "138****5678"; any non-digit means no match and the text comes back
                // unchanged.
                maskedText = originText.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            }
        } else {
            maskedText = originText;
        }
        return maskedText;
    }

    /**
     * Same masking as maskSensitiveText, but without validating the input first; a null phone
     * throws NullPointerException.
     */
    public static String maskPhoneNumber(String phone) {
        String maskedPhone;
        if (phone.length() < 11) {
            maskedPhone = phone;
            return maskedPhone;
        }
        if (phone.length() > 11) {
            maskedPhone = phone.replaceAll("(\\S{3})\\S{4}(\\S{3})\\S+", "$1****$2...");
        } else {
            maskedPhone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        }
        return maskedPhone;
    }


    public static String ellipsize(String text, int maxChars) {
        if (text == null) {
            return "";
        }
        if (text.length() <= maxChars) {
            return text;
        }
        // The result can exceed maxChars by the three added dots, e.g. "abcdef" with 4 gives
        // "abcd..."; a negative maxChars makes substring throw.
        return text.substring(0, maxChars) + "...";
    }

    public static String getTrimmedText(EditText view) {
        return view.getText().toString().trim();
    }

    public static int getTrimmedLength(EditText view) {
        return view.getText().toString().trim().length();
    }

    /**
     * Overwrites any earlier value under the same file and key; readJsonPref reads it back.
     */
    public static void saveJsonPref(Context context, Object object, String spFileName, String prefKey) {
        Gson gSon = new Gson();
        String str = gSon.toJson(object);
        PrefsHelper.putString(context, spFileName, prefKey, str);
    }

    public static Bitmap base64ToBitmap(String base64ImageString) {
        Bitmap bitmap = null;
        try {
            // Malformed Base64 throws inside the try and yields null; valid Base64 that is not an
            // image also leaves null, since decodeByteArray returns null.
            byte[] decode = Base64.decode(base64ImageString, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static String orDefault(String real, String def) {
        // Only null is replaced; an empty string is returned as is.
        return real == null ? def : real;
    }
}
