/*
 * Converts any object to fastjson's JSON form, turns that into text and parses it back as a
 * JSONObject; parseResponse also logs the text at info level first.
 */
package com.valrerel.haoniudustgov.util;

/**
 * @Desc 日志打印 & 返回信息解析
 */

public class ResponseParser {

    public static com.alibaba.fastjson.JSONObject parseResponse(Object res, String TAG) {
        Object mInfo = com.alibaba.fastjson.JSON.toJSON(res);
        String str = mInfo.toString();
        //  打印返回信息
        Logger.info(TAG, str);
        //  日志打印完成后解析返回信息
        try {
            return  com.alibaba.fastjson.JSON.parseObject(str);
        } catch (Exception ex){
            // When the text is not a JSON object, for example when res converts to an array, the
            // exception is printed and a new empty JSONObject is returned.
            ex.printStackTrace();
        }
        return new com.alibaba.fastjson.JSONObject();
    }

    public static com.alibaba.fastjson.JSONObject parseResponseQuietly(Object res, String TAG) {
        Object mInfo = com.alibaba.fastjson.JSON.toJSON(res);
        String str = mInfo.toString();
        //  解析返回信息
        try {
            return  com.alibaba.fastjson.JSON.parseObject(str);
        } catch (Exception ex){
            ex.printStackTrace();
        }
        return new com.alibaba.fastjson.JSONObject();
    }

}
