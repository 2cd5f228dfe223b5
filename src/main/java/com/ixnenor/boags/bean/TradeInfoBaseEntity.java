package com.ixnenor.boags.bean;

import java.io.Serializable;

/**
 * 缴费中心基本项目类
 */

public class TradeInfoBaseEntity extends AbsPayCenterInfoBaseEntity implements Serializable{


}
