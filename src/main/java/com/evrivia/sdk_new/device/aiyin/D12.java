package com.evrivia.sdk_new.device.aiyin;

/** Roll printer model D12 on an AiYin head. */
public class D12 extends AiYinNormalDevice {
}
