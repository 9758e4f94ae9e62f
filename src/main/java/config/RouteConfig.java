/*
 * Plain mutable bean of start-up settings: each private field has one getter that returns it and
 * one setter that overwrites it, with no checks or side effects. A caller fills it field by field
 * before passing it on. String fields start empty, except the VIP route, which starts with a
 * preset path; the icon starts as null and every boolean starts false. No field depends on
 * another, so the setters may be called in any order.
 */
package config;

/**
 * The app's settings handed to the service center at start-up: keys, channel, gateway and the
 * route paths of the shell's pages (guide, main, login, hot splash, VIP, keep-alive).
 */
public class RouteConfig {
    /**
     * Empty defaults mean a string getter never returns null unless its setter was called with
     * null.
     */
    private String appName = "";
    private String appKey = "";
    private String channel = "";
    private String appCode = "";
    private String deviceKey = "";
    private String gatewayUrl = "";
    private String versionName = "";
    private String webBaseUrl = "";
    private String h5Url = "";
    private String brandName = "";
    private String privacyUrl = "";
    private String shareKey = "";
    /**
     * Boxed Integer with no initializer, so getAppIcon returns null until setAppIcon is called;
     * unboxing it into an int before that throws a NullPointerException.
     */
    private Integer appIcon;
    /**
     * Each route path stays empty until its setter is called.
     */
    private String guideRouterPath = "";
    private String mainRouterPath = "";
    private String loginRouterPath = "";
    private String hotSplashRouterPath = "";
    /**
     * The only route with a preset value, so getVipRouterPath returns a path even when
     * setVipRouterPath is never called; calling the setter replaces it, with null as well.
     */
    private String vipRouterPath = "/vip/VipCenterActivity";
    private String keepAliveRouterPath = "";
    /**
     * Primitive flags: each is false until its setter runs and can never be null.
     */
    private boolean shanyanEnabled;
    private boolean autoOneKeyAuth;
    private boolean chAlipayMiniProgram; // other login entries (Alipay mini program / WeChat) offered
    private boolean showFirstCharge;
    private boolean visitor;
    private boolean oldLoginGetVip;

    /**
     * Setters store the argument as given, with no trimming or validation; for example,
     * setChannel(null) makes getChannel return null afterwards.
     */
    public String getAppName() { return appName; }
    public void setAppName(String appName) { this.appName = appName; }
    public String getAppKey() { return appKey; }
    public void setAppKey(String appKey) { this.appKey = appKey; }
    public String getChannel() { return channel; }
    public void setChannel(String channel) { this.channel = channel; }
    public String getAppCode() { return appCode; }
    public void setAppCode(String appCode) { this.appCode = appCode; }
    public String getDeviceKey() { return deviceKey; }
    public void setDeviceKey(String deviceKey) { this.deviceKey = deviceKey; }
    public String getGatewayUrl() { return gatewayUrl; }
    public void setGatewayUrl(String gatewayUrl) { this.gatewayUrl = gatewayUrl; }
    public String getVersionName() { return versionName; }
    public void setVersionName(String versionName) { this.versionName = versionName; }
    public String getWebBaseUrl() { return webBaseUrl; }
    public void setWebBaseUrl(String webBaseUrl) { this.webBaseUrl = webBaseUrl; }
    public String getH5Url() { return h5Url; }
    public void setH5Url(String h5Url) { this.h5Url = h5Url; }
    public String getBrandName() { return brandName; }
    public void setBrandName(String brandName) { this.brandName = brandName; }
    public String getPrivacyUrl() { return privacyUrl; }
    public void setPrivacyUrl(String privacyUrl) { this.privacyUrl = privacyUrl; }
    public String getShareKey() { return shareKey; }
    public void setShareKey(String shareKey) { this.shareKey = shareKey; }
    public Integer getAppIcon() { return appIcon; }
    public void setAppIcon(Integer appIcon) { this.appIcon = appIcon; }
    public String getGuideRouterPath() { return guideRouterPath; }
    public void setGuideRouterPath(String guideRouterPath) { this.guideRouterPath = guideRouterPath; }
    public String getMainRouterPath() { return mainRouterPath; }
    public void setMainRouterPath(String mainRouterPath) { this.mainRouterPath = mainRouterPath; }
    public String getLoginRouterPath() { return loginRouterPath; }
    public void setLoginRouterPath(String loginRouterPath) { this.loginRouterPath = loginRouterPath; }
    public String getHotSplashRouterPath() { return hotSplashRouterPath; }
    public void setHotSplashRouterPath(String hotSplashRouterPath) { this.hotSplashRouterPath = hotSplashRouterPath; }
    public String getVipRouterPath() { return vipRouterPath; }
    public void setVipRouterPath(String vipRouterPath) { this.vipRouterPath = vipRouterPath; }
    public String getKeepAliveRouterPath() { return keepAliveRouterPath; }
    public void setKeepAliveRouterPath(String keepAliveRouterPath) { this.keepAliveRouterPath = keepAliveRouterPath; }
    /**
     * Boolean getters use the "is" prefix, which JavaBeans naming treats as the read method of a
     * boolean property.
     */
    public boolean isShanyanEnabled() { return shanyanEnabled; }
    public void setShanyanEnabled(boolean shanyanEnabled) { this.shanyanEnabled = shanyanEnabled; }
    public boolean isAutoOneKeyAuth() { return autoOneKeyAuth; }
    public void setAutoOneKeyAuth(boolean autoOneKeyAuth) { this.autoOneKeyAuth = autoOneKeyAuth; }
    public boolean isChAlipayMiniProgram() { return chAlipayMiniProgram; }
    public void setChAlipayMiniProgram(boolean chAlipayMiniProgram) { this.chAlipayMiniProgram = chAlipayMiniProgram; }
    public boolean isShowFirstCharge() { return showFirstCharge; }
    public void setShowFirstCharge(boolean showFirstCharge) { this.showFirstCharge = showFirstCharge; }
    /**
     * Like the other flags, visitor keeps its last set value; no setter here changes another
     * field.
     */
    public boolean isVisitor() { return visitor; }
    public void setVisitor(boolean visitor) { this.visitor = visitor; }
    public boolean isOldLoginGetVip() { return oldLoginGetVip; }
    public void setOldLoginGetVip(boolean oldLoginGetVip) { this.oldLoginGetVip = oldLoginGetVip; }
}
