/*
 * A menu entry made of image and text resources plus a string value, with source-only integer IDs
 * that label the web sites an entry can stand for.
 */
package com.pelvelix.newprint.web.bean;

import com.pelvelix.newprint.bean.ImageTextMenu;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class WebMenu extends ImageTextMenu {
    private String value;

    public WebMenu(int id, int imageID, int textID, String value) {
        // The parent takes textID before imageID, the reverse of this constructor's order.
        super(id, textID, imageID);
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * SOURCE retention drops the annotation at compile time; the IDs remain plain int constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ID {
        int GOOGLE = 0x00;
        int QUORA = 0x01;
        int FACEBOOK = 0x02;
        int TWITTER = 0x03;
        int PINTEREST = 0x04;
        int WIKI = 0x05;
        int INSTAGRAM = 0x06;
        int TUMBLR = 0x07;
        int REDDIT = 0x08;
        int BAIDU = 0x09;
        int KAKAO = 0x0A;
        int LINE = 0x0B;
    }
}
