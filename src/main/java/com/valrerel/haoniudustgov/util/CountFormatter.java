/*
 * Chooses a K, M or B suffix from a number's power of ten.
 */
package com.valrerel.haoniudustgov.util;

/**
 * @Desc 辅助单位格式化工具
 */

public class CountFormatter {

    private CountFormatter() {
    }

    public static String getUnitSuffix(float amount) {
        // Example: 2500 floors log10 to 3, giving K; 999 gives no suffix.
        int unit = (int) Math.floor(Math.log10(amount));
        if (unit >= 9) return "B";
        if (unit >= 6) return "M";
        if (unit >= 3) return "K";
        return "";
    }

}
