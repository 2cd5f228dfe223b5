/*
 * Stand-in for the chat SDK's QueryDirectionEnum (not served): the direction of a history query from its anchor.
 */
package com.qiyukf.nimlib.sdk.msg.model;

public enum QueryDirectionEnum {
    QUERY_OLD, QUERY_NEW
}
