package com.pelvelix.newprint.image.bean;

/**
 * Drawing settings of the image screen; the intensity dialog writes its stepper value here.
 */
public class DrawOptions {
    public int intensity;
}
