/*
 * Holds mutable static settings that CaptchaUtils reads when it builds the captcha dialog
 * configuration. changeConfig switches them between a private deployment, where every script and
 * fingerprint URL is built from API_SERVER, and hosted endpoints, and sets IS_PRIVATE to match.
 * The fields are process-wide statics, so a change affects only configuration built after it.
 */
package com.melsaren.core.comc.captcha;

public class ServerConfig {

    /**
     * appid
     */
    public static String APPID = "YOUR_APP_ID";

    /**
     * API_SERVER 验证接口
     */
    public static String API_SERVER = "";

    /**
     * UA_JS 设备信息识别引擎
     */
    public static String UA_JS = "";

    /**
     * CAP_JS 验证码引擎
     */
    public static String CAP_JS = "";

    /**
     * CONST_ID_SERVER 指纹识别接口
     */
    public static String CONST_ID_SERVER = "";

    /**
     * CONST_ID_JS 指纹识别引擎
     */
    public static String CONST_ID_JS = "";

    /**
     * tpc 配置
     */
    public static String TPC = "aaaa_1_1";

    /**
     * 弹窗宽度按屏幕宽度百分比计算
     * 例如：宽度百分比为80，表示弹窗宽度为屏幕宽度80%
     */
    public static int PERCENT_WIDTH = 80;

    /**
     * 私有化部署
     */
    public static boolean IS_PRIVATE = false;


    /**
     * false selects the private deployment and true the hosted endpoints; both branches set APPID
     * to an empty string, replacing any earlier value.
     */
    public static void changeConfig(boolean isSaas) {
        if (!isSaas) {
            APPID = "";

            API_SERVER = "IP:port"; //示例 http://127.0.0.1：6100

            // Each private URL is concatenated from API_SERVER when this method runs, so a later
            // change to API_SERVER alone leaves UA_JS, CAP_JS and the two fingerprint fields
            // unchanged.
            UA_JS = API_SERVER + "/dx-captcha/libs/greenseer.js";

            CAP_JS = API_SERVER + "/dx-captcha/index.js";

            CONST_ID_SERVER = API_SERVER + "/udid/m1";

            CONST_ID_JS = API_SERVER + "/dx-captcha/libs/const-id.js";

            IS_PRIVATE = true;
        } else {
            APPID = "";

            API_SERVER = "https://cap.dingxiang-inc.com";

            UA_JS = "https://cdn.dingxiang-inc.com/ctu-group/ctu-greenseer/greenseer.js";

            CAP_JS = "https://cdn.dingxiang-inc.com/ctu-group/captcha-ui/index.js";

            CONST_ID_SERVER = "https://constid.dingxiang-inc.com/udid/m1";

            CONST_ID_JS = "https://cdn.dingxiang-inc.com/ctu-group/constid-js/index.js";

            // With IS_PRIVATE false, getConfig skips every URL field, so the hosted values set in
            // this branch are not included in its map.
            IS_PRIVATE = false;
        }
    }

}
