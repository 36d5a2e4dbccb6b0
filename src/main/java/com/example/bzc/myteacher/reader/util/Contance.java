/*
 * Central table of constants: base addresses for the API, the web pages and the farm pages,
 * endpoint addresses, storage paths, payment tags and small int codes, plus a few mutable flags.
 * Most endpoints are built as BASE_URL + a version segment + a path, and BASE_URL, WEB_BASE_URL
 * and FARMWE_BASE_URL are each bound to their release value. The debug constants therefore take
 * effect only if those three assignments are changed, and every composed address then moves with
 * them. Endpoint strings come in three shapes: complete addresses, addresses holding a %1$s
 * specifier that must pass through String.format, and addresses or host-less paths starting with
 * /v1/ that hold {name} segments the caller must replace. The composed strings are compile-time
 * constants, so the compiler copies them into each class that uses them, and after an edit here
 * every user must be recompiled to see the new value.
 */
package com.example.bzc.myteacher.reader.util;

import android.os.Environment;

/**
 * Only static members are declared, so the class is used by name and never instantiated for its
 * data. Reading any of the string or int constants does not even initialize the class, because
 * those values are inlined at the use site; only touching the flags or the two storage paths
 * triggers initialization.
 */
public class Contance {

    //api正式地址
    public static final String BASE_URL_RELEASE = "https://api.student.reader.example/";
    //api测试地址
    public static final String BASE_URL_DEBUG = "http://qaapi.student.reader.example/";
    //web页面正式地址
    public static final String WEB_BASE_URL_RELEASE = "https://m.reader.example/#/";
    //web页面测试地址
    public static final String WEB_BASE_URL_DEBUG = "http://qam.reader.example/#/";
    //商城页面地址
    public static final String URL_SHOPPING_CENTER = "https://qashop.reader.example?type=2&token=";

    //农场web页面正式地址跳转去农场
    public static final String FARMWE_BASE_URL_RELEASE = "https://farm.reader.example/?token=";
    //农场web页面测试地址跳转去农场
    public static final String FARMWE_BASE_URL_DEBUG = "http://qafarm.reader.example/?token=";

    //跳转去官方旗舰店
    public static final String SHOP_URL = "https://shop.reader.example/";

    /**
     * These five switches are process-wide: they start as false when the class initializes and can
     * be written from any code, because they are neither final nor private. Each reader sees
     * whatever value the last writer left, and nothing here saves them, so they return to false in
     * a new process.
     */
    public static boolean isShowHome = false;
    public static boolean isShowBooks = false;
    public static boolean isShowCourse = false;
    public static boolean isShowClass = false;
    public static boolean isShowI = false;

    //api请求地址
    public static final String BASE_URL = BASE_URL_RELEASE;

    //web页面请求地址
    public static final String WEB_BASE_URL = WEB_BASE_URL_RELEASE;

    //农场web页面跳转去农场
    public static final String FARMWE_BASE_URL = FARMWE_BASE_URL_RELEASE;

    /**
     * This is not a constant expression, so it is computed once when the class initializes, by
     * asking Environment for the external storage root and appending the app folder. For example,
     * a root of /sdcard gives /sdcard/reader/student; nothing here creates the folder, it is only
     * a path string.
     */
    public static final String EXTRA_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/reader/student";
    /**
     * Built from EXTRA_PATH, so it must stay declared after it; Java rejects a forward reference
     * to EXTRA_PATH in this initializer. Continuing the example above, a root of /sdcard gives
     * /sdcard/reader/student/picture.
     */
    public static final String EXTRA_PIC_PATH = EXTRA_PATH + "/picture";

    //微信支付成功后status给服务端
    public static final String WX_PAY_SUCCESS = "wx_pay_success";
    /**
     * Cancel and failure have their own values distinct from success, so a receiver comparing with
     * equals can tell all three outcomes apart. None of these tags is an endpoint, and none is
     * joined to a base address.
     */
    public static final String WX_PAY_CANCEL = "wx_pay_cancel";
    public static final String WX_PAY_FAILED = "wx_pay_failed";

    /**
     * These order-type tags share the wx_pay_ prefix with the status values above, so only an
     * exact comparison, not a prefix check, tells a type tag apart from a status.
     */
    public static final String WX_PAY_GOODS = "wx_pay_goods";//商品
    public static final String WX_PAY_COURSE = "wx_pay_course";//课程
    public static final String WX_PAY_PASS = "wx_pay_pass";//过星

    //公共接口，微信支付后点击回到应用
    public static final String WX_PAY_CALLBACK = "wx_pay_callback";

    //api请求地址
    public static final String URL_VERSION_V1 = "v1";
    /**
     * Only three endpoints use this segment: the v2 grade list, the v2 member query and
     * DELETE_PASS. Every other composed endpoint uses URL_VERSION_V1 or, in URL_UPDATE, a literal
     * v1.
     */
    public static final String URL_VERSION_V2 = "v2";
    //登录
    public static final String URL_LOGIN = BASE_URL + URL_VERSION_V1 + "/user/login";
    //退出登录
    public static final String URL_LOGOUT = BASE_URL + URL_VERSION_V1 + "/user/logout";
    //注销账号
    public static final String CLOSE_ACCOUNT = BASE_URL + URL_VERSION_V1 + "/user/closeaccount";
    //检查更新
    public static final String APP_UPDATE = BASE_URL + URL_VERSION_V1 + "/appupdate";
    //统计视频观看次数
    public static final String VIDEO_COUNTS = BASE_URL + URL_VERSION_V1 + "/book/course/watch";
    //设置密码
    public static final String URL_SETTING_PASSWORD = BASE_URL + URL_VERSION_V1 + "/user/setting/password";
    //完善信息
    public static final String URL_PERFECTION = BASE_URL + URL_VERSION_V1 + "/user/perfection";
    //等级
    public static final String URL_LEVEL = BASE_URL + URL_VERSION_V1 + "/user/rank";
    //老师标签
    public static final String URL_TEACHER_TAGS = BASE_URL + URL_VERSION_V1 + "/tags";
    //获取版本年级
    public static final String URL_GRADE = BASE_URL + URL_VERSION_V1 + "/grade";
    /**
     * Same path as URL_GRADE but with the v2 segment. The joins each add exactly one slash,
     * because BASE_URL ends with a slash, the version has none and the path starts with one, so
     * the result reads base + v2/grade.
     */
    public static final String URL_GRADE_v2 = BASE_URL + URL_VERSION_V2 + "/grade";
    //获取省
    public static final String URL_PROVINCE = BASE_URL + URL_VERSION_V1 + "/province/aggregation";
    //获取市
    public static final String URL_CITY = BASE_URL + URL_VERSION_V1 + "/city/aggregation";
    //获取区
    public static final String URL_AREA = BASE_URL + URL_VERSION_V1 + "/area/aggregation";
    //获取学校
    public static final String URL_SCHOOL = BASE_URL + URL_VERSION_V1 + "/school/aggregation";
    //首页
    public static final String URL_HOME = BASE_URL + URL_VERSION_V1 + "/home";
    // 加载配置
    public static final String URL_CONFIGS = BASE_URL + URL_VERSION_V1 + "/configs";
    //获取全部读书会接口
    public static final String URL_TOTAL_BOOK = BASE_URL + URL_VERSION_V1 + "/home/book_list";
    //获取读书会推荐列表
    public static final String URL_READ_TOGETHER_LIST = BASE_URL + URL_VERSION_V1 + "/home/book_list/recommend";
    //获取活动列表
    public static final String URL_SUBJECT_LIST = BASE_URL + URL_VERSION_V1 + "/home/activity_list";
    ///v1/home/activity/{activityId}
    public static final String URL_SUBJECT_DETAIL = BASE_URL + URL_VERSION_V1 + "/home/activity/";
    //获取最新加入的读书会列表
    public static final String URL_HOME_NEW_BOOKS = BASE_URL + URL_VERSION_V1 + "/home/book/recommend";
    //获取最近学习的爆班口令列表
    public static final String URL_HOME_HOT_CLASS = BASE_URL + URL_VERSION_V1 + "/home/class/ranking_read_limited";
    //获取我加入的周边班级的列表
    public static final String URL_HOME_MY_CLASS = BASE_URL + URL_VERSION_V1 + "/home/my/classes";
    //获取我们班级读书会的状态列表
    public static final String URL_MY_CLASS = BASE_URL + URL_VERSION_V1 + "/home/pioneer/class/ranking";
    //我的班级获取班级的榜单排名
    public static final String URL_HOME_RANKING = BASE_URL + URL_VERSION_V1 + "/home/ranking_read_limited";
    //获取牛人榜
    public static final String URL_CLASS_NIUREN = BASE_URL + URL_VERSION_V1 + "/home/pioneer/ranking_read_limited";
    //小飞机战绩记录
    public static final String URL_HOME_RECENTLY_PASS = BASE_URL + URL_VERSION_V1 + "/home/recently/pass";

    //读书会课程数据
    public static final String URL_BOOK_CONDITION = BASE_URL + URL_VERSION_V1 + "/book/condition";
    //读书会课程列表
    public static final String URL_BOOK = BASE_URL + URL_VERSION_V1 + "/book";
    //读书会详情
    public static final String URL_BOOK_DETAIL = BASE_URL + URL_VERSION_V1 + "/book/";
    //添加至书架
    public static final String URL_ADD_BOOK = BASE_URL + URL_VERSION_V1 + "/bookshelf_student/add";
    //移除书架
    public static final String URL_REMOVE_BOOK = BASE_URL + URL_VERSION_V1 + "/bookshelf_student/remove";
    //查询书架
    public static final String URL_BOOK_SHELF = BASE_URL + URL_VERSION_V1 + "/bookshelf_student/query_books";
    //读书会一级课程
    public static final String URL_COURSE = BASE_URL + URL_VERSION_V1 + "/book/course";
    //我的分类
    public static final String URL_MY_PASS = BASE_URL + URL_VERSION_V1 + "/book/my/passes";
    //课程
    public static final String URL_COUESE_LIST = BASE_URL + URL_VERSION_V1 + "/book/course";
    //接口获取课程上磁记录数据
    public static final String URL_YUEYA_RECORD_LIST = BASE_URL + URL_VERSION_V1 + "/user/point/record/range";
    //小飞机数据
    public static final String URL_MY_COURSE_LIST = BASE_URL + URL_VERSION_V1 + "/book/my/courses";
    // 获取下载口令配置数据
    public static final String URL_DOWNLOWD_KEYWORDS = BASE_URL + URL_VERSION_V1 + "/book/entry/download";
    // 我发布的读书会
    public static final String URL_RELEASE_BOOK_LIST = BASE_URL + URL_VERSION_V1 + "/book/teacher/publish";
    //接口获取需要类型值
    public static final String URL_BOOK_NEED = BASE_URL + URL_VERSION_V1 + "/book/needed";
    //热搜词
    public static final String URL_HOT_WORD = BASE_URL + URL_VERSION_V1 + "/book/hot_search";
    //钥匙价格
    public static final String URL_KEY_PRICE = BASE_URL + URL_VERSION_V1 + "/book/key/price";
    //校验过星
    public static final String URL_CHECK_PASS = BASE_URL + URL_VERSION_V1 + "/book/check/through";
    //上报反馈
    public static final String URL_PASS_FEEDBACK = BASE_URL + URL_VERSION_V1 + "/book/{book_id}/{pass_id}/feedback";
    // 分享背景
    public static final String URL_SHARE_BG = BASE_URL + URL_VERSION_V1 + "/book/share/background";

    //班级接口
    public static final String URL_CLASSES = BASE_URL + URL_VERSION_V1 + "/class";
    //加入的所有班级
    public static final String URL_CLASS = BASE_URL + URL_VERSION_V1 + "/class/";
    //搜索班级
    public static final String URL_SEARCH_CLASS = BASE_URL + URL_VERSION_V1 + "/class/search";
    //显示公开班级和公开的牛人班级
    public static final String URL_PUBLIC_CLASS = BASE_URL + URL_VERSION_V1 + "/class/recommend";
    //申请加班班级
    public static final String URL_JOIN_CLASS = BASE_URL + URL_VERSION_V1 + "/class/{class_id}/join";
    //编辑班级
    public static final String URL_UPDATE_CLASS = BASE_URL + URL_VERSION_V1 + "/class/";
    //赠送学生小飞机
    public static final String URL_GRANT_POINT = BASE_URL + URL_VERSION_V1 + "/class/grant/point";
    //添加老师证件信息，注册时使用
    public static final String URL_TEACHER_AUTH = BASE_URL + URL_VERSION_V1 + "/user/authentication";
    //老师下载可转移班级的接口
    public static final String URL_TEACHER_TRANSFER_INFO = BASE_URL + URL_VERSION_V1 + "/class/transfer/info";
    //老师查询
    public static final String URL_TRANSFER_CLASS_LIST = BASE_URL + URL_VERSION_V1 + "/class/trans";
    // 班级模版接口信息
    public static final String URL_ANNOUNCE_TEMPLATES = BASE_URL + URL_VERSION_V1 + "/class/announce/templates";
    // 作业
    public static final String URL_JOB_LIST = BASE_URL + URL_VERSION_V1 + "/class/%1$s/jobs";
    /**
     * The %1$s specifier is replaced by the first argument of String.format, so formatting with
     * job id 42 yields base + v1/class/job/42/overview. Using the raw string in a request sends
     * the literal %1$s, and calling String.format with no argument throws
     * MissingFormatArgumentException.
     */
    public static final String URL_JOB_OVERVIEW = BASE_URL + URL_VERSION_V1 + "/class/job/%1$s/overview";
    /**
     * Takes the same single argument as URL_JOB_OVERVIEW, so one job id formats both the overview
     * and the details address for the same job.
     */
    public static final String URL_CLASS_JOB_DETAILS = BASE_URL + URL_VERSION_V1 + "/class/job/%1$s/details";
    //班级作业详情
    public static final  String URL_STUDENT_TASK_DETAIL=BASE_URL +URL_VERSION_V1 +"/class/job/{jobId}/student/{studentId}/statistics";
    // 评论回复列表
    public static final String URL_BOOK_COMMENT_REPLIES = BASE_URL + URL_VERSION_V1 + "/book/comment/%1$s/replies";
    //更改学生个人信息
    public static final String URL_MODIFY_USER_INFO = BASE_URL + URL_VERSION_V1 + "/user";
    //修改头像
    public static final String URL_USER_AVATAR = BASE_URL + URL_VERSION_V1 + "/user/avatar";
    //获取并编辑小飞机
    public static final String URL_TEACHER_POINTS = BASE_URL + URL_VERSION_V1 + "/user/point";
    //查看会员
    public static final String URL_MEMBER = BASE_URL + URL_VERSION_V1 + "/user/member";

    //查看会员
    public static final String URL_NEW_MEMBER = BASE_URL + URL_VERSION_V2 + "/user/member";
    //年会员激活
    public static final String URL_MEMBER_ACTIVATE = BASE_URL + URL_VERSION_V1 + "/user/member/activate";
    //兑换读书会
    public static final String URL_EXCHANGE_POINT = BASE_URL + URL_VERSION_V1 + "/user/book/exchange";
    //微信支付签名
    public static final String URL_ORDER = BASE_URL + URL_VERSION_V1 + "/order";
    //分享小飞机
    public static final String URL_SHARE = BASE_URL + URL_VERSION_V1 + "/user/share";
    //修改绑定手机号码
    public static final String URL_CHANGE_PHONE = BASE_URL + URL_VERSION_V1 + "/user/setting/mobile";
    //官方消息列表
    public static final String URL_OFFICAL_LIST = BASE_URL + URL_VERSION_V1 + "/msg/officials/lists";
    //个人消息列表
    public static final String URL_PERSONAL_LIST = BASE_URL + URL_VERSION_V1 + "/msg/personage/lists";
    //个人信息标记已读
    public static final String URL_PERSONAL_READ_LIST = BASE_URL + URL_VERSION_V1 + "/msg/personal/mark_read";
    //消息明细列表
    public static final String URL_PERSONAL_MESSAGE_DEATIL = BASE_URL + URL_VERSION_V1 + "/msg/personal/%1$s/service_message";
    //统计未读信息数
    public static final String URL_PERSONAL_UNREAD = BASE_URL + URL_VERSION_V1 + "/msg/personal/unread";
    //个人消息统计
    public static final String URL_PERSONAL_SUMMARY = BASE_URL + URL_VERSION_V1 + "/msg/personal/summary";
    //web 红点
    public static final String URL_CONFIG = BASE_URL + URL_VERSION_V1 + "/config";

    //web页面请求地址
    //web使用手册
    public static final String WEB_URL_GUIDE = WEB_BASE_URL + "noviceGuideStudent";
    //班级
    public static final String WEB_URL_CLASS = WEB_BASE_URL + "aboutStudentClass";
    //我的会员
    public static final String WEB_URL_MEMBER = WEB_BASE_URL + "aboutStudentMember";
    //我的过星
    public static final String WEB_URL_PASS = WEB_BASE_URL + "aboutStudentPass";
    //成长路径
    public static final String WEB_URL_COURSE = WEB_BASE_URL + "aboutStudentCourse";
    //我的读书会
    public static final String WEB_URL_BOOK = WEB_BASE_URL + "aboutStudentBook";
    //关于认证
    public static final String WEB_URL_AUTH = WEB_BASE_URL + "aboutAuth";
    //反馈
    public static final String WEB_URL_FEEDBACK = WEB_BASE_URL + "feedback?type=student";
    //提交反馈
    public static final String URL_FEEDBACK = BASE_URL + URL_VERSION_V1 + "/feedback";

    /**
     * The version is written here as the literal v1/ rather than URL_VERSION_V1, so changing that
     * constant leaves this address unchanged. The %1$s slot sits before /upload, so formatting
     * with x gives base + v1/x/upload.
     */
    public static final String URL_UPDATE = BASE_URL + "v1/%1$s/upload";

    /**
     * Like every WEB_URL_ constant built on WEB_BASE_URL, the page name is appended after the '#/'
     * that ends the web base. It therefore lands in the fragment part of the address, and a query
     * such as ?token= in the invite pages follows the page name inside that fragment.
     */
    public static final String WEB_URL_ABOUT_YUEBAN = WEB_BASE_URL + "aboutReader";//关于我们
    //首页-其他
    public static final String WEB_URL_OTHER = WEB_BASE_URL + "aboutStudentOther";//使用指南

    //用户协议
    public static final String WEB_URL_REGISTER = "https://m.reader.example/yonghuxieyi.html" ;

    //隐私协议
    public static final String WEB_URL_PRIVATY_AGREEMENT = "https://m.reader.example/private.html" ;
    //邀请跳转开通会员
    public static final String WEB_URL_MEMBER_SERVICE = "https://m.reader.example/memberconsent.html" ;

    //邀请记录
    public static final String WEB_URL_INVISITE_STUDENT_RECORD = WEB_BASE_URL + "inviteStudentRecord?token=";

    //邀请同学
    public static final String WEB_URL_INVISITE_STUDENT = WEB_BASE_URL + "inviteStudent?token=";

    //过星删除
    public static final String DELETE_PASS = BASE_URL + URL_VERSION_V2 + "/home/recently/pass";

    /**
     * Also the stem of the two variants below, which add /current and /myclass. This plain form
     * has no placeholder, so whatever selects the book or class must be supplied as request data
     * by the caller.
     */
    public static final String URL_COMMENT_CLASS_OR_BOOK = BASE_URL + URL_VERSION_V1 + "/book/comments";

    //班级/牛人班/读书会评论(当前)
    public static final String URL_COMMENT_CLASS_OR_BOOK_current = BASE_URL + URL_VERSION_V1 + "/book/comments/current";

    //班级/牛人班/读书会评论(我的班级)
    public static final String URL_COMMENT_CLASS_OR_BOOK_myclass = BASE_URL + URL_VERSION_V1 + "/book/comments/myclass";

    //删除回复
    public static final String URL_BOOK_COMMENT_REPLY_DEL = BASE_URL + URL_VERSION_V1 + "/book/%1$s/delComment";

    //回复评论
    public static final String URL_BOOK_COMMENT_REPLY = BASE_URL + URL_VERSION_V1 + "/book/comment/%1$s/reply";

    //检查评论
    public static final String URL_CHECK_COMMENT = "/v1/book/{book_id}/comment/qualification";

    //读书会评论
    public static final String URL_BOOK_COMMENT = "/v1/book/{book_id}/comment";
    //写评论
    public static final String URL_WRITE_COMMENT = "/v1/book/{book_id}/comment";
    //评论点赞
    public static final String URL_PRAISE = "/v1/book/{comment_id}/praise";
    //读书会关卡
    public static final String URL_BOOK_PASS = "/v1/book/{book_id}/pass";
    //关卡题目
    public static final String URL_QUESTIONS = "/v1/book/{pass_id}/questions";
    //关卡错题
    public static final String URL_ERROE = "/v1/book/{pass_id}/questions/errors";
    //关卡扣除
    public static final String URL_PASS_DEDUCTION = "/v1/book/{book_id}/{pass_id}/deduction";

    //申请加入班级的学生
    public static final String URL_APPLY_STUDENTS = "/v1/class/{classId}/before/students";
    //审核学生
    public static final String URL_APPROVE_STUDENT = "/v1/class/{classId}/approve";
    //班级学生
    public static final String URL_CLASS_STUDENTS = "/v1/class/{classId}/students";
    //删除班级学生
    public static final String URL_CLASS_DELETE_STUDENTS = "/v1/class/{classId}/students";
    //解散班级
    public static final String URL_CLASS_DISSOLVE = "/v1/class/{classId}/dissolve";
    //发布作业
    public static final String URL_RELEASE_TAST = "/v1/class/{classId}/job";
    //转让班级
    public static final String URL_TRANSFER_CLASS = "/v1/class/{classId}/trans";

    //奖章使用指南列表
    public static final String URL_USE_GUIDE_LIST = BASE_URL + URL_VERSION_V1 + "/user/point/guide/list";

    //奖章使用指南详情
    public static final String URL_USE_GUIDE_DETAIL = BASE_URL + URL_VERSION_V1 + "/user/point/guide/detail";
    //组队口令集齐
    public static final String URL_POPUPSREADTOGETHER = BASE_URL + URL_VERSION_V1 +"/popupsReadTogether";

    //进入下载
    public static final String URL_COMMONPOPUP = BASE_URL + URL_VERSION_V1 + "/commonpopup";
    //作业模板
    public static final String URL_USE_BOOK = BASE_URL + URL_VERSION_V1 + "/tutorialDemo";

    //作业模板状态
    public static final String URL_USE_BOOK_STATUS = BASE_URL + URL_VERSION_V1 + "/tutorialDemo/overview";

    //更新作业模板状态
    public static final String URL_UPDATE_BOOK_STATUS = BASE_URL + URL_VERSION_V1 + "/tutorialDemo/%1$s/read";

    //班级排行榜
    public static final String URL_RANKING_READ_TOGETHER_CLASS = BASE_URL + URL_VERSION_V1 + "/ranking_read_together/ranking_read_together_class";

    //班级排行榜(我的)
    public static final String URL_RANKING_READ_TOGETHER_CLASS_MY = BASE_URL + URL_VERSION_V1 + "/ranking_read_together/ranking_read_together_class/my";

    //学生排行榜
    public static final String URL_RANKING_READ_TOGETHER_STUDENT = BASE_URL + URL_VERSION_V1 + "/ranking_read_together/ranking_read_together_student";

    //学生排行榜(我的)
    public static final String URL_RANKING_READ_TOGETHER_STUDENT_MY = BASE_URL + URL_VERSION_V1 + "/ranking_read_together/ranking_read_together_student/my";

    //作业口令榜单
    public static final String URL_RANKS_READ_TOGETHER = BASE_URL + URL_VERSION_V1 + "/ranking_read_together/ranks_read_together";

    //作业口令榜单(查询)
    public static final String URL_RANKS_READ_TOGETHER_QUERY = BASE_URL + URL_VERSION_V1 + "/ranking_read_together/ranks_read_together/query";

    //获取榜单状态
    public static final String URL_GET_RANKING_STATUS = BASE_URL + URL_VERSION_V1 + "/ranking_read_together/ranks_read_together_student";

    //获取排行榜波浪值
    public static final String URL_QUERY_RANKING_READ_LIMITED = BASE_URL + URL_VERSION_V1 + "/home/query_ranking_read_limited";
    //解锁排行榜波浪值
    public static final String URL_UNLOCK_RANKING_READ_LIMITED = BASE_URL + URL_VERSION_V1 + "/home/unlock_ranking_read_limited";
    //查看榜单
    public static final String URL_QUERY_RANKS = BASE_URL + URL_VERSION_V1 + "/ranking_read_together/ranks_read_together_student";

    //读书会直播列表
    public static final String URL_BOOK_LIVE_LIST = BASE_URL + URL_VERSION_V1 + "/book/lives";
    //读书会报名
    public static final String URL_BOOK_LIVE_SIGNUP = BASE_URL + URL_VERSION_V1 + "/book/live/%1$s/signup";

    //我的签到
    public static final String URL_MY_SIGNIN = BASE_URL + URL_VERSION_V1 + "/user/attendance_book";

    //签到------------------------------------------------------------------------
    public static final String URL_SIGNIN = BASE_URL + URL_VERSION_V1 + "/user/attendance_book/check";

    //签到总览
    public static final String URL_SIGNIN_GROUP = BASE_URL + URL_VERSION_V1 + "/user/attendance_overview";

    //签到天数详情
    public static final String URL_SIGNIN_DAY = BASE_URL + URL_VERSION_V1 + "/user/attendance_book";

    //签到总览
    public static final String URL_SIGNIN_OVERVIEW = BASE_URL + URL_VERSION_V1 + "/user/attendance_book/overview";

    //查看是否需要更改年级
    public static final String URL_CHANGE_CLASS_STATUS = BASE_URL + URL_VERSION_V1 + "/home/grade/update_required";
//更改年级
    public static final String URL_CHANGE_CLASS = BASE_URL + URL_VERSION_V1 + "/home/grade/update";


    //个人中心V点相关-------------------------------------------------------------------------------------
    public static final String URL_VDIAN_COIN =  BASE_URL + URL_VERSION_V1 + "/user/vdian/coin";

    /**
     * This and the reverse exchange below are separate endpoints, one per direction. They share
     * the /user/vdian/exchange prefix with the record and limit endpoints, so a change to that
     * prefix must be made in all four.
     */
    public static final String URL_GOLD_2_POINT =BASE_URL + URL_VERSION_V1 + "/user/vdian/exchange/gold2point";

    /**
     * The reverse direction of URL_GOLD_2_POINT, with the same base, version and prefix, differing
     * only in its last segment.
     */
    public static final String URL_POINT_2_GOLD =BASE_URL + URL_VERSION_V1 + "/user/vdian/exchange/point2gold";

    /**
     * Sits under the same exchange prefix as the two conversion endpoints but needs no
     * placeholder. Anything that narrows the record list must therefore be sent as request data.
     */
    public static final String URL_EXCHANGE_RECORD =BASE_URL + URL_VERSION_V1 + "/user/vdian/exchange/record";

    //限额信息接口
    public static final String URL_EXCHANGE_LIMIT =BASE_URL + URL_VERSION_V1 + "/user/vdian/exchange/limit";

    /**
     * At 102 this code is well away from the 1 and 2 used by the other codes below, so it never
     * equals any of them.
     */
    public static final int CREATE_PUSH = 102;
    /**
     * CREATE_CLASS and UPDATE_CLASS form one pair of codes, 1 and 2. The same numbers are reused
     * by the password and search codes below, so a received value can only be read against the
     * pair it came from.
     */
    public static final int CREATE_CLASS = 1;
    public static final int UPDATE_CLASS = 2;
    /**
     * Equal to CREATE_CLASS and CUSTOM_SEARCH, all 1, so a switch that mixes these groups cannot
     * tell them apart by value.
     */
    public static final int SETTING_PASSWORD = 1;
    /**
     * Shares the value 2 with UPDATE_CLASS, so the meaning depends on which group the caller
     * compares against.
     */
    public static final int REALEASE_SEARCH = 2;
    /**
     * With REALEASE_SEARCH this gives the search pair 1 and 2, the same numbers as the class pair
     * above, which keeps each group small but not unique across groups.
     */
    public static final int CUSTOM_SEARCH = 1;

}
