package com.jalrator.android.framework.data;

/** Text for the codes of transport and parse errors (DataMinerError types other than TYPE_SERVER). */
public class NetworkError {
    public static final int NO_CONNECTION = -1;
    public static final int PARSE_FAILED = -2;

    public static String getErrorMessage(int code) {
        if (code == NO_CONNECTION) {
            return "网络连接失败，请检查网络";
        }
        if (code == PARSE_FAILED) {
            return "数据解析失败";
        }
        return "服务器错误: " + code;
    }
}
