/* Stand-in for the Baidu map SDK's BitmapDescriptor (the SDK can't be had): names a marker's image resource. */
package com.baidu.mapapi.map;

public class BitmapDescriptor {
	final int resId;

	BitmapDescriptor(int resId) {
		this.resId = resId;
	}
}
