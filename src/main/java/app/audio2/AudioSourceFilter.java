/*
 * Filters a list of audio devices down to input devices that are not of three excluded types,
 * returning a new list in the input order.
 */
package app.audio2;

import android.media.AudioDeviceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 源设备过滤，筛选出可用的输入源设备。
 */
public final class AudioSourceFilter {

    /**
     * 过滤出输入源设备，并排除以下类型：
     * <ul>
     *   <li>TYPE_TELEPHONY（18）</li>
     *   <li>TYPE_REMOTE_SUBMIX（25）</li>
     *   <li>TYPE_ECHO_REFERENCE（28）</li>
     * </ul>
     */
    public static ArrayList filterSourceDevices(List devices) {
        ArrayList result = new ArrayList();
        // Each element is cast to AudioDeviceInfo, so a list holding any other type throws
        // ClassCastException; an empty list yields an empty result.
        for (Object element : devices) {
            AudioDeviceInfo d = (AudioDeviceInfo) element;
            if (d.isSource()) {
                int t = d.getType();
                if (t != AudioDeviceInfo.TYPE_TELEPHONY
                        && t != AudioDeviceInfo.TYPE_REMOTE_SUBMIX
                        && t != AudioDeviceInfo.TYPE_ECHO_REFERENCE) {
                    // The original element is added, not a copy, so the result shares its device
                    // objects with the input.
                    result.add(element);
                }
            }
        }
        return result;
    }
}
