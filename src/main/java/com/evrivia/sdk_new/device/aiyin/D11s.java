package com.evrivia.sdk_new.device.aiyin;

/** Roll printer model D11s on an AiYin head. */
public class D11s extends AiYinNormalDevice {
}
