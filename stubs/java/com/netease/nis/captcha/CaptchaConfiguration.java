// Stand-in for the NetEase captcha's configuration (service not rebuilt): holds the listener.
package com.netease.nis.captcha;

import android.content.Context;

public final class CaptchaConfiguration {
    public enum ModeType { MODE_CAPTCHA, MODE_INTELLIGENT_NO_SENSE }

    final CaptchaListener listener;

    private CaptchaConfiguration(CaptchaListener listener) {
        this.listener = listener;
    }

    public static final class Builder {
        private CaptchaListener listener;

        /**
         * Ignores its argument, as do size, mode, timeout and debug, while NetEase's builder uses
         * them to set up the check.
         */
        public Builder captchaId(String captchaId) {
            return this;
        }

        public Builder size(String size) {
            return this;
        }

        public Builder mode(ModeType mode) {
            return this;
        }

        public Builder listener(CaptchaListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder timeout(long millis) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public CaptchaConfiguration build(Context context) {
            return new CaptchaConfiguration(listener);
        }
    }
}
