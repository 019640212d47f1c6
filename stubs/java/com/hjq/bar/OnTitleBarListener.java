// Stand-in for TitleBar's click listener (not served): told when the left (back) item is tapped.
package com.hjq.bar;

public interface OnTitleBarListener {
    void onLeftClick(TitleBar titleBar);
}
