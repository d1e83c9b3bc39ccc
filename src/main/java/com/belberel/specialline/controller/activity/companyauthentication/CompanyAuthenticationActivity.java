/*
 * Shows a screen with two image choices that both open CompanyApproveActivity, passing a boolean
 * extra "isSpecial" that is true for the special-line image and false for the other. Views are
 * injected by Butter Knife from the layout returned by setLayout, and onBindView then sets the
 * toolbar title and navigation.
 */
package com.belberel.specialline.controller.activity.companyauthentication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.basic.lattercore.util.click.AntiShakeUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.belberel.specialline.LineBaseActivity;
import com.belberel.specialline.R;
import com.belberel.specialline.controller.activity.companyapprove.CompanyApproveActivity;

/**
 * 企业认证页面
 */
public class CompanyAuthenticationActivity extends LineBaseActivity {

  @BindView(R.id.toolbar_title) TextView toolbarTitle;
  @BindView(R.id.toolbar) MaterialToolbar toolbar;

  @BindView(R.id.iv_special_line) ImageView ivSpecialLine;
  @BindView(R.id.iv_unspecial_line) ImageView ivUnspecialLine;

  @Override public int setLayout() {
    return R.layout.activity_company_authentication;
  }

  @Override protected void onBindView(Bundle savedInstanceState) {
    super.onBindView(savedInstanceState);
    toolbarTitle.setText("企业认证");
    initToolbarNav(toolbar);
  }

  @OnClick({ R.id.iv_special_line, R.id.iv_unspecial_line }) public void onViewClicked(View view) {
    // Clicks that AntiShakeUtils judges invalid are dropped before any intent is built; the two
    // cases differ only in the extra value, and any other id does nothing.
    if (AntiShakeUtils.isInvalidClick(view)) return;
    switch (view.getId()) {
      case R.id.iv_special_line:
        Intent mIntent = new Intent(mContext, CompanyApproveActivity.class);
        mIntent.putExtra("isSpecial", true);
        startActivity(mIntent);
        break;
      case R.id.iv_unspecial_line:
        Intent intent = new Intent(mContext, CompanyApproveActivity.class);
        intent.putExtra("isSpecial", false);
        startActivity(intent);
        break;
    }
  }
}
