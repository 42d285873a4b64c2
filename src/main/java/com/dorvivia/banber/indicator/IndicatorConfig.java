package com.dorvivia.banber.indicator;

/**
 * What an indicator draws: how many pages, which one is current, where it sits and whether the
 * banner adds it over its pages.
 */
public class IndicatorConfig {
    public int indicatorSize;
    public int currentPosition;
    public int gravity = 1;
    public boolean attachToBanner = true;
}
