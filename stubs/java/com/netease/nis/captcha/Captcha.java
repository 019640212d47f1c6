// Stand-in for the NetEase captcha (service not rebuilt): validating answers no validation (an
// empty validate string) and closes.
package com.netease.nis.captcha;

public final class Captcha {
    public enum CloseType { USER_CLOSE, VERIFY_SUCCESS_CLOSE, TIP_CLOSE }

    private static final Captcha INSTANCE = new Captcha();
    private CaptchaConfiguration configuration;

    private Captcha() {
    }

    public static Captcha getInstance() {
        return INSTANCE;
    }

    public Captcha init(CaptchaConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    /**
     * Shows nothing and answers at once, unlike NetEase's validate, which shows the check first.
     */
    public void validate() {
        CaptchaListener listener = configuration == null ? null : configuration.listener;
        if (listener == null) return;
        listener.onValidate("false", "", "captcha service not available");
        listener.onClose(CloseType.TIP_CLOSE);
    }

    public void destroy() {
        configuration = null;
    }
}
