// Stand-in for the Alipay account binding's listener (service not rebuilt).
package unnamed;

public interface AlipayBindListener {
    void onBindZfbSuccess();

    void onBindZfbFailed(String error);
}
