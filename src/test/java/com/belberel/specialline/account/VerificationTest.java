/*
 * Covers real-name certification, the personal information screen in each company state, and the
 * 省事宝 request form. The real-name tests pick an avatar by answering the photo picker's result
 * request with a small temporary file. They then wait until the screen's private `mKey` field
 * changes, which marks the upload as done. The server's view is checked through a fresh
 * `get_user_info` call parsed with fastjson, or through the test server's records. Company states
 * are prepared with `PersonalCenterTest.submitCompany` and the server's reject hook.
 */
package com.belberel.specialline.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.basic.lattercore.app.Suns;
import com.basic.lattercore.util.event.EventMessage;
import com.belberel.specialline.R;
import com.belberel.specialline.Seeds;
import com.belberel.specialline.app.SunsType;
import com.belberel.specialline.controller.activity.companyapprove.CompanyApproveActivity;
import com.belberel.specialline.controller.activity.companyauthentication.CompanyAuthenticationActivity;
import com.belberel.specialline.controller.activity.home.HomeActivity;
import com.belberel.specialline.controller.activity.personalauthentication.PersonalAuthenticationActivity;
import com.belberel.specialline.controller.activity.personalinformation.PersonalInformationActivity;
import com.belberel.specialline.controller.activity.shenshibao.ShenShiBaoActivity;
import com.belberel.specialline.controller.fragments.findspecial.FindSpecialFragment;
import com.belberel.specialline.json.CompanyBasicMsg;
import com.belberel.specialline.json.UserInfoMsg;
import com.belberel.specialline.net.Api;
import com.belberel.specialline.view.dialogs.SImageViewDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs A13 (personal and company information), A14 (real-name check), A15 (省事宝). */
public class VerificationTest extends AccountTestCase {

    private static JSONObject userInfo() {
        // Parses the raw `get_user_info` reply and returns `msg.user_info`, so checks see the
        // server's copy rather than what the app stored.
        return JSON.parseObject(call(Api.getUserInfo())).getJSONObject("msg").getJSONObject("user_info");
    }

    private static void waitForPopup(final Activity activity) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Used where the popup only opens after a server reply.
                return popup(activity) != null;
            }
        });
    }

    /** Picks a photo through SelectPhotoDialog, as PictureSelector hands it back, and waits for the upload. */
    private static void pickPhoto(final PersonalAuthenticationActivity auth) throws Exception {
        tap(auth.findViewById(R.id.iv_avatar));
        tap(popup(auth), "从相册选择");
        // The photo dialog starts the picker for a result. Taking that request from the shadow
        // lets the test answer it the way the picker would.
        ShadowActivity.IntentForResult request = shadowOf(auth).getNextStartedActivityForResult();
        assertEquals(188, request.requestCode);
        assertTrue(request.intent.getComponent().getClassName().startsWith("com.luck.picture.lib."));
        // A temporary file holding a few bytes stands as the picked image; the upload reads it, so
        // the file must exist.
        File file = File.createTempFile("avatar", ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[]{(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xe0});
        out.close();
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // `putIntentResult` packs the list the way the picker returns it, and `receiveResult`
        // delivers it to the screen as `RESULT_OK` for the request's intent.
        shadowOf(auth).receiveResult(request.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        // `mKey` is read by reflection. The wait ends once it is no longer the empty string, after
        // the upload has returned.
        final Field key = PersonalAuthenticationActivity.class.getDeclaredField("mKey");
        key.setAccessible(true);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return !"".equals(key.get(auth));
            }
        });
    }

    // A14: avatar picked and uploaded, name, ID number and agreement; do_real_api; the dialog's choices.
    @Test
    public void realNameCheckWithPickedAvatar() throws Exception {
        login(newTel());
        // Home is built first because the test later checks that 去找专线 shows its find-lines
        // fragment.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(home.findViewById(R.id.bottombar), "我的");
        final PersonalAuthenticationActivity auth = start(PersonalAuthenticationActivity.class, new Intent());
        // Submit checks in order: avatar first, then the agreement. Each missing piece gives its
        // own toast and nothing is sent.
        tap(auth.findViewById(R.id.tv_apply_for_identification));
        assertEquals("请上传本人肩部以上五官清晰头像照片", latestToast());
        pickPhoto(auth);
        ((EditText) auth.findViewById(R.id.et_identity_card_name)).setText("孙八");
        ((EditText) auth.findViewById(R.id.et_identity_card_number)).setText("11010119880506002X");
        tap(auth.findViewById(R.id.tv_apply_for_identification));
        assertEquals("请勾选同意协议", latestToast());
        ((RadioButton) auth.findViewById(R.id.rb_agreement)).setChecked(true);
        tap(auth.findViewById(R.id.tv_apply_for_identification));
        waitForPopup(auth);
        assertTrue(showsText(popup(auth), "实名认证已提交"));
        // After submitting, `real_state` is 1 both in the stored user and on the server.
        assertEquals("1", ((UserInfoMsg.UserInfoBean) Suns.getConfigurations().get(SunsType.USER_INFO.name())).getReal_state());
        JSONObject user = userInfo();
        assertEquals("1", user.getString("real_state"));
        assertEquals("孙八", user.getString("name"));
        // `headimg` must name an image the server stored with some content.
        assertTrue(server.image(user.getString("headimg")).length > 0);

        // The result is dropped so the next read is the intent from the 联系客服 tap.
        lastStarted();
        tap(popup(auth), "联系客服");
        assertEquals("tel:0000-0000000", lastStarted().getDataString());
        // 联系客服 dials and keeps the screen open, while 去找专线 closes it.
        assertFalse(auth.isFinishing());
        tap(popup(auth), "去找专线");
        assertTrue(auth.isFinishing());
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return true;
            }
        });
        assertTrue(((FindSpecialFragment) home.findFragment(FindSpecialFragment.class)).getView().isShown());
    }

    // A14: the server's refusal is shown and the dialog's company choice opens company certification.
    @Test
    public void refusedNumberThenCompanyChoice() throws Exception {
        login(newTel());
        final PersonalAuthenticationActivity auth = start(PersonalAuthenticationActivity.class, new Intent());
        pickPhoto(auth);
        ((EditText) auth.findViewById(R.id.et_identity_card_name)).setText("周九");
        ((EditText) auth.findViewById(R.id.et_identity_card_number)).setText("12345");
        ((RadioButton) auth.findViewById(R.id.rb_agreement)).setChecked(true);
        tap(auth.findViewById(R.id.tv_apply_for_identification));
        // The toast is waited for because it arrives with the reply. No success popup may open
        // after it.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "身份证号码格式错误".equals(latestToast());
            }
        });
        assertNull(popup(auth));
        ((EditText) auth.findViewById(R.id.et_identity_card_number)).setText("110101198805060038");
        tap(auth.findViewById(R.id.tv_apply_for_identification));
        waitForPopup(auth);
        lastStarted();
        tap(popup(auth), "去完善认证信息");
        assertStarted(CompanyAuthenticationActivity.class);
        // 去完善认证信息 opens company certification and closes this screen.
        assertTrue(auth.isFinishing());
    }

    // A13: a rejected carrier sees data, the reason, previews, resubmission and the type change.
    @Test
    public void rejectedCompanyInformation() {
        String tel = Seeds.verifiedUser("吴十");
        // The verified user files a type 3 company, which the server then rejects with a reason.
        PersonalCenterTest.submitCompany("3", "天地华宇");
        server.rejectCompany(tel, "营业执照不清晰");
        final PersonalInformationActivity info = start(PersonalInformationActivity.class,
                new Intent().putExtra("companyAuthenticationState", "3"));
        final TextView reason = info.findViewById(R.id.tv_personal_info_not_pass);
        // The reason, the type switch and the name come from the loaded data, so all three are
        // awaited together.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The reason shows the server's text with a fixed request to correct and resubmit.
                // For this company the type switch offers 我是非专线.
                return "营业执照不清晰,请修改并重新提交".equals(reason.getText().toString())
                        && "我是非专线".equals(((TextView) info.findViewById(R.id.tv_change_company_type)).getText().toString())
                        && "吴十".equals(((TextView) info.findViewById(R.id.tv_name)).getText().toString());
            }
        });
        assertEquals(tel, ((TextView) info.findViewById(R.id.tv_tel)).getText().toString());
        assertTrue(info.findViewById(R.id.rl_head_door_img_show).getVisibility() == android.view.View.VISIBLE);
        tap(info.findViewById(R.id.iv_business_license_img));
        // Tapping a certificate image previews it in `SImageViewDialog`. The preview is dismissed
        // so the following taps reach the screen.
        assertTrue(popup(info) instanceof SImageViewDialog);
        popup(info).dismiss();

        tap(info.findViewById(R.id.tv_personal_info_not_pass));
        Intent intent = assertStarted(CompanyApproveActivity.class);
        assertEquals("3", intent.getStringExtra("companyAuthenticationState"));
        assertTrue(intent.getBooleanExtra("isSpecial", false));
        // The form's company data travels as a sticky `EventBus` event with code 20 rather than as
        // intent extras.
        EventMessage<?> sticky = EventBus.getDefault().getStickyEvent(EventMessage.class);
        assertEquals(20, sticky.getCode());
        assertEquals("天地华宇", ((CompanyBasicMsg) sticky.getData()).getCompany_name());
        tap(info.findViewById(R.id.tv_change_company_type));
        // The default of true in this read makes a missing extra fail. The earlier read uses a
        // default of false for the same reason.
        assertFalse(assertStarted(CompanyApproveActivity.class).getBooleanExtra("isSpecial", true));

        // Tapped when the user info has not come (here it failed offline), the reason still opens the form.
        network(null);
        // The state comes only from the extra here, so the form can still open when the user info
        // load fails.
        PersonalInformationActivity offline = start(PersonalInformationActivity.class,
                new Intent().putExtra("companyAuthenticationState", "3"));
        waitToast("网络异常，请检查您的网络");
        tap(offline.findViewById(R.id.tv_personal_info_not_pass));
        assertEquals("3", assertStarted(CompanyApproveActivity.class).getStringExtra("companyAuthenticationState"));
    }

    // A13: without a company the certification button; under review the review note.
    @Test
    public void noCompanyAndUnderReview() {
        String tel = Seeds.verifiedUser("郑一");
        PersonalInformationActivity none = start(PersonalInformationActivity.class,
                new Intent().putExtra("companyAuthenticationState", ""));
        tap(none.findViewById(R.id.btn_company_enterprises));
        assertStarted(CompanyAuthenticationActivity.class);
        PersonalCenterTest.submitCompany("1", "新邦贸易");
        PersonalInformationActivity review = start(PersonalInformationActivity.class,
                new Intent().putExtra("companyAuthenticationState", "1"));
        // Under review the certification button is hidden, and the review button shows the note
        // with the review hours.
        assertFalse(review.findViewById(R.id.btn_company_enterprises).isShown());
        tap(review.findViewById(R.id.btn_under_review));
        assertTrue(showsText(popup(review), "正在审核中，请稍后，您也可以联系客服催促审核审核时间为：7:00 - 22:00"));
        // The server must hold state 1 for the submitted company.
        assertEquals("1", server.companyState(tel));
    }

    // A15: prefilled from the user, address and type pickers, submitted to suns_of_sub_api.
    @Test
    public void shenShiBaoRequest() {
        String tel = Seeds.carrier("沪甬佳吉快运");
        login(tel);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(home.findViewById(R.id.bottombar), "我的");
        final TextView passed = home.findViewById(R.id.tv_company_certification_already_pass);
        // Waiting for the passed view makes sure the user and company have loaded before the form
        // reads them to prefill itself.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return passed.isShown();
            }
        });
        tap(home.findViewById(R.id.rl_shenshibao));
        final ShenShiBaoActivity request = (ShenShiBaoActivity) follow(home);
        // Company name, address and phone are prefilled from the loaded user and company.
        assertEquals("沪甬佳吉快运", ((TextView) request.findViewById(R.id.et_shenshibao_company_name)).getText().toString());
        assertEquals("上海市", ((TextView) request.findViewById(R.id.tv_shenshibao_company_address)).getText().toString());
        assertEquals(tel, ((TextView) request.findViewById(R.id.et_tel)).getText().toString());
        tap(request.findViewById(R.id.tv_shenshibao_company_address));
        // Province then city are picked; the field shows only the city, while the request sends
        // both.
        tap(popup(request), "浙江省");
        tap(popup(request), "宁波市");
        assertEquals("宁波市", ((TextView) request.findViewById(R.id.tv_shenshibao_company_address)).getText().toString());
        tap(request.findViewById(R.id.iv_shenshibao_commit));
        // Without a company type the submit is refused with a toast.
        assertEquals("请选择公司类型", latestToast());
        tap(request.findViewById(R.id.tv_shenshibao_company_type));
        tap(popup(request), "专线物流");
        // The type list needs 确定 after the choice before the field is filled.
        tap(popup(request), "确定");
        assertEquals("专线物流", ((TextView) request.findViewById(R.id.tv_shenshibao_company_type)).getText().toString());
        tap(request.findViewById(R.id.iv_shenshibao_commit));
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return request.isFinishing();
            }
        });
        assertEquals("提交成功", latestToast());
        // The last recorded request is the one this submit made. It carries the picked province,
        // city and type and the contact name.
        Map<String, String> sent = server.sunsRequests().get(server.sunsRequests().size() - 1);
        assertEquals("浙江省", sent.get("company_prov"));
        assertEquals("宁波市", sent.get("company_city"));
        assertEquals("专线物流", sent.get("company_type"));
        assertEquals("王师傅", sent.get("name_of_sub"));
    }
}
