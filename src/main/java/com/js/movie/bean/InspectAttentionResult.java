package com.js.movie.bean;

/**
 * 查询是否关注了博主的返回
 */
public class InspectAttentionResult {

    private int status;
    private boolean attention_status;

    public int getStatus() {
        return status;
    }

    public boolean isAttention_status() {
        return attention_status;
    }
}
