package com.js.movie.bean;

import com.google.gson.annotations.SerializedName;
import com.js.movie.db.bean.CardInfo;

import java.util.List;
import java.util.Map;

/**
 * 首页卡片接口的返回：卡片（连同各自的片库筛选项）和本地区的上报设置
 */
public class CardInfoResult {

    private int status;
    private List<CardInfo> cards;
    private CodeAreaInfo area;

    public int getStatus() {
        return status;
    }

    public List<CardInfo> getCards() {
        return cards;
    }

    public CodeAreaInfo getArea() {
        return area;
    }

    /**
     * 按 IP 判断地区后要预先请求的页面
     */
    public static class CodeAreaInfo {

        private String ip;
        @SerializedName("page_url")
        private String pageUrl;
        private String method;
        private String charset;
        @SerializedName("header_map")
        private Map<String, String> headerMap;
        @SerializedName("param_map")
        private Map<String, String> paramMap;

        public String getIp() {
            return ip;
        }

        public String getPageUrl() {
            return pageUrl;
        }

        public String getMethod() {
            return method;
        }

        public String getCharset() {
            return charset;
        }

        public Map<String, String> getHeaderMap() {
            return headerMap;
        }

        public Map<String, String> getParamMap() {
            return paramMap;
        }
    }
}
