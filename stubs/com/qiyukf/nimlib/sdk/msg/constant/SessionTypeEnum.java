/*
 * Stand-in for the chat SDK's SessionTypeEnum (not served): session kinds; the customer-service session is Ysf.
 */
package com.qiyukf.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    P2P, Team, Ysf
}
