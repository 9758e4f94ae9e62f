package app.wechat;

import thirdparty.BaseInfo;

/**
 * The WeChat mini program to open: the app id of the caller, the mini program's original id
 * (gh_..., WXLaunchMiniProgram's userName) and the page path inside it.
 */
public class MiniProgramInfo implements BaseInfo {
    private String appId;
    private String userName;
    private String path;

    public String getAppId() { return appId; }

    public void setAppId(String appId) { this.appId = appId; }

    public String getUserName() { return userName; }

    public void setUserName(String userName) { this.userName = userName; }

    public void setGhId(String ghId) { this.userName = ghId; }

    public String getPath() { return path; }

    public void setPath(String path) { this.path = path; }
}
