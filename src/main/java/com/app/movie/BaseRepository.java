package com.app.movie;

/**
 * 影院仓库的基类：明文表单请求，明文 JSON 响应
 */
public abstract class BaseRepository extends BaseApiClient {

    public BaseRepository(UrlType type) {
        super(type.baseUrl());
    }
}
