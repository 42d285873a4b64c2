/*
 * Helpers that post events to the default greenrobot EventBus. Most of them put an IntWhat code
 * into a pooled android.os.Message, with an optional String in obj or int in arg1, so subscribers
 * to Message tell events apart only by what. The sticky variants keep the event so that
 * subscribers who register later still receive it.
 */
package com.pelvelix.newprint.tattoo.util;

import android.os.Message;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtils {

    public static final String CANUNDO = "CANUNDO";

    public static final String CANDO = "CANDO";

    /**
     * 事件列表
     */
    public interface IntWhat{
        /**
         * Every code must differ from all the others, because subscribers switch on what alone;
         * the values are not one sequence (10002–10009, then 100010 onward, then 200040 onward).
         */
        int INVITE_UPDATE = 10003;
        int UPDATA_PRINTER_STATUS = 10004;
    int ERROR_REFRESH = 10005;
    int PRINTER_INFO = 10006;
    int PRINTER_STAUTS = 10007;
    int PRINTER_CONNECT_SUCCESS = 10008;
    int PRINTER_THICKNESS_SET_SUCCESS = 10009;
    int PRINTER_SHUTTIME_SET_SUCCESS = 100010;
    int FONT_STYLE_REFRESH = 100011;
    int CLOSE_BOTTOM = 100012;
    int UPDATE_CATEGORY = 100013;
    int SUBJIECT_EDIT = 100014;
    int CHANGE_FONT = 100015;
    int INSERT_LABEL = 100016;
    int DRAFT_CACHE_NOTIFY = 100017;
    int LOGIN_SUCCESS = 100018;
    int BLUE_STATE_ON = 100019;
    int CROP_COMPLETE = 100020;
    int SCAN_DEIT = 100021;
    int INSERT_OCR_RESULT = 100022;
    int SCAN_DETAIL = 100023;
    int SCAN_REFRESH = 100024;
    int HIDE_TAG_BOTTOM_VIEW = 100025;
    int HIDE_KEYBOARD_FONTSET = 100026;
    int INSERT_BUBBLE = 100027;
    int INSERT_THEME = 100028;
    int SHOW_KEYBOARD = 100029;
    int TAG_REFRESH = 100030;
    int PRINT_FINISH = 100031;
    int NOTIFY_COLLECT = 100032;
    int INSERT_LOOK = 100033;
    int CLICK_HOME = 100034;
    int ROLE_SUCCESS = 100035;
    int CHOOSE_PHOTO = 100036;
    int DELETE_WEB = 100037;
    int PRINTER_CLOSE_TIME = 100038;

    int PRINTER_ThickNess = 100039;

    int LOGIN_OUT = 10002;
    int REFRESH_DB_DATA = 200040;

    int START_PRINT = 200041;

        int BIND_PHONE_SUCCESS = 200042;
        int PRINT_POWER_EVENT = 200043;

    int PRINT_VERSION_EVENT = 200044;

    int CHANGED_DEVICE_TYPE = 200045;

    int CHANGED_GRADLE = 200046;

    }


    /**
     * Builds the same Message as postInfo: the code in what and the String in obj.
     */
    public static void postString(int what, String obj){
        Message msg = Message.obtain();
        msg.obj = obj;
        msg.what=what;
        EventBus.getDefault().post(msg);
    }

    public static void postInfo(int what, String s) {
        Message msg = Message.obtain();
        msg.obj=s;
        msg.what=what;
        EventBus.getDefault().post(msg);
    }
    /**
     * The int payload goes in arg1 and obj stays null, so receivers must read arg1.
     */
    public static void postInt(int what,int s){
        Message msg = Message.obtain();
        msg.what=what;
        msg.arg1=s;
        EventBus.getDefault().post(msg);
    }
    public static void postUI(int what){
        Message msg = Message.obtain();
        msg.what = what;
        EventBus.getDefault().post(msg);
    }

    /**
     * EventBus keeps one sticky event per event class, so any later sticky Message replaces this
     * one whatever its what code.
     */
    public static void postSticky(int what){
        Message msg = Message.obtain();
        msg.what = what;
        EventBus.getDefault().postSticky(msg);
    }

    /**
     * A null param is ignored rather than posted.
     */
    public static void postStickyEvent(Object param) {
        if(param != null){
            EventBus.getDefault().postSticky(param);
        }
    }

    public static void postEvent(Object param) {
        if (param != null) {
            EventBus.getDefault().post(param);
        }
    }

}
