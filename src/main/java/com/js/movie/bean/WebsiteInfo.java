package com.js.movie.bean;

/**
 * 首页的站点入口
 */
public class WebsiteInfo {
}
