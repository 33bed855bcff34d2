package com.app.movie;

/**
 * 仓库所连的服务器
 */
public enum UrlType {
    API {
        @Override
        String baseUrl() {
            return ServerConfig.apiUrl;
        }
    };

    abstract String baseUrl();
}
