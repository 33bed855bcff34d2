package com.js.movie.bean;

/**
 * 详情页推荐的应用
 */
public class RecommendAppsInfo {
}
