/*
 * Another normal-device model with its print width fixed at 384.
 */
package com.evrivia.sdk_new.device.aiyin;

public class AiYinB24 extends AiYinNormalDevice {
  @Override
  public int getPrintWidth() {
    return 384;
  }
}
