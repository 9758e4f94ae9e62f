package app.callback;

/**
 * @Description: 错误回调
 */
public interface ErrorCallback {

    /**
     * 返回错误
     *
     * @param e 异常
     */
    void onError(Exception e);

    /**
     * 返回内容（普通信息）
     *
     * @param message 信息
     */
    void onMessage(String message);

}
