package app.callback;

/**
 * @Description: 处理结果回调
 */
public interface CompletionCallback {

    /**
     * 任务完成
     *
     * @param message 信息
     * @param e       异常
     */
    default void onResult(String message, Exception e) {
    }

    /**
     * 任务完成（已废弃，建议使用onResult）
     */
    @Deprecated
    default void onComplete() {
        // Forwards an empty message and no exception, so overriding onResult alone covers both
        // methods.
        onResult("", null);
    }
}
