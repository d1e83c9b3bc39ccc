/*
 * Shows the service tab: setLayout supplies the layout id, onBindView sets the toolbar title, and
 * each click handler opens another screen. Five handlers start X5WebActivity with a fixed title
 * and url extra. Each of these is bound to two ids, a cl_ and an rl_ view, so either area of a
 * tile opens the same page. Every handler first asks AntiShakeUtils whether the click is invalid
 * and returns without navigating if it is. The invite tile instead opens InviteFriendActivity with
 * no extras.
 */
package com.belberel.specialline.controller.fragments.service;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.basic.lattercore.fragments.SunsFragment;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.belberel.specialline.R;
import com.belberel.specialline.controller.activity.invite.InviteFriendActivity;
import com.belberel.specialline.controller.activity.web.X5WebActivity;

public class ServiceFragment extends SunsFragment {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;

    @Override
    public Object setLayout() {
        return R.layout.fragment_service;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View mRootView) {
        this.toolbarTitle.setText("服务");
    }

    @OnClick({R.id.cl_etc, R.id.rl_etc})
    void gotoETC(View view) {
        // A click that AntiShakeUtils judges invalid ends here, before any Intent is built, so no
        // activity starts.
        if (AntiShakeUtils.isInvalidClick(view)) return;
        Intent intent = new Intent(getContext(), X5WebActivity.class);
        // The key strings title and url are what X5WebActivity gets its page from. Renaming a key
        // here without changing the code that reads it leaves the page without its data.
        intent.putExtra("title", "ETC");
        intent.putExtra("url", "https://pages.logistics.example/view/etc/etc_index.html");
        startActivity(intent);
    }

    @OnClick({R.id.cl_refuel, R.id.rl_refule})
    void gotoRefuel(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) return;
        Intent intent = new Intent(getContext(), X5WebActivity.class);
        intent.putExtra("title", "优惠加油");
        intent.putExtra("url", "https://pages.logistics.example/view/oilCard/index.html");
        startActivity(intent);
    }

    @OnClick({R.id.cl_buycar, R.id.rl_buycar})
    void gotoBuyCar(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) return;
        Intent intent = new Intent(getContext(), X5WebActivity.class);
        intent.putExtra("title", "购车入口");
        intent.putExtra("url", "https://pages.logistics.example/view/buyCar/index.html");
        startActivity(intent);
    }

    @OnClick({R.id.cl_insurance, R.id.rl_insurance})
    void gotoInsurance(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) return;
        Intent intent = new Intent(getContext(), X5WebActivity.class);
        intent.putExtra("title", "保险服务");
        intent.putExtra("url", "https://pages.logistics.example/view/insurance/pc_index.html");
        startActivity(intent);
    }

    @OnClick({R.id.cl_buy_tire, R.id.rl_buy_tire})
    void gotoBuyTire(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) return;
        Intent intent = new Intent(getContext(), X5WebActivity.class);
        intent.putExtra("title", "轮胎购买");
        intent.putExtra("url", "https://pages.logistics.example/view/tyre/index.html");
        startActivity(intent);
    }

    @OnClick({R.id.cl_invite_people})
    void gotoInvitePeople(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) return;
        // Unlike the web tiles, this handler passes no extras and is bound to a single id.
        startActivity(new Intent(getContext(), InviteFriendActivity.class));
    }

}
