package com.js.movie.bean;

/**
 * 影片列表里的一部影片
 */
public class VideoBean {
}
