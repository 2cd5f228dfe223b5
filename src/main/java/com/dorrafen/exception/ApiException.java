package com.dorrafen.exception;

public class ApiException extends RuntimeException {

    private String code;

    /**
     * With this constructor both code and message stay null.
     */
    public ApiException() {

    }

    /**
     * 非检查异常 自定义Api错误异常
     *
     * @param code    错误代码
     * @param message 错误信息
     */
    public ApiException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }

}
