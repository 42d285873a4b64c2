/*
 * Supplies the size choices for tattoo paper and for the canvas, switching on
 * PrintCommon.isA4Category() at each call. Each method builds a new list. Outside the A4 category
 * both give the same six sizes in the same order.
 */
package com.pelvelix.newprint.tattoo;

import com.pelvelix.newprint.device.PrintCommon;
import com.pelvelix.newprint.device.bean.A4TattooPaperSize;
import app.canvas.CanvasSize;

import java.util.ArrayList;
import java.util.List;

public class TattooPaperSizeConfig {
    /**
     * 获取纹身纸尺寸列表
     * A4 类别时从 A4TattooPaperSize 枚举获取
     *
     * @return 纸张尺寸列表
     */
    public static List<CanvasSize> getPaperSizeList() {
        List<CanvasSize> data = new ArrayList<>();

        // The category is checked on every call, so results follow its current value. A4 entries
        // come one per enum constant, in declaration order.
        if (PrintCommon.isA4Category()) {
            // 从枚举获取 A4 纹身纸尺寸
            for (A4TattooPaperSize size : A4TattooPaperSize.values()) {
                data.add(new CanvasSize(size.getWidth(), size.getHeight()));
            }
        } else {
            // 默认纹身纸尺寸
            data.add(new CanvasSize(50, 70));
            data.add(new CanvasSize(50, 50));
            data.add(new CanvasSize(50, 60));
            data.add(new CanvasSize(50, 80));
            data.add(new CanvasSize(50, 90));
            data.add(new CanvasSize(50, 100));
        }

        return data;
    }

    /**
     * 获取画布尺寸列表
     * 根据分类返回不同尺寸
     *
     * @return 画布尺寸列表
     */
    public static List<CanvasSize> getCanvasSizeData() {
        List<CanvasSize> data = new ArrayList<>();

        // The A4 category gets the two sheet sizes labelled below, then five larger fixed sizes;
        // in every entry the first number is the smaller one.
        if (PrintCommon.isA4Category()) {
            // A4 类别的画布尺寸
            data.add(new CanvasSize(210, 297)); // A4
            data.add(new CanvasSize(216, 279)); // Letter
            data.add(new CanvasSize(300, 500));
            data.add(new CanvasSize(400, 600));
            data.add(new CanvasSize(500, 700));
            data.add(new CanvasSize(600, 800));
            data.add(new CanvasSize(700, 900));
        } else {
            // 默认尺寸
            data.add(new CanvasSize(50, 70));
            data.add(new CanvasSize(50, 50));
            data.add(new CanvasSize(50, 60));
            data.add(new CanvasSize(50, 80));
            data.add(new CanvasSize(50, 90));
            data.add(new CanvasSize(50, 100));
        }

        return data;
    }
}
