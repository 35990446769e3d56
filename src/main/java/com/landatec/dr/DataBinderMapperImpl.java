/*
 * Turns an Android layout resource id and the tag on an inflated root view into the binding object
 * for that layout, and answers the related lookups a data binding runtime asks a mapper for.
 * INTERNAL_LAYOUT_ID_LOOKUP first turns a layout id into a local number from 1 to 65. The
 * single-view getDataBinder then switches on that number, checks the root view's tag against the
 * expected string of the form layout/NAME_0, and builds the matching BindingImpl from
 * com.landatec.dr.databinding. getLayoutId does the reverse, from tag string to layout id, through
 * InnerLayoutIdLookup, and convertBrIdToString resolves variable ids through InnerBrLookup. Every
 * table is static, filled once in a static initializer and afterwards only read.
 */
package com.landatec.dr;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landatec.dr.databinding.AboutRealnameAuthStep2BindingImpl;
import com.landatec.dr.databinding.ActAboutInfoBindingImpl;
import com.landatec.dr.databinding.ActAccoutLoginBindingImpl;
import com.landatec.dr.databinding.ActAddScheduleBindingImpl;
import com.landatec.dr.databinding.ActAppIntroduceBindingImpl;
import com.landatec.dr.databinding.ActBillInfoBindingImpl;
import com.landatec.dr.databinding.ActChangePhoneBindingImpl;
import com.landatec.dr.databinding.ActChangePhoneInputCodeBindingImpl;
import com.landatec.dr.databinding.ActChangePwdBindingImpl;
import com.landatec.dr.databinding.ActDoctorSignBindingImpl;
import com.landatec.dr.databinding.ActFallbackBindingImpl;
import com.landatec.dr.databinding.ActFallbackListBindingImpl;
import com.landatec.dr.databinding.ActForgetPwdBindingImpl;
import com.landatec.dr.databinding.ActForgetPwdInputCodeBindingImpl;
import com.landatec.dr.databinding.ActHzEditBindingImpl;
import com.landatec.dr.databinding.ActInputCodeBindingImpl;
import com.landatec.dr.databinding.ActMessageBindingImpl;
import com.landatec.dr.databinding.ActMessageDetailBindingImpl;
import com.landatec.dr.databinding.ActNewCategoryBindingImpl;
import com.landatec.dr.databinding.ActOrderDetailBindingImpl;
import com.landatec.dr.databinding.ActPersonalInfoBindingImpl;
import com.landatec.dr.databinding.ActPrescribingBindingImpl;
import com.landatec.dr.databinding.ActPwdLoginBindingImpl;
import com.landatec.dr.databinding.ActPwdSetBindingImpl;
import com.landatec.dr.databinding.ActRealnameAuthenticationBindingImpl;
import com.landatec.dr.databinding.ActResetPwdBindingImpl;
import com.landatec.dr.databinding.ActRoomBindingImpl;
import com.landatec.dr.databinding.ActRoomNotCheckBindingImpl;
import com.landatec.dr.databinding.ActRoomNotJyBindingImpl;
import com.landatec.dr.databinding.ActScheduleEditDateBindingImpl;
import com.landatec.dr.databinding.ActSettingBindingImpl;
import com.landatec.dr.databinding.ActSignAreaInfoBindingImpl;
import com.landatec.dr.databinding.ActSignMeBindingImpl;
import com.landatec.dr.databinding.ActSignSubjectBindingImpl;
import com.landatec.dr.databinding.ActSignUploadBindingImpl;
import com.landatec.dr.databinding.ActVersionDesciBindingImpl;
import com.landatec.dr.databinding.ActWalletInfoBindingImpl;
import com.landatec.dr.databinding.ActWalletMethodBindingImpl;
import com.landatec.dr.databinding.ActWithdrawBindingImpl;
import com.landatec.dr.databinding.ActWithdrawResultBindingImpl;
import com.landatec.dr.databinding.ActivityRoomNoCfBindingImpl;
import com.landatec.dr.databinding.DialogBackRoomBindingImpl;
import com.landatec.dr.databinding.DialogCancelJzBindingImpl;
import com.landatec.dr.databinding.DialogCancenScheduleBindingImpl;
import com.landatec.dr.databinding.DialogOrderResultTipBindingImpl;
import com.landatec.dr.databinding.DialogRejectJzBindingImpl;
import com.landatec.dr.databinding.DialogRoomHzInfoBindingImpl;
import com.landatec.dr.databinding.DialogRoomNoCfBindingImpl;
import com.landatec.dr.databinding.DialogRoomNotCheckBindingImpl;
import com.landatec.dr.databinding.DialogRoomNotJyBindingImpl;
import com.landatec.dr.databinding.DialogRoomQueueBindingImpl;
import com.landatec.dr.databinding.DialogSignBindingImpl;
import com.landatec.dr.databinding.DialogUpdatePrecentBindingImpl;
import com.landatec.dr.databinding.DialogWriteZdResultBindingImpl;
import com.landatec.dr.databinding.FragGridImgUploadBindingImpl;
import com.landatec.dr.databinding.HomeBottomBindingImpl;
import com.landatec.dr.databinding.HomeBottomFragment1BindingImpl;
import com.landatec.dr.databinding.HomeBottomFragment2BindingImpl;
import com.landatec.dr.databinding.HomeBottomFragment3BindingImpl;
import com.landatec.dr.databinding.HomeBottomFragment4BindingImpl;
import com.landatec.dr.databinding.ImgChooseBindingImpl;
import com.landatec.dr.databinding.IncludeHomeCaledaPageItemBindingImpl;
import com.landatec.dr.databinding.IncludeImgs5BindingImpl;
import com.landatec.dr.databinding.ItemOrder1BindingImpl;
import com.landatec.dr.databinding.ItemOrderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, so any number of instances behave the same and share the static tables
 * below. Each layout this mapper knows is listed in four places that must agree: a LAYOUT_
 * constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a case in getDataBinder, and a tag entry in
 * InnerLayoutIdLookup. Adding or renaming a layout in only some of them makes it either unknown
 * here or rejected with a tag error.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key that was never
   * put. The check localizedLayoutId > 0 in getDataBinder relies on that, so 0 must stay free to
   * mean "layout not handled by this mapper". The numbers must also be distinct, since each one
   * selects exactly one switch case.
   */
  private static final int LAYOUT_ABOUTREALNAMEAUTHSTEP2 = 1;

  private static final int LAYOUT_ACTABOUTINFO = 2;

  private static final int LAYOUT_ACTACCOUTLOGIN = 3;

  private static final int LAYOUT_ACTADDSCHEDULE = 4;

  private static final int LAYOUT_ACTAPPINTRODUCE = 5;

  private static final int LAYOUT_ACTBILLINFO = 6;

  private static final int LAYOUT_ACTCHANGEPHONE = 7;

  private static final int LAYOUT_ACTCHANGEPHONEINPUTCODE = 8;

  private static final int LAYOUT_ACTCHANGEPWD = 9;

  private static final int LAYOUT_ACTDOCTORSIGN = 10;

  private static final int LAYOUT_ACTFALLBACK = 11;

  private static final int LAYOUT_ACTFALLBACKLIST = 12;

  private static final int LAYOUT_ACTFORGETPWD = 13;

  private static final int LAYOUT_ACTFORGETPWDINPUTCODE = 14;

  private static final int LAYOUT_ACTHZEDIT = 15;

  private static final int LAYOUT_ACTINPUTCODE = 16;

  private static final int LAYOUT_ACTMESSAGE = 17;

  private static final int LAYOUT_ACTMESSAGEDETAIL = 18;

  private static final int LAYOUT_ACTNEWCATEGORY = 19;

  private static final int LAYOUT_ACTORDERDETAIL = 20;

  private static final int LAYOUT_ACTPERSONALINFO = 21;

  private static final int LAYOUT_ACTPRESCRIBING = 22;

  private static final int LAYOUT_ACTPWDLOGIN = 23;

  private static final int LAYOUT_ACTPWDSET = 24;

  private static final int LAYOUT_ACTREALNAMEAUTHENTICATION = 25;

  private static final int LAYOUT_ACTRESETPWD = 26;

  private static final int LAYOUT_ACTROOM = 27;

  private static final int LAYOUT_ACTROOMNOTCHECK = 28;

  private static final int LAYOUT_ACTROOMNOTJY = 29;

  private static final int LAYOUT_ACTSCHEDULEEDITDATE = 30;

  private static final int LAYOUT_ACTSETTING = 31;

  private static final int LAYOUT_ACTSIGNAREAINFO = 32;

  private static final int LAYOUT_ACTSIGNME = 33;

  private static final int LAYOUT_ACTSIGNSUBJECT = 34;

  private static final int LAYOUT_ACTSIGNUPLOAD = 35;

  private static final int LAYOUT_ACTVERSIONDESCI = 36;

  private static final int LAYOUT_ACTWALLETINFO = 37;

  private static final int LAYOUT_ACTWALLETMETHOD = 38;

  private static final int LAYOUT_ACTWITHDRAW = 39;

  private static final int LAYOUT_ACTWITHDRAWRESULT = 40;

  /**
   * The constants run in alphabetical order of the layout resource names, which is why
   * activity_room_no_cf follows act_withdraw_result: '_' sorts before 'i'. Nothing depends on that
   * order; only distinctness and positivity matter.
   */
  private static final int LAYOUT_ACTIVITYROOMNOCF = 41;

  private static final int LAYOUT_DIALOGBACKROOM = 42;

  private static final int LAYOUT_DIALOGCANCELJZ = 43;

  private static final int LAYOUT_DIALOGCANCENSCHEDULE = 44;

  private static final int LAYOUT_DIALOGORDERRESULTTIP = 45;

  private static final int LAYOUT_DIALOGREJECTJZ = 46;

  private static final int LAYOUT_DIALOGROOMHZINFO = 47;

  private static final int LAYOUT_DIALOGROOMNOCF = 48;

  private static final int LAYOUT_DIALOGROOMNOTCHECK = 49;

  private static final int LAYOUT_DIALOGROOMNOTJY = 50;

  private static final int LAYOUT_DIALOGROOMQUEUE = 51;

  private static final int LAYOUT_DIALOGSIGN = 52;

  private static final int LAYOUT_DIALOGUPDATEPRECENT = 53;

  private static final int LAYOUT_DIALOGWRITEZDRESULT = 54;

  private static final int LAYOUT_FRAGGRIDIMGUPLOAD = 55;

  private static final int LAYOUT_HOMEBOTTOM = 56;

  private static final int LAYOUT_HOMEBOTTOMFRAGMENT1 = 57;

  private static final int LAYOUT_HOMEBOTTOMFRAGMENT2 = 58;

  private static final int LAYOUT_HOMEBOTTOMFRAGMENT3 = 59;

  private static final int LAYOUT_HOMEBOTTOMFRAGMENT4 = 60;

  private static final int LAYOUT_IMGCHOOSE = 61;

  private static final int LAYOUT_INCLUDEHOMECALEDAPAGEITEM = 62;

  private static final int LAYOUT_INCLUDEIMGS5 = 63;

  private static final int LAYOUT_ITEMORDER = 64;

  /**
   * 65 is the highest local number and also the count of layouts, which is the initial capacity
   * given to both lookup tables.
   */
  private static final int LAYOUT_ITEMORDER1 = 65;

  /**
   * Keyed by R.layout resource id, valued by the LAYOUT_ constants above. A SparseIntArray maps
   * int to int without boxing. The initial capacity of 65 matches the number of puts, so filling
   * it needs no growth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(65);

  static {
    // Runs once when the class is initialised, before any getDataBinder call can read the table. A
    // second put with the same resource id would silently replace the first value, so each
    // R.layout id appears here exactly once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_realname_auth_step2, LAYOUT_ABOUTREALNAMEAUTHSTEP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_about_info, LAYOUT_ACTABOUTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_accout_login, LAYOUT_ACTACCOUTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_add_schedule, LAYOUT_ACTADDSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_app_introduce, LAYOUT_ACTAPPINTRODUCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_bill_info, LAYOUT_ACTBILLINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_change_phone, LAYOUT_ACTCHANGEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_change_phone_input_code, LAYOUT_ACTCHANGEPHONEINPUTCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_change_pwd, LAYOUT_ACTCHANGEPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_doctor_sign, LAYOUT_ACTDOCTORSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_fallback, LAYOUT_ACTFALLBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_fallback_list, LAYOUT_ACTFALLBACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_forget_pwd, LAYOUT_ACTFORGETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_forget_pwd_input_code, LAYOUT_ACTFORGETPWDINPUTCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_hz_edit, LAYOUT_ACTHZEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_input_code, LAYOUT_ACTINPUTCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_message, LAYOUT_ACTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_message_detail, LAYOUT_ACTMESSAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_new_category, LAYOUT_ACTNEWCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_order_detail, LAYOUT_ACTORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_personal_info, LAYOUT_ACTPERSONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_prescribing, LAYOUT_ACTPRESCRIBING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_pwd_login, LAYOUT_ACTPWDLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_pwd_set, LAYOUT_ACTPWDSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_realname_authentication, LAYOUT_ACTREALNAMEAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_reset_pwd, LAYOUT_ACTRESETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_room, LAYOUT_ACTROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_room_not_check, LAYOUT_ACTROOMNOTCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_room_not_jy, LAYOUT_ACTROOMNOTJY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_schedule_edit_date, LAYOUT_ACTSCHEDULEEDITDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_setting, LAYOUT_ACTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_sign_area_info, LAYOUT_ACTSIGNAREAINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_sign_me, LAYOUT_ACTSIGNME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_sign_subject, LAYOUT_ACTSIGNSUBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_sign_upload, LAYOUT_ACTSIGNUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_version_desci, LAYOUT_ACTVERSIONDESCI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_wallet_info, LAYOUT_ACTWALLETINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_wallet_method, LAYOUT_ACTWALLETMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_withdraw, LAYOUT_ACTWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_withdraw_result, LAYOUT_ACTWITHDRAWRESULT);
    // Like every put in this block, this pairs a resource id with the constant whose switch case
    // builds that layout's binding. For example, R.layout.activity_room_no_cf maps to 41, and case
    // 41 builds ActivityRoomNoCfBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_room_no_cf, LAYOUT_ACTIVITYROOMNOCF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_back_room, LAYOUT_DIALOGBACKROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cancel_jz, LAYOUT_DIALOGCANCELJZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cancen_schedule, LAYOUT_DIALOGCANCENSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_order_result_tip, LAYOUT_DIALOGORDERRESULTTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reject_jz, LAYOUT_DIALOGREJECTJZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_room_hz_info, LAYOUT_DIALOGROOMHZINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_room_no_cf, LAYOUT_DIALOGROOMNOCF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_room_not_check, LAYOUT_DIALOGROOMNOTCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_room_not_jy, LAYOUT_DIALOGROOMNOTJY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_room_queue, LAYOUT_DIALOGROOMQUEUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sign, LAYOUT_DIALOGSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update_precent, LAYOUT_DIALOGUPDATEPRECENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_write_zd_result, LAYOUT_DIALOGWRITEZDRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_grid_img_upload, LAYOUT_FRAGGRIDIMGUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_bottom, LAYOUT_HOMEBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_bottom_fragment1, LAYOUT_HOMEBOTTOMFRAGMENT1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_bottom_fragment2, LAYOUT_HOMEBOTTOMFRAGMENT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_bottom_fragment3, LAYOUT_HOMEBOTTOMFRAGMENT3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_bottom_fragment4, LAYOUT_HOMEBOTTOMFRAGMENT4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.img_choose, LAYOUT_IMGCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_home_caleda_page_item, LAYOUT_INCLUDEHOMECALEDAPAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_imgs_5, LAYOUT_INCLUDEIMGS5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order, LAYOUT_ITEMORDER);
    // Last of 65 puts, one for each LAYOUT_ constant. A layout whose id is absent here falls
    // through getDataBinder to the null return without its tag ever being read.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_1, LAYOUT_ITEMORDER1);
  }

  /**
   * Returns null for a layout id this mapper does not list. For a listed id it either returns a
   * new binding or throws, so a non-null result always means the tag matched. For example, with
   * layoutId R.layout.act_room the lookup yields 27. A root tag of "layout/act_room_0" then
   * returns a new ActRoomBindingImpl. A tag of "layout/act_room_1" throws IllegalArgumentException
   * with the message "The tag for act_room is invalid. Received: layout/act_room_1".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown resource ids come back as 0 from SparseIntArray.get, never as an exception. That
    // includes ids that belong to layouts handled by another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive results name a case below. This guard keeps a view whose layout is not handled
    // here from being rejected for a missing tag.
    if(localizedLayoutId > 0) {
      // The tag is read once into a local and then compared by value in every case. getTag returns
      // an Object, so it is only ever compared through String.equals, never cast.
      final Object tag = view.getTag();
      // Checked before the switch, so a tagless root view always gets this RuntimeException, not
      // the per-layout IllegalArgumentException. It only happens for layouts this mapper lists.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Has one case for each of the 65 local numbers, and every case ends in a return or a throw.
      // So when localizedLayoutId is positive, control never reaches the null return after the
      // switch.
      switch(localizedLayoutId) {
        // Each case follows the same two-step shape: exact match of the tag against one fixed
        // string, then construct the binding with the caller's component and the same view,
        // otherwise throw.
        case  LAYOUT_ABOUTREALNAMEAUTHSTEP2: {
          // Calling equals on the literal rather than on the tag means a tag of any other type
          // simply fails the match and reaches the throw. The comparison is exact and
          // case-sensitive, so the _0 suffix must be present as written.
          if ("layout/about_realname_auth_step2_0".equals(tag)) {
            return new AboutRealnameAuthStep2BindingImpl(component, view);
          }
          // Includes the received tag in the message through string concatenation. This makes a
          // mismatch between the layout id and the tag on the view visible in the stack trace.
          throw new IllegalArgumentException("The tag for about_realname_auth_step2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTABOUTINFO: {
          if ("layout/act_about_info_0".equals(tag)) {
            return new ActAboutInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_about_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTACCOUTLOGIN: {
          if ("layout/act_accout_login_0".equals(tag)) {
            return new ActAccoutLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_accout_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTADDSCHEDULE: {
          if ("layout/act_add_schedule_0".equals(tag)) {
            return new ActAddScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_add_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTAPPINTRODUCE: {
          if ("layout/act_app_introduce_0".equals(tag)) {
            return new ActAppIntroduceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_app_introduce is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTBILLINFO: {
          if ("layout/act_bill_info_0".equals(tag)) {
            return new ActBillInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_bill_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTCHANGEPHONE: {
          if ("layout/act_change_phone_0".equals(tag)) {
            return new ActChangePhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_change_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTCHANGEPHONEINPUTCODE: {
          if ("layout/act_change_phone_input_code_0".equals(tag)) {
            return new ActChangePhoneInputCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_change_phone_input_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTCHANGEPWD: {
          if ("layout/act_change_pwd_0".equals(tag)) {
            return new ActChangePwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_change_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTDOCTORSIGN: {
          if ("layout/act_doctor_sign_0".equals(tag)) {
            return new ActDoctorSignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_doctor_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTFALLBACK: {
          if ("layout/act_fallback_0".equals(tag)) {
            return new ActFallbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_fallback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTFALLBACKLIST: {
          if ("layout/act_fallback_list_0".equals(tag)) {
            return new ActFallbackListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_fallback_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTFORGETPWD: {
          if ("layout/act_forget_pwd_0".equals(tag)) {
            return new ActForgetPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_forget_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTFORGETPWDINPUTCODE: {
          if ("layout/act_forget_pwd_input_code_0".equals(tag)) {
            return new ActForgetPwdInputCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_forget_pwd_input_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTHZEDIT: {
          if ("layout/act_hz_edit_0".equals(tag)) {
            return new ActHzEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_hz_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTINPUTCODE: {
          if ("layout/act_input_code_0".equals(tag)) {
            return new ActInputCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_input_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTMESSAGE: {
          if ("layout/act_message_0".equals(tag)) {
            return new ActMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTMESSAGEDETAIL: {
          if ("layout/act_message_detail_0".equals(tag)) {
            return new ActMessageDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_message_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTNEWCATEGORY: {
          if ("layout/act_new_category_0".equals(tag)) {
            return new ActNewCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_new_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTORDERDETAIL: {
          if ("layout/act_order_detail_0".equals(tag)) {
            return new ActOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTPERSONALINFO: {
          if ("layout/act_personal_info_0".equals(tag)) {
            return new ActPersonalInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_personal_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTPRESCRIBING: {
          if ("layout/act_prescribing_0".equals(tag)) {
            return new ActPrescribingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_prescribing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTPWDLOGIN: {
          if ("layout/act_pwd_login_0".equals(tag)) {
            return new ActPwdLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_pwd_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTPWDSET: {
          if ("layout/act_pwd_set_0".equals(tag)) {
            return new ActPwdSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_pwd_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTREALNAMEAUTHENTICATION: {
          if ("layout/act_realname_authentication_0".equals(tag)) {
            return new ActRealnameAuthenticationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_realname_authentication is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTRESETPWD: {
          if ("layout/act_reset_pwd_0".equals(tag)) {
            return new ActResetPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_reset_pwd is invalid. Received: " + tag);
        }
        // The case used in the worked example on the method: local number 27, expected tag
        // "layout/act_room_0", result ActRoomBindingImpl.
        case  LAYOUT_ACTROOM: {
          if ("layout/act_room_0".equals(tag)) {
            return new ActRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTROOMNOTCHECK: {
          if ("layout/act_room_not_check_0".equals(tag)) {
            return new ActRoomNotCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_room_not_check is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTROOMNOTJY: {
          if ("layout/act_room_not_jy_0".equals(tag)) {
            return new ActRoomNotJyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_room_not_jy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSCHEDULEEDITDATE: {
          if ("layout/act_schedule_edit_date_0".equals(tag)) {
            return new ActScheduleEditDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_schedule_edit_date is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSETTING: {
          if ("layout/act_setting_0".equals(tag)) {
            return new ActSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSIGNAREAINFO: {
          if ("layout/act_sign_area_info_0".equals(tag)) {
            return new ActSignAreaInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_sign_area_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSIGNME: {
          if ("layout/act_sign_me_0".equals(tag)) {
            return new ActSignMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_sign_me is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSIGNSUBJECT: {
          if ("layout/act_sign_subject_0".equals(tag)) {
            return new ActSignSubjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_sign_subject is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSIGNUPLOAD: {
          if ("layout/act_sign_upload_0".equals(tag)) {
            return new ActSignUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_sign_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTVERSIONDESCI: {
          if ("layout/act_version_desci_0".equals(tag)) {
            return new ActVersionDesciBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_version_desci is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTWALLETINFO: {
          if ("layout/act_wallet_info_0".equals(tag)) {
            return new ActWalletInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_wallet_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTWALLETMETHOD: {
          if ("layout/act_wallet_method_0".equals(tag)) {
            return new ActWalletMethodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_wallet_method is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTWITHDRAW: {
          if ("layout/act_withdraw_0".equals(tag)) {
            return new ActWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTWITHDRAWRESULT: {
          if ("layout/act_withdraw_result_0".equals(tag)) {
            return new ActWithdrawResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_withdraw_result is invalid. Received: " + tag);
        }
        // The expected tag string is built from the resource name activity_room_no_cf, not from
        // the constant's spelling. So an entry here must be renamed together with the layout file,
        // or the match fails.
        case  LAYOUT_ACTIVITYROOMNOCF: {
          if ("layout/activity_room_no_cf_0".equals(tag)) {
            return new ActivityRoomNoCfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_room_no_cf is invalid. Received: " + tag);
        }
        // The dialog_ layouts go through the same tag check as the act_ screens. The switch does
        // not treat dialogs, fragments or list items differently.
        case  LAYOUT_DIALOGBACKROOM: {
          if ("layout/dialog_back_room_0".equals(tag)) {
            return new DialogBackRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_back_room is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCANCELJZ: {
          if ("layout/dialog_cancel_jz_0".equals(tag)) {
            return new DialogCancelJzBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cancel_jz is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCANCENSCHEDULE: {
          if ("layout/dialog_cancen_schedule_0".equals(tag)) {
            return new DialogCancenScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cancen_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGORDERRESULTTIP: {
          if ("layout/dialog_order_result_tip_0".equals(tag)) {
            return new DialogOrderResultTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_order_result_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREJECTJZ: {
          if ("layout/dialog_reject_jz_0".equals(tag)) {
            return new DialogRejectJzBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reject_jz is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGROOMHZINFO: {
          if ("layout/dialog_room_hz_info_0".equals(tag)) {
            return new DialogRoomHzInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_room_hz_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGROOMNOCF: {
          if ("layout/dialog_room_no_cf_0".equals(tag)) {
            return new DialogRoomNoCfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_room_no_cf is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGROOMNOTCHECK: {
          if ("layout/dialog_room_not_check_0".equals(tag)) {
            return new DialogRoomNotCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_room_not_check is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGROOMNOTJY: {
          if ("layout/dialog_room_not_jy_0".equals(tag)) {
            return new DialogRoomNotJyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_room_not_jy is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGROOMQUEUE: {
          if ("layout/dialog_room_queue_0".equals(tag)) {
            return new DialogRoomQueueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_room_queue is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSIGN: {
          if ("layout/dialog_sign_0".equals(tag)) {
            return new DialogSignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPDATEPRECENT: {
          if ("layout/dialog_update_precent_0".equals(tag)) {
            return new DialogUpdatePrecentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update_precent is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWRITEZDRESULT: {
          if ("layout/dialog_write_zd_result_0".equals(tag)) {
            return new DialogWriteZdResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_write_zd_result is invalid. Received: " + tag);
        }
        // Like every case, this passes the same view that carried the tag to the constructor. The
        // root view and the checked view are one object.
        case  LAYOUT_FRAGGRIDIMGUPLOAD: {
          if ("layout/frag_grid_img_upload_0".equals(tag)) {
            return new FragGridImgUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_grid_img_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEBOTTOM: {
          if ("layout/home_bottom_0".equals(tag)) {
            return new HomeBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEBOTTOMFRAGMENT1: {
          if ("layout/home_bottom_fragment1_0".equals(tag)) {
            return new HomeBottomFragment1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_bottom_fragment1 is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEBOTTOMFRAGMENT2: {
          if ("layout/home_bottom_fragment2_0".equals(tag)) {
            return new HomeBottomFragment2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_bottom_fragment2 is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEBOTTOMFRAGMENT3: {
          if ("layout/home_bottom_fragment3_0".equals(tag)) {
            return new HomeBottomFragment3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_bottom_fragment3 is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEBOTTOMFRAGMENT4: {
          if ("layout/home_bottom_fragment4_0".equals(tag)) {
            return new HomeBottomFragment4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_bottom_fragment4 is invalid. Received: " + tag);
        }
        case  LAYOUT_IMGCHOOSE: {
          if ("layout/img_choose_0".equals(tag)) {
            return new ImgChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for img_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEHOMECALEDAPAGEITEM: {
          if ("layout/include_home_caleda_page_item_0".equals(tag)) {
            return new IncludeHomeCaledaPageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_home_caleda_page_item is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEIMGS5: {
          if ("layout/include_imgs_5_0".equals(tag)) {
            return new IncludeImgs5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_imgs_5 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDER: {
          if ("layout/item_order_0".equals(tag)) {
            return new ItemOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
        }
        // Local number 65, the last case. item_order_1 is a separate layout from item_order (local
        // 64), and each has its own tag string and binding class.
        case  LAYOUT_ITEMORDER1: {
          if ("layout/item_order_1_0".equals(tag)) {
            return new ItemOrder1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_1 is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id was not in INTERNAL_LAYOUT_ID_LOOKUP. Returning null rather
    // than throwing tells the caller this mapper has no binding for the layout.
    return null;
  }

  /**
   * Variant for a layout inflated into several root views. It returns null for a null or empty
   * array and for an unknown layout id. For a listed layout id it reads only the first view's tag,
   * throws if that tag is null, and otherwise returns null, because its switch has no cases.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below. With a zero-length array, the first element would throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method, and the same 0-means-unknown rule applies.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is consulted. The tags of any further views in the array
      // are never read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no case labels, every positive local number falls straight through to the null return
      // below.
      switch(localizedLayoutId) {
      }
    }
    // Also the result for every layout listed in this class once its first view's tag is non-null.
    return null;
  }

  /**
   * The reverse of the tag check in getDataBinder. It takes a tag string and returns the R.layout
   * id whose binding expects it, or 0 when none does. For example, "layout/act_setting_0" gives
   * R.layout.act_setting, while "layout/act_setting_1" or any unlisted string gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, so without this check a null tag would be looked up rather than
    // mapped to 0 up front. Either way the caller gets 0 for null.
    if (tag == null) {
      return 0;
    }
    // This is the first access to InnerLayoutIdLookup, so the first call also triggers that
    // class's static initializer and fills the map. Later calls only read it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing. Unboxing a null Integer for the int return would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a variable id to its name through InnerBrLookup. Only id 0 is registered, so 0 gives
   * "_all" and every other id gives null, because SparseArray.get returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initialises InnerBrLookup, building its table on demand rather than when this
    // mapper loads.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list and a new base-adapters mapper on every call, so callers do not share one
   * list instance. The list always has exactly one element.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because its simple name, DataBinderMapperImpl, is the same as this class's
    // name. Without the package prefix, this line would construct this class instead.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class, so its table is built by the JVM only when convertBrIdToString first
   * touches sKeys, not when the outer class is initialised. Class initialisation is thread-safe,
   * so concurrent first calls see one fully filled table.
   */
  private static class InnerBrLookup {
    /**
     * The initial capacity of 2 is room to spare, since the static block below stores one entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 paired with the name "_all" is the only variable entry this mapper knows, which is
      // why convertBrIdToString returns null for any other id.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-layout table used by getLayoutId, initialised lazily on first access in
   * the same way as InnerBrLookup. Its keys must be exactly the tag literals tested in
   * getDataBinder's switch. A key that differs would make getLayoutId and getDataBinder disagree
   * about which tags are valid.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 65 equals the number of entries put below, one for each LAYOUT_
     * constant.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(65);

    static {
      // Each key is the layout's resource name wrapped as layout/NAME_0, and each value is the
      // R.layout id that INTERNAL_LAYOUT_ID_LOOKUP also maps. Following a tag through getLayoutId
      // and then through that lookup leads back to the matching switch case.
      sKeys.put("layout/about_realname_auth_step2_0", R.layout.about_realname_auth_step2);
      sKeys.put("layout/act_about_info_0", R.layout.act_about_info);
      sKeys.put("layout/act_accout_login_0", R.layout.act_accout_login);
      sKeys.put("layout/act_add_schedule_0", R.layout.act_add_schedule);
      sKeys.put("layout/act_app_introduce_0", R.layout.act_app_introduce);
      sKeys.put("layout/act_bill_info_0", R.layout.act_bill_info);
      sKeys.put("layout/act_change_phone_0", R.layout.act_change_phone);
      sKeys.put("layout/act_change_phone_input_code_0", R.layout.act_change_phone_input_code);
      sKeys.put("layout/act_change_pwd_0", R.layout.act_change_pwd);
      sKeys.put("layout/act_doctor_sign_0", R.layout.act_doctor_sign);
      sKeys.put("layout/act_fallback_0", R.layout.act_fallback);
      sKeys.put("layout/act_fallback_list_0", R.layout.act_fallback_list);
      sKeys.put("layout/act_forget_pwd_0", R.layout.act_forget_pwd);
      sKeys.put("layout/act_forget_pwd_input_code_0", R.layout.act_forget_pwd_input_code);
      sKeys.put("layout/act_hz_edit_0", R.layout.act_hz_edit);
      sKeys.put("layout/act_input_code_0", R.layout.act_input_code);
      sKeys.put("layout/act_message_0", R.layout.act_message);
      sKeys.put("layout/act_message_detail_0", R.layout.act_message_detail);
      sKeys.put("layout/act_new_category_0", R.layout.act_new_category);
      sKeys.put("layout/act_order_detail_0", R.layout.act_order_detail);
      sKeys.put("layout/act_personal_info_0", R.layout.act_personal_info);
      sKeys.put("layout/act_prescribing_0", R.layout.act_prescribing);
      sKeys.put("layout/act_pwd_login_0", R.layout.act_pwd_login);
      sKeys.put("layout/act_pwd_set_0", R.layout.act_pwd_set);
      sKeys.put("layout/act_realname_authentication_0", R.layout.act_realname_authentication);
      sKeys.put("layout/act_reset_pwd_0", R.layout.act_reset_pwd);
      sKeys.put("layout/act_room_0", R.layout.act_room);
      sKeys.put("layout/act_room_not_check_0", R.layout.act_room_not_check);
      sKeys.put("layout/act_room_not_jy_0", R.layout.act_room_not_jy);
      sKeys.put("layout/act_schedule_edit_date_0", R.layout.act_schedule_edit_date);
      sKeys.put("layout/act_setting_0", R.layout.act_setting);
      sKeys.put("layout/act_sign_area_info_0", R.layout.act_sign_area_info);
      sKeys.put("layout/act_sign_me_0", R.layout.act_sign_me);
      sKeys.put("layout/act_sign_subject_0", R.layout.act_sign_subject);
      sKeys.put("layout/act_sign_upload_0", R.layout.act_sign_upload);
      sKeys.put("layout/act_version_desci_0", R.layout.act_version_desci);
      sKeys.put("layout/act_wallet_info_0", R.layout.act_wallet_info);
      sKeys.put("layout/act_wallet_method_0", R.layout.act_wallet_method);
      sKeys.put("layout/act_withdraw_0", R.layout.act_withdraw);
      sKeys.put("layout/act_withdraw_result_0", R.layout.act_withdraw_result);
      sKeys.put("layout/activity_room_no_cf_0", R.layout.activity_room_no_cf);
      sKeys.put("layout/dialog_back_room_0", R.layout.dialog_back_room);
      sKeys.put("layout/dialog_cancel_jz_0", R.layout.dialog_cancel_jz);
      sKeys.put("layout/dialog_cancen_schedule_0", R.layout.dialog_cancen_schedule);
      sKeys.put("layout/dialog_order_result_tip_0", R.layout.dialog_order_result_tip);
      sKeys.put("layout/dialog_reject_jz_0", R.layout.dialog_reject_jz);
      sKeys.put("layout/dialog_room_hz_info_0", R.layout.dialog_room_hz_info);
      sKeys.put("layout/dialog_room_no_cf_0", R.layout.dialog_room_no_cf);
      sKeys.put("layout/dialog_room_not_check_0", R.layout.dialog_room_not_check);
      sKeys.put("layout/dialog_room_not_jy_0", R.layout.dialog_room_not_jy);
      sKeys.put("layout/dialog_room_queue_0", R.layout.dialog_room_queue);
      sKeys.put("layout/dialog_sign_0", R.layout.dialog_sign);
      sKeys.put("layout/dialog_update_precent_0", R.layout.dialog_update_precent);
      sKeys.put("layout/dialog_write_zd_result_0", R.layout.dialog_write_zd_result);
      sKeys.put("layout/frag_grid_img_upload_0", R.layout.frag_grid_img_upload);
      sKeys.put("layout/home_bottom_0", R.layout.home_bottom);
      sKeys.put("layout/home_bottom_fragment1_0", R.layout.home_bottom_fragment1);
      sKeys.put("layout/home_bottom_fragment2_0", R.layout.home_bottom_fragment2);
      sKeys.put("layout/home_bottom_fragment3_0", R.layout.home_bottom_fragment3);
      sKeys.put("layout/home_bottom_fragment4_0", R.layout.home_bottom_fragment4);
      sKeys.put("layout/img_choose_0", R.layout.img_choose);
      sKeys.put("layout/include_home_caleda_page_item_0", R.layout.include_home_caleda_page_item);
      sKeys.put("layout/include_imgs_5_0", R.layout.include_imgs_5);
      sKeys.put("layout/item_order_0", R.layout.item_order);
      // Final entry. Its key, "layout/item_order_1_0", is the same literal that case
      // LAYOUT_ITEMORDER1 compares against, keeping the two directions of the mapping in step.
      sKeys.put("layout/item_order_1_0", R.layout.item_order_1);
    }
  }
}
