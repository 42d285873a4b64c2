package com.evrivia.sdk_new.device.aiyin;

/** Roll printer model D82S on an AiYin head. */
public class D82S extends AiYinNormalDevice {
}
