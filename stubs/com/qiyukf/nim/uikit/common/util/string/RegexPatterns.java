/*
 * Stand-in for the chat SDK's RegexPatterns (not served): the patterns the chat matches in text.
 */
package com.qiyukf.nim.uikit.common.util.string;

import java.util.regex.Pattern;

public final class RegexPatterns {
    public static final Pattern WEB_URL = android.util.Patterns.WEB_URL;
}
