package com.friendcicle;

/**
 * EventBus 事件: 优惠券有改动, 收到后刷新优惠券管理列表
 */
public class RefreshCouponEvent {
}
