/*
 * Builds the server endpoint URLs the app calls, all from one root that comes from the dr.domain
 * system property. DOMAIN_ANME adds a trailing slash to that root, BASE_URL appends the server
 * script path, and URL_HEADER appends the doctor API segment and version. Nearly every endpoint is
 * URL_HEADER plus a controller/action path. The property is read once, when the class initializes,
 * so changing it later has no effect on these strings.
 */
package com.landatec.dr.constant;

/**
 * Fields declared without final can be reassigned at run time, which would change the URL seen by
 * every later caller. agreement and getIntroduce end with a query name and an equals sign, so
 * callers append the value: agreement + "3" gives .../index.php/agreement/view?number=3. agreement
 * hangs off BASE_URL, not URL_HEADER.
 */
public class URLConstant {

    /** The setting dr.domain (a Java system property, no trailing slash) names another server. */
    public static final String DOMAIN_ANME= System.getProperty("dr.domain", "https://203.0.113.10") + "/";

    /**
     * Inserted into URL_HEADER as a path segment, so changing it moves every endpoint built on
     * URL_HEADER to another API version.
     */
    public static final String VERSION_API = "v1.0";
    /** Host of the server's image URLs; the same server as DOMAIN_ANME when dr.domain is set. */
    public static final String HOST = System.getProperty("dr.domain", "https://doctor.example");
    /**
     * With dr.domain set to D, this is D/famous_doctor_server/test_v2/public/index.php/, and its
     * own trailing slash lets each suffix be appended directly. When the property is unset,
     * DOMAIN_ANME and HOST fall back to different defaults and so point at different servers.
     */
    public static final String BASE_URL  = DOMAIN_ANME + "famous_doctor_server/test_v2/public/index.php/";
    /**
     * With dr.domain set to D, LOGIN becomes
     * D/famous_doctor_server/test_v2/public/index.php/doctor/v1.0/common/login. Static fields
     * initialize in textual order, and a forward reference to a later field would not compile, so
     * this line must stay below BASE_URL and VERSION_API.
     */
    public static final String URL_HEADER = BASE_URL + "doctor/" + VERSION_API + "/";//接口头文件
    /**
     * A relative path ending in a hash route. Nothing here joins it to DOMAIN_ANME or HOST, so
     * callers must prepend a base themselves before loading it.
     */
    public static final String URL_USER_AGREEMENT = "battery_h5/test/dist/#/userAgreement";
    /**
     * A relative path with a hash route, like the user agreement path, and likewise carries no
     * host.
     */
    public static final String URL_PRIVACY_POLICY= "battery_h5/test/dist/#/privacy";
    /**
     * A bare path separator, for callers that build URLs by joining pieces.
     */
    public static final String sp = "/";
    /** 验证码 */
    public static final String captcha = URL_HEADER + "common/captcha";
    /** 短信验证码 */
    public static final String smsCode = URL_HEADER + "common/smsCode";
    /** 短信登陆 */
    public static final String smsLogin = URL_HEADER + "common/smsLogin";
    /** 登陆 */
    public static final String LOGIN = URL_HEADER + "common/login";
    /** 验证手机号是否已注册 */
    public static String isExistence = URL_HEADER + "doctor/isExistence";
    /** 忘记密码 */
    public static final String forgetPwd = URL_HEADER + "common/forgetPasswd";
    /** 设置密码 */
    public static final String setPasswd = URL_HEADER + "doctor/setPasswd";
    /** 医生状态信息 */
    public static final String userInfo = URL_HEADER + "doctor/webinfo";
    /** 实名认证 */
    public static final String realName = URL_HEADER + "doctor/realNameAuth";
    /** 协议查看 */
    public static String agreement = BASE_URL + "agreement/view?number=";//?number=
    /** 获取Introdue */
    public static String getIntroduce = URL_HEADER + "common/getIntroduce?which=";//协议
    /** 文件上传 */
    public static final String upload = URL_HEADER + "common/upload";
    /** 设置极光id */
    public static String doctorSetJpushId = URL_HEADER + "doctor/setJpushId";
    /** 删除排班 */
    public static String delSchedule = URL_HEADER + "doctorSchedule/delSchedule";
    /** 绑定手机号 */
    public static String savePhone = URL_HEADER + "doctor/savePhone";
    /** 认证成功后 信息存储 */
    public static String saveDotor = URL_HEADER + "doctor/saveDotor";
    /** 获取部门 */
    public static String subjectList = URL_HEADER + "common/getSubjectList";
    /** 获取字典 */
    public static final String area = URL_HEADER + "common/area";
    /** 首页列表 */
    public static String planIndex = URL_HEADER + "plan/index";
    /** 选项检查项目分类集合 */
    public static String inspectionCateList = URL_HEADER + "consultant/appInspectionCateList";
    /** 选项检查项目分类集合 */
    public static String consultantCheckCateList = URL_HEADER + "consultant/appcheckCateList";
    /** 体验报告 */
    public static String saveConsultationResult = URL_HEADER + "consultant/saveConsultationResult";
    /** 订单结果 */
    public static String consultantSaveOrderResult = URL_HEADER + "consultant/saveOrderResult";
    /** 订单结束 */
    public static String consultantFinish = URL_HEADER + "consultant/finish";
    /** 详情 */
    public static String roomInfo = URL_HEADER + "consultant/roominfo";
    /** 获取药品列表 */
    public static String consultantGetDrugsList = URL_HEADER + "consultant/getDrugsList";
    /** 详情 */
    public static String consultantPatientdetail = URL_HEADER + "consultant/patientdetail";
    /** 视频 */
    public static String consultantOrderlist = URL_HEADER + "consultant/orderlist";
    /** 心跳 */
    public static String consultantHeartbeat = URL_HEADER + "consultant/heartbeat";
    /** 摄像头路数 */
    public static String consultantCall = URL_HEADER + "consultant/calling";
    /** 发起转码 */
    public static String startMCUMixTranscode = URL_HEADER + "consultant/startMCUMixTranscode";
    /** 代金券列表 */
    public static String walletJournalaccountIndex = URL_HEADER + "walletJournalaccount/index";
    /** 提现申请 */
    public static String cashCashApply = URL_HEADER + "cash/cashApply";
    /** 钱包信息 */
    public static String getWalletInfo = URL_HEADER + "wallet/getWalletInfo";
    /** 校验验证码 */
    public static String commonCheckCode = URL_HEADER + "common/checkCode";
    /** 佣金封装 */
    public static String getCommission = URL_HEADER + "cash/getCommission";
    /** 获取代金券说明 */
    public static String commonGetChildByKey = URL_HEADER + "common/getChildByKey";
    /** 钱包-核销激活码 */
    public static String writtenOff = URL_HEADER + "doctor/writtenOff";
    /** 修改密码 */
    public static String modifyPasswd = URL_HEADER + "setting/modifyPasswd";
    /** 公告列表 */
    public static String noticeIndex = URL_HEADER + "notice/index";
    /** 公告状态，已读or未读 */
    public static String noticeIsRead = URL_HEADER + "notice/isRead";
    /** 公告详情 */
    public static String noticeInfo = URL_HEADER + "notice/noticeInfo";
    /** 订单详情 */
    public static String planDetail = URL_HEADER + "plan/detail";
    /** 勿扰模式 */
    public static String settingSetPlanSwitch = URL_HEADER + "setting/setPlanSwitch";
    /** app 设置 */
    public static String configGetConfig = URL_HEADER + "config/getConfig";
    /** 订单拒绝接口 */
    public static String denyOrder = URL_HEADER + "plan/deny";
    /** 初始化排班数据 */
    public static String getScheduleList = URL_HEADER + "doctorSchedule/getScheduleList";
    /** 保存图片 */
    public static String saveImg = URL_HEADER + "doctor/saveImg";
    /** 判断是否可以接单 */
    public static String getTimeStatus = URL_HEADER + "plan/getTimeStatus";
    /** 扫描登录二维码 */
    public static String qrlogin = URL_HEADER + "consultant/qrlogin";
    /** 提交反馈信息 */
    public static String feedBackAdd = URL_HEADER + "feedBack/add";
    /** 排班设置 */
    public static String saveSchedule = URL_HEADER + "doctorSchedule/schedule";
    /** 反馈列表 */
    public static String feedBackIndex = URL_HEADER + "feedBack/index";
    /** 版本信息 */
    public static String versionGetVersion = URL_HEADER + "version/getVersion";
    /** 设备信息 */
    public static final String APP_DEVICE_INFO = URL_HEADER + "device/getAppDeviceInfo";

    /** 确认订单 */
    public static String planConfirm = URL_HEADER + "plan/confirm";
    /** 取消订单 */
    public static String planCancel = URL_HEADER + "plan/cancel";


}
