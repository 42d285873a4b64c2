package com.evrivia.sdk_new.device.aiyin;

/** Roll printer model D83 on an AiYin head. */
public class D83 extends AiYinNormalDevice {
}
