package com.ixnenor.boags.bean;

/**
 * 支付的中心
 */
public class PayCenterInfoBaseEntity extends AbsPayCenterInfoBaseEntity {
}
