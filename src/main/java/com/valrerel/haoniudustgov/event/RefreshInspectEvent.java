package com.valrerel.haoniudustgov.event;

/**
 * 巡检已提交，刷新巡检相关列表
 */
public class RefreshInspectEvent {
}
