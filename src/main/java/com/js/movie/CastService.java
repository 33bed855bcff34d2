package com.js.movie;

/**
 * 投屏服务接口（播放页持有，无网络方法）
 */
public interface CastService {
}
