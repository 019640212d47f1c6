package com.garrilix.common.app;

import android.app.Application;

/** App-wide objects set at start. */
public class AppConstants {
    public static Application application;

    public static final State state = new State();

    /** What the user is doing now. */
    public static class State {
        private boolean inWebView;

        public boolean isInWebView() {
            return inWebView;
        }

        public void setInWebView(boolean inWebView) {
            this.inWebView = inWebView;
        }
    }
}
