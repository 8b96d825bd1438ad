package com.valrerel.haoniudustgov.event;

/**
 * token过期退出登录
 */
public class LogoutEvent {
}
