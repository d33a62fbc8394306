// Stand-in for the app's backend: a refused call. Business errors keep HTTP 200 with a non-zero
// code and a Chinese msg; a call without a valid token gets HTTP 401.
package server;

public class ApiError extends RuntimeException {
    /** Input the server refuses (wrong code, taken phone, …). */
    public static final int REFUSED = 422;
    public static final int NO_PAY_PASSWORD = 1000;
    public static final int WRONG_PAY_PASSWORD = 1001;
    public static final int REAL_NAME_NEEDED = 1002;
    public static final int COLLECT_EXPIRED = 1003;
    public static final int BALANCE_SHORT = 1004;

    final int status;
    final int code;

    public ApiError(int status, int code, String msg) {
        super(msg);
        this.status = status;
        this.code = code;
    }

    public ApiError(int code, String msg) {
        this(200, code, msg);
    }

    public ApiError(String msg) {
        this(200, REFUSED, msg);
    }

    static ApiError unauthorized() {
        return new ApiError(401, 401, "登录失效");
    }
}
