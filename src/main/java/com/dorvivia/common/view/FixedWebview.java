/*
 * A WebView subclass that adds no behaviour; each constructor only passes its arguments to the
 * matching WebView constructor.
 */
package com.dorvivia.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class FixedWebview extends WebView {
	public FixedWebview(Context context) {
		super(context);
	}
	
	public FixedWebview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public FixedWebview(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
}
