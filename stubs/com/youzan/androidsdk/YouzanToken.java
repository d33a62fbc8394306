// Stand-in for the Youzan SDK's YouzanToken (com.youzan.androidsdk): the shop login the app's
// server hands out (access token and the session cookie's name and value).
package com.youzan.androidsdk;

public class YouzanToken {

    private String accessToken;
    private String cookieKey;
    private String cookieValue;

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setCookieKey(String cookieKey) {
        this.cookieKey = cookieKey;
    }

    public void setCookieValue(String cookieValue) {
        this.cookieValue = cookieValue;
    }

    String getCookieKey() {
        return cookieKey;
    }

    String getCookieValue() {
        return cookieValue;
    }
}
