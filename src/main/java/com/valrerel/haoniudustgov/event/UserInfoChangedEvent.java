package com.valrerel.haoniudustgov.event;

/**
 * 用户资料已修改
 */
public class UserInfoChangedEvent {
}
