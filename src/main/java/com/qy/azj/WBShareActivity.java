/*
 * An empty activity that takes all its behavior from Umeng's WBShareCallBackActivity.
 */
package com.qy.azj;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity{
}
