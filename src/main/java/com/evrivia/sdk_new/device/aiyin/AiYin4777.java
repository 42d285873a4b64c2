/*
 * Normal-device printer model whose print width is fixed at 384.
 */
package com.evrivia.sdk_new.device.aiyin;

public class AiYin4777 extends AiYinNormalDevice {
  @Override
  public int getPrintWidth() {
    return 384;
  }
}
