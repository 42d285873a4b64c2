/*
 * Source-only set of int codes naming printer operations, numbered from 0 for initialisation up to
 * 17 for setting the print mode, with no gaps. With SOURCE retention the annotation is dropped
 * from compiled classes, so at run time these codes are plain ints.
 */
package com.pelvelix.newprint.device.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface OperateType {
    int OPETATE_INIT = 0; // 初始化
    int OPETATE_INFO = 1; // 打印机信息
    int OPETATE_PRINT = 2;
    int OPETATE_PRINT_STATUS = 3;
    int OPETATE_PRINT_LABEL = 4;
    int OPETATE_STATUS = 5;
    int OPETATE_BATVOL = 6;// 获取电池百分比
    int OPETATE_BSHUTTIME_INFO = 7; //自动关机信息
    int OPETATE_THICKNESS_INFO = 8; //打印纸浓度信息
    int OPETATE_PRINTERSN = 9;// 打印机sn信息
    int OPETATE_PRINTERMODEL = 10;// 打印机型号信息
    int OPETATE_PRINTERVER = 11;
    int OPETATE_BTMAC = 12;// 打印机蓝牙mac
    int OPETATE_BTVER = 13;// 打印机蓝牙版本
    int OPETATE_BTNAME = 14;// 打印机蓝牙名称
    int OPETATE_THICKNESS = 15;// 打印纸浓度设置
    int OPETATE_SHUTTIME = 16;// 自动关机时间
    int OPETATE_MODE = 17;// 设置打印模式
}
