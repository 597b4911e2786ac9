/*
 * Gathers shared string constants in one class: names used as keys or parameters, flag and event
 * names, separators, digit strings and a few Chinese display words. Other code can refer to one
 * fixed spelling instead of repeating the literal. Each member is a public static final String,
 * and the class has no state or behaviour beyond these values. Several pairs differ only in letter
 * case or separator, so a maintainer must pick the exact one the receiving side expects; swapping
 * them silently changes the key.
 */
package tv.aniu.dzlc.common;

/**
 * 存储的KEY
 */

public class Key {

    /**
     * The constant's name and its stored value differ here, so searches for the literal "cookie"
     * will not find this name.
     */
    public static final String PHONE_COOKIE = "cookie";

    public static final String AUTO_PLAY = "autoplay";

    public static final String ACTION = "action";

    public static final String PARAMS = "params";

    public static final String TYPE = "type";

    public static final String NAME = "name";

    public static final String TARGET = "target";

    public static final String EXPERTUIDS = "expertUids";

    public static final String ADDRESS = "address";

    public static final String ID = "id";

    public static final String DATA = "data";

    public static final String FILE = "file";

    public static final String CODE = "code";

    public static final String SMS_CODE = "smscode";

    /**
     * These two order keys differ only in their last word, so they are separate keys and never
     * interchangeable.
     */
    public static final String ORDER_ITEM_NUMBER = "orderItemNumber";

    public static final String ORDER_DETAIL_NUMBER = "orderDetailNumber";

    public static final String MOBILE = "mobile";

    public static final String EMAIL = "email";

    public static final String INDEX = "index";

    /**
     * PRODUCT_ID and PRODUCT_ID_LOWER_CASE differ only in the case of the letter i, and string
     * keys match case-sensitively, so each must be used where its exact spelling is expected.
     */
    public static final String PRODUCT_ID = "productId";

    public static final String PRODUCT_ID_LOWER_CASE = "productid";

    public static final String SYMBOL = "symbol";

    public static final String CALLBACK = "callback";

    public static final String KEYWORD = "keyword";

    public static final String PNO = "pno";

    public static final String PSIZE = "psize";

    /**
     * Several refresh names follow different styles (underscore, camel case, all lower case); the
     * value, not the constant name, is what gets matched.
     */
    public static final String REFRESH_FUND = "refresh_fund";

    public static final String REFRESH_WEBVIEW = "refreshWebView";

    public static final String RESET_WEBVIEW_HEIGHT = "resetWebViewHeight";

    public static final String REFRESH_MONEY_NUMS = "refreshmoneynus";

    public static final String REFRESH = "refresh";

    /**
     * MORE and COLLAPSE hold user-visible Chinese text meaning "more" and "collapse", unlike the
     * surrounding constants, which are plain ASCII names.
     */
    public static final String MORE = "更多";

    public static final String COLLAPSE = "收起";

    public static final String REFRESH_FUNDLIST = "refresh_fundlist";

    public static final String UGC_LOGIN = "ugcLogin";

    public static final String APPID = "appid";

    public static final String SIGN = "sign";

    public static final String PRGID = "prgid";

    public static final String ONLY_LIVE_PRG = "onlyliveprg";

    public static final String PRG_DATE = "prgdate";

    public static final String USER_UPDATED = "userUpdated";

    public static final String SORT = "sort";

    public static final String FOLLOW_CHANGED = "follow_changed";

    public static final String UID = "uid";

    public static final String TIME = "time";

    public static final String NIL = "";

    /**
     * USERID holds "userId" while USER_ID holds "userid"; despite the similar constant names, the
     * values differ in case.
     */
    public static final String USERID = "userId";

    public static final String CLIENTTYPE = "clientType";

    public static final String VERSION = "version";

    /**
     * ANIUUID holds "aniuUid" and ANIU_UID holds "aniuuid", a second pair whose constant names do
     * not reveal which spelling each carries.
     */
    public static final String ANIUUID = "aniuUid";

    public static final String AVATAR = "avatar";

    public static final String NICKNAME = "nickname";

    public static final String STATUS = "status";

    public static final String ORDERTYPE = "orderType";

    public static final String CTIME = "ctime";

    public static final String PROCESS = "process";

    public static final String LOGIN_TYPE = "loginType";

    public static final String ANZT_PROCESS = "anztProcess";

    public static final String ZQXS_PROCESS = "zqxsProcess";

    public static final String CLASSTYPEIDS = "classTypeIds";

    public static final String CHANNELID = "channelId";

    public static final String CLIENT = "client";

    public static final String RIGHTS_UPDATED = "rightsUpdated";

    public static final String FORAPP = "forapp";

    public static final String INIT_SDK = "init_sdk";

    public static final String USER_INFO = "user_info";

    public static final String PUSH = "push";

    public static final String DATABEAN = "databean";

    /**
     * The value "add_time" does not match the constant's name, so go by the value when matching
     * stored data.
     */
    public static final String ADD_COLSE_TIME = "add_time";

    public static final String ORDER_NUMBER = "orderNumber";

    public static final String DATE = "date";

    public static final String TITLE = "title";

    public static final String CONTENT = "content";

    public static final String CONDITIONS = "conditions";

    /**
     * From here to PERCENT the constants are single or doubled punctuation and whitespace strings
     * used as separators; DOUBLE_LINE and DOUBLE_SPACE are two copies of LINE and SPACE.
     */
    public static final String COMMA = ",";

    public static final String ULINE = "_";

    public static final String LINE = "-";

    public static final String DOUBLE_LINE = "--";

    public static final String SLASH = "/";

    public static final String SPACE = " ";

    public static final String DOUBLE_SPACE = "  ";

    public static final String COLON = ":";

    public static final String PERCENT = "%";

    /**
     * IMG_PLACEHOLDER begins with a dollar sign, so passing it as a regex replacement string would
     * need escaping, because the dollar sign is a group reference there.
     */
    public static final String IMG_PLACEHOLDER = "$img";

    public static final String PROVINCE = "province";

    public static final String DISTRICT = "district";

    public static final String STARTDATE = "startdate";

    public static final String SIZE = "size";

    public static final String STEP = "step";

    public static final String HTTP = "http";

    public static final String URL = "url";

    public static final String NUMBER = "number";

    public static final String CLEAR = "clear";

    /**
     * Digits are kept as strings, so comparisons against them need equals on String, not numeric
     * comparison; DOUBLE_ZERO is the two-character "00", not equal to ZERO.
     */
    public static final String ZERO = "0";

    public static final String ONE = "1";

    public static final String TWO = "2";

    public static final String THREE = "3";

    public static final String DOUBLE_ZERO = "00";

    /**
     * YEAR and MONTH hold the Chinese characters for year and month.
     */
    public static final String YEAR = "年";

    public static final String MONTH = "月";

    public static final String LINKMAN = "linkman";

    public static final String USER_ID = "userid";

    public static final String ANIU_COIN = "aniuCoin";

    public static final String ANIU_COUPON = "aniuCoupon";

    public static final String DEVID = "devId";

    public static final String CONTRACT_SER = "contractSer";

    public static final String SCREEN_ORIENTATION = "screenOrientation";

    public static final String CLIENTID = "clientId";

    public static final String LOGIN_TOKEN = "loginToken";

    public static final String CONTRACT_NO = "contractNo";

    public static final String TOKEN = "token";

    public static final String ANIU_UID = "aniuuid";

    public static final String ORDER = "order";

    public static final String START = "start";

    public static final String STOP = "stop";

    public static final String TEXT = "text";

    public static final String IS_SHOW_FLOWDIALOG = "isShowFlowDialog";

    public static final String FLOW_DIALOG = "flow_dialog";

    public static final String POSTCODE = "postcode";

    public static final String LABELS = "labels";

    public static final String BIRTHDAY = "birthday";

    public static final String SEX = "sex";

    public static final String CITY = "city";

    public static final String FK = "feng_kou";

    /**
     * These indicator names are stored in upper case, unlike most keys in this class, and match
     * case-sensitively.
     */
    public static final String MA = "MA";

    public static final String KDJ = "KDJ";

    public static final String JZ = "jz";

    public static final String BOLLINGER = "BOLLINGER";

    public static final String MACD = "MACD";

    public static final String VOL = "VOL";

    public static final String FREQUENCY = "frequency";

    public static final String ASK_WGP = "ask_wgp";

    public static final String SCREENSHOT = "screenshot";

    public static final String MARKET = "market";

    public static final String STOCK_WGP = "stock_wgp";

    public static final String TID = "tId";

    public static final String PAPER_ID = "paperId";

    /**
     * STARTTIME, START_DATE and STARTDATE carry three distinct spellings ("startTime",
     * "startDate", "startdate").
     */
    public static final String STARTTIME = "startTime";

    public static final String START_DATE = "startDate";

    public static final String ENDTIME = "endTime";

    public static final String PID = "pid";

    public static final String GPTYPE = "gptype";

    public static final String OUT = "out";

    /**
     * CUSTOMERINFO holds "customerinfo" and CUSTOMER_INFO holds "customerInfo"; the two are not
     * interchangeable.
     */
    public static final String CUSTOMERINFO = "customerinfo";

    public static final String PLATFORM = "platform";

    public static final String DZCJ_MY_TABS_BEAN = "dzcj_my_tabs_bean";

    public static final String CUSTOMER_INFO = "customerInfo";

    /**
     * Unlike the other constants, APPNAME takes its value from BaseApp.Config.APPLABEL rather than
     * a literal, so it follows the app's configuration.
     */
    public static final String APPNAME = BaseApp.Config.APPLABEL;

    public static final String PREPAYID = "prepayId";

    public static final String SERIESID = "seriesId";

    public static final String PLAY_IN4G = "play_in4g";

    public static final String PIC_DATA = "picData";

    public static final String ADD = "add";

    public static final String CHECK_VISIBLE = "check_visible";

    public static final String DEVICEID = "deviceId";

    public static final String PERMISSIONX_FLOAT = "permissionx_float";

    /**
     * This value is upper case while PERMISSIONX_FLOAT's is lower case, so the two follow
     * different spelling conventions.
     */
    public static final String PERMISSIONX_TIME = "PERMISSIONX_TIME";

    public static final String PLAY_WEBVIEW = "play_webview";

    public static final String OAID = "oaid";

    public static final String OAID_FALLBACK = "oaid_fallback";

    public static final String GROUP_ID = "group_id";

    /**
     * The private constructor blocks instantiation; the class only serves as a holder for its
     * constants.
     */
    private Key() {

    }
}
