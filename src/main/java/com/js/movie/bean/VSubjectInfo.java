package com.js.movie.bean;

/**
 * 首页的专题
 */
public class VSubjectInfo {
}
