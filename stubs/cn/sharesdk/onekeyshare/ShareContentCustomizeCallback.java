/*
 * Stand-in for ShareSDK's one-key share callback (cn.sharesdk, a closed share service that can't be had).
 */
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {
	void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
