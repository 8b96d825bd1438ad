/*
 * Version check result held in public fields, including the download url and the isForced flag.
 */
package com.valrerel.haoniudustgov.response;

/**
 * 版本检查结果；isForced 为 0 时可以暂不更新
 */
public class CheckNewVersionResponse {

    public int versionCode;
    public String versionName;
    public String size;
    public String versionContent;
    public String url;
    public int isForced;
}
