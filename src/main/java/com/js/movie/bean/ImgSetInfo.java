package com.js.movie.bean;

/**
 * 一张图片设置
 */
public class ImgSetInfo {
}
