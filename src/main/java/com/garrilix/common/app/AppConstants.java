package com.garrilix.common.app;

import android.app.Application;
import android.content.Context;

/** App-wide objects set at start. */
public class AppConstants {
    public static Application application;

    /** The application context (issue 11 placeholder: the shell sets and keeps its own). */
    public static Context appContext;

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
