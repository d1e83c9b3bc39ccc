/*
 * Robolectric tests of company certification, the company card, calling a line's contact and the
 * company type picker. Tests seed users, companies and lines through Seeds, then drive the screens
 * with CompanyTestCase helpers. They check results through Api calls or the server field:
 * companyState, image and rejectCompany. pickImage stands in for the album: it catches the
 * activity-for-result request the form starts and answers it with a PictureSelector result holding
 * the given path. picture supplies a small temporary file for that path. stickyLine reads the line
 * id that the card's line list posts as a sticky EventBus message, which the detail screen of the
 * call tests also reads.
 */
package com.belberel.specialline.company;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.belberel.specialline.R;
import com.belberel.specialline.app.SunsType;
import com.belberel.specialline.Seeds;
import com.belberel.specialline.controller.activity.companyapprove.CompanyApproveActivity;
import com.belberel.specialline.controller.activity.companyauthentication.CompanyAuthenticationActivity;
import com.belberel.specialline.controller.activity.companyname.CompanyNameCardActivity;
import com.belberel.specialline.controller.activity.personalinformation.PersonalInformationActivity;
import com.belberel.specialline.controller.activity.shenshibao.ShenShiBaoActivity;
import com.belberel.specialline.controller.activity.special_line_detail.SpecialLineDetailActivity;
import com.belberel.specialline.net.Api;
import com.belberel.specialline.view.dialogs.CompanyNameCardShareDialog;
import com.belberel.specialline.view.dialogs.ContactTelDialog;
import com.belberel.specialline.view.dialogs.SImageViewDialog;
import com.blankj.utilcode.util.SPUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.core.BasePopupView;
import com.umeng.socialize.ShareLog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs C7 to C11: company certification, the company card, the contact call, the type picker. */
public class CompanyTest extends CompanyTestCase {

    /**
     * Writes a few bytes to a new temporary .png file and returns its path; an IOException becomes
     * an AssertionError so callers need no checked exceptions.
     */
    private static String picture() {
        try {
            File file = File.createTempFile("photo", ".png");
            FileOutputStream out = new FileOutputStream(file);
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
            out.close();
            return file.getPath();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Picks a picture from the album for the slot of the add button, as PictureSelector returns it. */
    private static void pickImage(final Activity approve, int addButton, String path) {
        // The add button opens a source popup; its album entry starts the picker for a result.
        tap(approve.findViewById(addButton));
        try {
            Thread.sleep(900); // PictureSelector ignores a second open within 800 ms (wall clock)
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        tap(popup(approve).findViewById(R.id.tv_select_album));
        // The request is captured so the answer can go back with the same intent and a RESULT_OK,
        // holding a one-item list built as PictureSelector itself would.
        ShadowActivity.IntentForResult request = shadowOf(approve).getNextStartedActivityForResult();
        assertEquals(188, request.requestCode);
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        Intent result = PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media)));
        shadowOf(approve).receiveResult(request.intent, Activity.RESULT_OK, result);
        // The upload counts as done once the latest dialog exists and is no longer showing; a
        // missing dialog keeps the wait going.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog loading = ShadowDialog.getLatestDialog();
                return loading != null && !loading.isShowing();
            }
        });
    }

    /**
     * Fetches the company basic info and returns its "msg" object; callers read its fields as
     * strings.
     */
    private static JSONObject companyOnServer() {
        return JSON.parseObject(call(Api.getCompanyBasicInfo())).getJSONObject("msg");
    }

    // C7: a carrier certifies with the three images uploaded; the company goes under review.
    @Test
    public void carrierCertificationUploadsTheImagesAndGoesUnderReview() {
        // The returned phone number is the key for the server's company state later on.
        String tel = Seeds.verifiedUser("刘老板");
        Activity entry = start(CompanyAuthenticationActivity.class, null);
        // This entry leads to the form with the door photo row shown; the other entry,
        // iv_unspecial_line, hides it.
        tap(entry.findViewById(R.id.iv_special_line));
        final Activity approve = follow(entry);
        assertEquals(View.VISIBLE, approve.findViewById(R.id.rl_door_head_image).getVisibility());
        type(approve.findViewById(R.id.et_company_name), "刘记物流");
        tap(approve.findViewById(R.id.rl_company_address));
        BranchTest.pickSecondPlace(approve);
        assertEquals("上海市上海市黄浦区", text(approve.findViewById(R.id.tv_select_company_name)));
        pickImage(approve, R.id.tv_business_license_add_img, picture());
        pickImage(approve, R.id.tv_door_head_add_image, picture());
        pickImage(approve, R.id.tv_personal_business_card_add_img, picture());
        // iv_cancle shows once a business card is picked; the next test uses it to clear the card.
        assertEquals(View.VISIBLE, approve.findViewById(R.id.iv_cancle).getVisibility());
        tap(approve.findViewById(R.id.tv_commit_form));
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "提交成功".equals(latestToast());
            }
        });
        // State "1" is the under-review state this test expects; the carrier path stores type "3",
        // while the other path stores "1".
        assertEquals("1", server.companyState(tel));
        JSONObject company = companyOnServer();
        assertEquals("刘记物流", company.getString("company_name"));
        assertEquals("3", company.getString("type"));
        assertEquals("黄浦区", company.getString("addr_county_name"));
        // Each image field must hold a key the server can resolve to a stored upload; the field
        // name is the assertion message.
        for (String image : new String[]{"license_img", "door_header_img", "visiting_card_img"}) {
            assertNotNull(image, server.image(company.getString(image)));
        }
    }

    // C7 checks, in order: name, address, door photo (carriers only), licence; a failed upload
    // leaves the slot empty; a business card can be cleared again.
    @Test
    public void certificationChecksTheFormAndAFailedUploadLeavesTheSlotEmpty() {
        String tel = Seeds.verifiedUser("陈老板");
        Activity entry = start(CompanyAuthenticationActivity.class, null);
        tap(entry.findViewById(R.id.iv_unspecial_line));
        Activity approve = follow(entry);
        assertEquals(View.GONE, approve.findViewById(R.id.rl_door_head_image).getVisibility());
        View submit = approve.findViewById(R.id.tv_commit_form);
        // An empty form is refused for the name first, then for the address.
        tap(submit);
        assertEquals("请填写公司名称", latestToast());
        type(approve.findViewById(R.id.et_company_name), "陈氏贸易");
        tap(submit);
        assertEquals("请填写公司地址", latestToast());
        tap(approve.findViewById(R.id.rl_company_address));
        BranchTest.pickSecondPlace(approve);
        // The path does not exist, so the upload fails with a toast and the licence slot stays
        // empty; the next submit still asks for the licence.
        pickImage(approve, R.id.tv_business_license_add_img, "/no/such/photo.png");
        assertEquals("上传失败", latestToast());
        tap(submit);
        assertEquals("请上传公司营业执照", latestToast());
        pickImage(approve, R.id.tv_personal_business_card_add_img, picture());
        // Clearing the card hides its preview as INVISIBLE, not GONE.
        tap(approve.findViewById(R.id.iv_cancle));
        assertEquals(View.INVISIBLE, approve.findViewById(R.id.iv_business_card_show_img).getVisibility());
        pickImage(approve, R.id.tv_business_license_add_img, picture());
        tap(submit);
        // Waits on the server state, not a toast, to know the submit went through.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "1".equals(server.companyState(tel));
            }
        });
        JSONObject company = companyOnServer();
        // Optional images that were cleared or never asked for are stored as empty strings.
        assertEquals("1", company.getString("type"));
        assertEquals("", company.getString("visiting_card_img"));
        assertEquals("", company.getString("door_header_img"));

        // Opened directly as the carrier form with no licence at all, the submit names the door
        // photo.
        Activity carrier = start(CompanyApproveActivity.class, new Intent().putExtra("isSpecial", true));
        type(carrier.findViewById(R.id.et_company_name), "陈氏专线");
        tap(carrier.findViewById(R.id.rl_company_address));
        BranchTest.pickSecondPlace(carrier);
        tap(carrier.findViewById(R.id.tv_commit_form));
        assertEquals("请上传公司门头照片", latestToast());
    }

    // C7: after a rejection the form comes prefilled; an unchanged one is refused, a changed one
    // goes under review again.
    @Test
    public void aRejectedCertificationIsResubmittedPrefilled() throws InterruptedException {
        String tel = Seeds.carrier("周记物流");
        // The rejection reason is what the personal screen must show at the start of its
        // not-passed label.
        server.rejectCompany(tel, "营业执照不清晰");
        // As the personal centre opens it for a rejected company.
        final Activity info = start(PersonalInformationActivity.class, new Intent().putExtra("companyAuthenticationState", "3"));
        final View notPass = info.findViewById(R.id.tv_personal_info_not_pass);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return notPass.isShown() && text(notPass).startsWith("营业执照不清晰");
            }
        });
        // The screen's second call, the user info that the tap reads, lands too.
        settleReplies();
        tap(notPass);
        Activity approve = follow(info);
        // The form is prefilled from the stored company: name, address summary and detail.
        assertEquals("周记物流", text(approve.findViewById(R.id.et_company_name)));
        assertEquals("上海市上海市黄浦区", text(approve.findViewById(R.id.tv_select_company_name)));
        assertEquals("人民大道1号", text(approve.findViewById(R.id.et_company_address_detail)));
        // An unchanged form is refused on the client, and the server state stays "3".
        tap(approve.findViewById(R.id.tv_commit_form));
        assertEquals("请修改后再提交", latestToast());
        assertEquals("3", server.companyState(tel));

        // Changing one field, the name, is enough for the form to send again.
        type(approve.findViewById(R.id.et_company_name), "周记物流有限公司");
        tap(approve.findViewById(R.id.tv_commit_form));
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "1".equals(server.companyState(tel));
            }
        });
        assertEquals("周记物流有限公司", companyOnServer().getString("company_name"));
    }

    // C8 and C11: the card shows the company, its photos (full screen from the tapped one), its
    // lines, and shares its link.
    @Test
    public void companyCardShowsDataPhotosLinesAndShares() {
        Seeds.carrier("华宇物流");
        String sl = Seeds.line("上海市", "上海市", "江苏省", "南京市");
        // The card is opened by the company number the server assigned, read back rather than
        // built.
        String num = companyOnServer().getString("company_num");
        loadParameters();
        final Activity card = start(CompanyNameCardActivity.class, new Intent().putExtra("company_num", num));
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "华宇物流".equals(text(card.findViewById(R.id.tv_company_name)));
            }
        });
        assertEquals(View.VISIBLE, card.findViewById(R.id.tv_certification).getVisibility());
        // The address line joins province, city, county and detail.
        assertEquals("上海市上海市黄浦区人民大道1号", text(card.findViewById(R.id.tv_company_address)));
        assertEquals("王师傅", text(card.findViewById(R.id.tv_contact_name)));
        // The line count shows the one seeded line.
        assertEquals("专线(1)", text(card.findViewById(R.id.tv_line_count)));
        RecyclerView images = card.findViewById(R.id.rv_company_images);
        assertEquals(2, rows(images));

        // Tapping the second photo opens the preview on page 1 of the two photos.
        tap(images.getChildAt(1).findViewById(R.id.iv_company_image));
        BasePopupView preview = popup(card);
        assertTrue(preview instanceof SImageViewDialog);
        ViewPager pager = preview.findViewById(R.id.vp_banner);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        preview.dismiss();

        // The row text is matched with its trailing space as shown; the tap opens the line detail
        // and posts the line id, which stickyLine reads back.
        tap(row((RecyclerView) card.findViewById(R.id.rv_company_lines), "南京市 "));
        assertEquals(SpecialLineDetailActivity.class.getName(),
                shadowOf(card).getNextStartedActivity().getComponent().getClassName());
        assertEquals(sl, stickyLine());

        // Cleared so ShareLog.last() can only be the share made below.
        ShareLog.clear();
        tap(card.findViewById(R.id.tv_share));
        BasePopupView share = popup(card);
        assertTrue(share instanceof CompanyNameCardShareDialog);
        tap(share.findViewById(R.id.ll_share_wechat));
        // The shared link is the stored COMPANY_SHARE_URL plus "?company_num=" and the number.
        assertEquals(SPUtils.getInstance().getString(SunsType.COMPANY_SHARE_URL.name()) + "?company_num=" + num, ShareLog.last().url);
        assertEquals("华宇物流的企业名片", ShareLog.last().title);
    }

    /**
     * Reads the sticky EventMessage from the default EventBus; it must carry code 19, the same
     * code the call tests post, and its data is the line id.
     */
    private static String stickyLine() {
        EventMessage message = org.greenrobot.eventbus.EventBus.getDefault().getStickyEvent(EventMessage.class);
        assertEquals(19, message.getCode());
        return (String) message.getData();
    }

    // C9: the contact dialog of a line, the confirm, the call record and the dial.
    @Test
    public void lineContactIsCalledAfterConfirmAndTheCallIsRecorded() {
        // The owner's phone number returned here is both the contact number the dialog shows and
        // the number dialled.
        String owner = Seeds.carrier("远成物流");
        String sl = Seeds.line("上海市", "上海市", "湖北省", "武汉市");
        Seeds.verifiedUser("孙先生");
        // The detail screen takes its line from this sticky message, as after a tap on the card's
        // line list.
        EventBusUtils.postSticky(new EventMessage<>(19, sl));
        Activity detail = start(SpecialLineDetailActivity.class, null);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return showsText(detail.getWindow().getDecorView(), "武汉市");
            }
        });
        tap(detail.findViewById(R.id.tv_contact_people_list));
        BasePopupView contact = popup(detail);
        assertTrue(contact instanceof ContactTelDialog);
        assertEquals("王师傅", text(contact.findViewById(R.id.tv_contact_person_name)));
        assertEquals(owner, text(contact.findViewById(R.id.tv_contact_person_tel)));
        tap(contact.findViewById(R.id.ll_contact_people));
        BasePopupView confirm = popup(detail);
        assertTrue(showsText(confirm, owner));
        tap(confirm.findViewById(R.id.tv_confirm));
        // The dial goes through the application; peek leaves the intent in place so the next line
        // can take it and check its tel: data.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Intent dial = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
                return dial != null && Intent.ACTION_DIAL.equals(dial.getAction());
            }
        });
        assertEquals("tel:" + owner, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().toString());
        // The first page of the browsed list must now hold the line, which records the call.
        assertTrue(call(Api.getBrowsedList("1", 1)).contains(sl));
    }

    // C9: an unverified user at the call limit gets the verification prompt and no call.
    @Test
    public void anUnverifiedUserAtTheLimitIsAskedToVerifyFirst() {
        String owner = Seeds.carrier("天地华宇");
        String sl = Seeds.line("上海市", "上海市", "四川省", "成都市");
        String tel = newTel();
        login(tel);
        // The stored count is keyed by the user's phone number.
        SPUtils.getInstance().put(tel, 10);
        EventBusUtils.postSticky(new EventMessage<>(19, sl));
        Activity detail = start(SpecialLineDetailActivity.class, null);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return showsText(detail.getWindow().getDecorView(), "成都市");
            }
        });
        tap(detail.findViewById(R.id.tv_contact_people_list));
        tap(popup(detail).findViewById(R.id.ll_contact_people));
        BasePopupView prompt = popup(detail);
        assertTrue(showsText(prompt, "您未实名认证,请先实名认证后再联系专线。"));
        assertFalse(showsText(prompt, owner));
        // The prompt shows no number and the line is not in the browsed list, so no call was
        // recorded.
        assertFalse(call(Api.getBrowsedList("1", 1)).contains(sl));
    }

    // C10: at most one company type; the chosen one fills the form.
    @Test
    public void companyTypePickerAllowsOneType() {
        Seeds.verifiedUser("吴经理");
        Activity form = start(ShenShiBaoActivity.class, null);
        tap(form.findViewById(R.id.tv_shenshibao_company_type));
        BasePopupView picker = popup(form);
        RecyclerView types = picker.findViewById(R.id.rv_company_type);
        // The picker offers 8 types; after one is chosen, a second tap is refused with a toast and
        // the first stays selected.
        assertEquals(8, rows(types));
        tap(row(types, "专线物流"));
        tap(row(types, "车队"));
        assertEquals("至多选择一个公司类型", latestToast());
        tap(picker.findViewById(R.id.tv_confirm));
        assertEquals("专线物流", text(form.findViewById(R.id.tv_shenshibao_company_type)));
    }
}
