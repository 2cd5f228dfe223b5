/* Stand-in for the Baidu map SDK's LogoPosition (the SDK can't be had). */
package com.baidu.mapapi.map;

public enum LogoPosition {
	logoPostionleftBottom, logoPostionleftTop, logoPostionCenterBottom, logoPostionCenterTop, logoPostionRightBottom, logoPostionRightTop
}
