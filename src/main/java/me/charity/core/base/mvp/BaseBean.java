package me.charity.core.base.mvp;

/**
 * Envelope of every backend answer: {"code":..,"message":..,"data":..}. Code 200 is success;
 * 401/402/404/406 mean the login token is no longer valid.
 */
public class BaseBean<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return code == 200;
    }

    public boolean isTokenInvalid() {
        return code == 401 || code == 402 || code == 404 || code == 406;
    }
}
