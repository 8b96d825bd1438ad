/*
 * Checks strings against regular expressions for passwords, free-text input, mobile numbers and
 * landlines. String.matches must match the whole string, so no anchors are needed, and a null
 * argument throws NullPointerException.
 */
package com.valrerel.haoniudustgov.util;

/**
 * @Desc 密码、手机号、电话及输入内容校验
 */
public class PasswordValidator {

    /**
     * 密码：6-16位字母或数字
     */
    public static boolean isValid(String password) {
        return password.matches("[A-Za-z0-9]{6,16}");
    }

    /**
     * 描述：只含汉字、字母、数字、空白和常用标点
     */
    public static boolean isValidInput(String text) {
        return text.matches("[\\u4e00-\\u9fa5A-Za-z0-9\\s,.;:!?'\"()\\-，。、；：！？“”‘’（）]+");
    }

    /**
     * 手机号：1开头的11位大陆手机号
     */
    public static boolean isValidPhoneNumber(String phone) {
        return phone.matches("1[3-9]\\d{9}");
    }

    /**
     * 固定电话：可带区号，如 010-12345678
     */
    public static boolean isValidLandline(String phone) {
        // Example: "010-12345678" matches with area code and hyphen; "12345678" alone also matches
        // because the prefix group is optional.
        return phone.matches("(0\\d{2,3}-?)?\\d{7,8}");
    }
}
