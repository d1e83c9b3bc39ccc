/*
 * Activity that receives WeChat callbacks and hands all of the work to the Umeng
 * WXCallbackActivity it extends.
 */
package com.belberel.specialline.controller.activity.wxapi;

import android.os.Bundle;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
