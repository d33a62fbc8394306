package com.melsaren.core.common.tool;

import android.text.method.LinkMovementMethod;

/**
 * Lets the ClickableSpans of a TextView receive taps.
 */
public class LinkMovementClickMethod extends LinkMovementMethod {
}
