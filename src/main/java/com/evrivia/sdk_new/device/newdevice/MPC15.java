package com.evrivia.sdk_new.device.newdevice;

import app.util.hash.SizeTimestamp;

import com.evrivia.sdk_new.bean.PrinterStatusData;
import com.evrivia.sdk_new.callback.ResultCallback;
import com.evrivia.sdk_new.device.BaseDevice;
import com.evrivia.sdk_new.device.newdevice.base.BaseLujiangNewDevice;

import java.util.Arrays;
import java.util.Collections;

public class MPC15 extends BaseLujiangNewDevice {

    private static final String BATTERY_SMOOTH_VERSION = "1.1.21";

    /** 设备固件版本，用于版本判定 */
    private String firmwareVersion;

    /** 仅用于 1.1.21 版本的电量展示平滑 */
    private final SizeTimestamp batterySmoother = new SizeTimestamp();

    public MPC15() {
        this.batterySmoother.size = -1;
        this.setSupportCoverOpenDetection(true);
    }

    /** 只有 1.1.21 固件需要走电量平滑展示逻辑 */
    private boolean isBatterySmoothVersion() {
        Integer compare = compareVersion(this.firmwareVersion, BATTERY_SMOOTH_VERSION);
        return compare != null && compare == 0;
    }

    /** 1.1.21 固件使用专用平滑，其他参数版本继续走原有逻辑 */
    private void readSmoothedBattery(ResultCallback<Integer> callback, Boolean isCharging) {
        super.getBatteryLuck(new ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer rawBattery) {
                if (callback == null) {
                    return;
                }
                if (rawBattery == null) {
                    rawBattery = 0;
                }
                final boolean v13PrintActive = MPC15.this.isV13PrintActive();
                final long now = System.currentTimeMillis();
                int shown;
                synchronized (MPC15.this.batterySmoother) {
                    final int currentValue = Math.max(0, Math.min(100, rawBattery));
                    shown = MPC15.this.batterySmoother.size;
                    if (shown < 0) {
                        shown = currentValue;
                        MPC15.this.batterySmoother.size = shown;
                        MPC15.this.batterySmoother.timestamp = now;
                    } else if (!v13PrintActive) {
                        if (isCharging != null && isCharging && currentValue < shown) {
                            // 充电时电量不能往下走
                        } else if (isCharging != null && !isCharging && currentValue > shown) {
                            // 放电时电量不能往上走
                        } else if (currentValue != shown && now - MPC15.this.batterySmoother.timestamp >= 10000L) {
                            shown += Integer.signum(currentValue - shown);
                            MPC15.this.batterySmoother.size = shown;
                            MPC15.this.batterySmoother.timestamp = now;
                        }
                    }
                }
                callback.onSuccess(shown);
            }

            @Override
            public void onFail() {
                if (callback != null) {
                    callback.onFail();
                }
            }
        });
    }

    @Override
    public void getBatteryLuck(final ResultCallback<Integer> callback) {
        if (!this.isBatterySmoothVersion()) {
            super.getBatteryLuck(callback);
        } else {
            this.printerStatusLuck(new ResultCallback<PrinterStatusData>() {
                @Override
                public void onSuccess(PrinterStatusData statusData) {
                    // 读不到状态时不要丢掉电量结果，按放电处理继续走平滑流程
                    boolean isCharging = statusData != null && statusData.getIsRecharge() == 1;
                    MPC15.this.readSmoothedBattery(callback, isCharging);
                }

                @Override
                public void onFail() {
                    MPC15.this.readSmoothedBattery(callback, null);
                }
            });
        }
    }

    @Override
    public void initAfterConnect() {
        super.initAfterConnect();
        this.firmwareVersion = null;
        synchronized (this.batterySmoother) {
            this.batterySmoother.size = -1;
            this.batterySmoother.timestamp = 0L;
        }

        // 先同步固件版本，后续的平滑逻辑需要根据版本分流
        this.printerVersionLuck(new ResultCallback<String>() {
            @Override
            public void onSuccess(String version) {
                MPC15.this.firmwareVersion = version == null ? null : version.trim().replace("\u0000", "");
            }

            @Override
            public void onFail() {
            }
        });

        this.printerModelLuck(new ResultCallback<String>() {
            @Override
            public void onSuccess(String model) {
                if (BaseDevice.isGrayScaleModelSuffix(model)) {
                    MPC15.this.setSupportPrintGray(true);
                    // 灰度型号开启 4BIT/8BIT
                    MPC15.this.setSupportPrintGrayLevels(Collections.unmodifiableList(Arrays.asList(4, 8)));
                }
            }

            @Override
            public void onFail() {
            }
        });
    }
    @Override
    public int getPrintWidth(){
        return 96;
    }
}
