package com.valrerel.haoniudustgov.util;

/**
 * @Desc 日志打印 & 返回信息解析
 */

public class ResponseParser {

    /**
     * Logs the converted response at info level, then parses it; on a parse failure returns a new
     * empty result instead of null.
     */
    public static d.a.a.e_2 parseResponse(Object res, String TAG) {
        Object mInfo = d.a.a.a_2.O(res);
        String str = mInfo.toString();
        //  打印返回信息
        Logger.info(TAG, str);
        //  日志打印完成后解析返回信息
        try {
            return  d.a.a.a_2.u(str);
        } catch (Exception ex){
            ex.printStackTrace();
        }
        return new d.a.a.e_2();
    }

    /**
     * Same as parseResponse but without logging.
     */
    public static d.a.a.e_2 parseResponseQuietly(Object res, String TAG) {
        Object mInfo = d.a.a.a_2.O(res);
        String str = mInfo.toString();
        //  解析返回信息
        try {
            return  d.a.a.a_2.u(str);
        } catch (Exception ex){
            ex.printStackTrace();
        }
        return new d.a.a.e_2();
    }

}
