/*
 * Throttles printing, as a process-wide singleton, for printers whose serial number falls inside
 * configured ranges. initConfig asynchronously fetches the printer serial and the overheat config.
 * Each completion calls onMaxCount, which reports the count limit only once both are present and
 * the serial is in range. recordPrintCount appends timestamped counts. isOverheat adds the counts
 * inside the last duration seconds to the new count, and blocks only while the latest record is
 * within wait_time. All callers share this history, and no lock guards it.
 */
package com.pelvelix.newprint.print;

import app.permission.PrinterManager;

import app.generated.Helpers;

import com.pelvelix.newprint.base.App;
import com.dorvivia.api.ApiHelper;
import com.dorvivia.api.OnResultCallback;
import com.dorvivia.api.bean.PrinterOverheatConfig;
import com.evrivia.sdk_new.callback.ResultCallback;
import com.evrivia.sdk_new.device.PrinterHelper;

import java.util.ArrayList;
import java.util.List;

public class PrintOverheatChecker {
    /**
     * volatile makes sure the double-checked getInstance never publishes a partly built instance.
     */
    private static volatile PrintOverheatChecker instance;

    public static class RecordItem {
        private long time;
        private int count;

        public RecordItem() {
        }

        public int getCount() {
            return count;
        }

        public long getTime() {
            return time;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public RecordItem(long time, int count) {
            this.time = time;
            this.count = count;
        }
    }

    /**
     * Records are appended in time order, oldest first, and trimming depends on that order.
     */
    private List<RecordItem> recordPrintHistory;
    private String sn;
    private PrinterOverheatConfig overheatConfig;

    public interface Callback {
        void onMaxNum(int num);
    }

    private PrintOverheatChecker() {
        recordPrintHistory = new ArrayList<>();
    }

    private void clearRecords() {
        recordPrintHistory.clear();
    }

    private boolean isSnInRange() {
        if (sn == null || overheatConfig == null) {
            return false;
        }
        List<List<String>> sn_range_list = overheatConfig.getSn_range_list();
        // Entries that do not hold exactly two strings are skipped.
        for (List<String> item : sn_range_list) {
            if (item.size() != 2) {
                continue;
            }
            String startStr = item.get(0);
            String endStr = item.get(1);
            // Uses inclusive lexicographic string comparison, not numeric. With the range
            // ["A100","A200"], "A150" matches and so does "A1000", because '1' sorts before '2'.
            if (sn.compareTo(startStr) >= 0 && sn.compareTo(endStr) <= 0) {
                return true;
            }
        }
        return false;
    }

    private void onMaxCount(Callback callback) {
        if (sn == null || overheatConfig == null) {
            return;
        }
        if (!isSnInRange()) {
            return;
        }
        if (callback != null) {
            callback.onMaxNum(overheatConfig.getPrint_count());
        }
    }

    private void trimExpiredRecords() {
        if (overheatConfig == null || recordPrintHistory.isEmpty()) {
            return;
        }
        int duration = overheatConfig.getDuration();
        long timeNow = System.currentTimeMillis();
        // The cutoff is duration seconds back from now. A duration of 60 drops records older than
        // 60,000 ms.
        long timeExpired = timeNow - duration * 1000;

        // Walks from the newest record backwards. Because of the time order, the first expired
        // record found ends the expired prefix at 0..index, so the loop stops there.
        for (int index = recordPrintHistory.size() - 1; index >= 0; index--) {
            RecordItem item = recordPrintHistory.get(index);
            if (item.getTime() < timeExpired) {
                // 移除index及之前的记录
                List<RecordItem> toRemove = recordPrintHistory.subList(0, index + 1);
                recordPrintHistory.removeAll(toRemove);
                break;
            }
        }
    }

    public static PrintOverheatChecker getInstance() {
        if (instance == null) {
            synchronized (PrintOverheatChecker.class) {
                if (instance == null) {
                    instance = new PrintOverheatChecker();
                }
            }
        }
        return instance;
    }

    public void initConfig(Callback callback) {
        PrinterManager.getInstance();
        PrinterHelper.getInstance().printerSNLuck(new ResultCallback<String>() {
            @Override
            public void onSuccess(String sn) {
                // A null or unchanged serial keeps the history. A new serial clears it first, so
                // counts from the previous printer do not carry over.
                if (sn == null || sn.equals(PrintOverheatChecker.this.sn)) {
                    return;
                }
                // sn发生变化了，需要清除旧sn数据
                PrintOverheatChecker.this.clearRecords();
                PrintOverheatChecker.this.sn = sn;
                onMaxCount(callback);
            }

            // On failure the serial stays as it was, null if none has arrived yet, and isOverheat
            // then returns false.
            @Override
            public void onFail() {

            }
        });
        ApiHelper.getInstance().printerOverheatConfig(App.context, new OnResultCallback<PrinterOverheatConfig>() {
            @Override
            public void onResult(int code, PrinterOverheatConfig result) {
                PrintOverheatChecker.this.overheatConfig = result;
                onMaxCount(callback);
            }

            // On error the previous config stays, null if none has arrived yet, and isOverheat
            // then returns false.
            @Override
            public void onError(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * Example: duration 60, print_count 10, wait_time 30, records of 4 at now-50s and 5 at
     * now-20s, newCount 2. The total is 11, which is above 10, so the answer is true while the end
     * record's time plus 30s is still ahead of now.
     */
    public boolean isOverheat(int newCount) {
        trimExpiredRecords();
        if (sn == null || overheatConfig == null) {
            return false;
        }
        if (!isSnInRange()) {
            return false;
        }
        // An empty history never blocks, even when newCount alone is above print_count.
        if (recordPrintHistory.isEmpty()) {
            // 不会超温
            return false;
        }
        int duration = overheatConfig.getDuration();
        int waitTime = overheatConfig.getWait_time();
        long timeNow = System.currentTimeMillis();
        long timeExpired = timeNow - duration * 1000;

        int allPrintCount = 0;
        // After the trim, every remaining record should be inside the window. The break still
        // stops the sum at the first older one.
        for (int index = recordPrintHistory.size() - 1; index >= 0; index--) {
            RecordItem item = recordPrintHistory.get(index);
            if (item.getTime() < timeExpired) {
                break;
            } else {
                allPrintCount += item.getCount();
            }
        }

        // Only a strictly larger total triggers the wait check, so reaching exactly print_count is
        // allowed.
        if ((allPrintCount + newCount) > overheatConfig.getPrint_count()) {
            // 最新时间
            RecordItem ri = (RecordItem) Helpers.getFromEnd(1, recordPrintHistory);
            // Blocks only until wait_time seconds have passed since the timestamp of the record
            // taken from the end of the history.
            long startRecordTime = ri.getTime();
            return startRecordTime + waitTime * 1000 > System.currentTimeMillis();
        }
        return false;
    }

    /**
     * Records the count even when the serial is out of range or the config is missing. Trimming
     * first keeps the list bounded by the window.
     */
    public void recordPrintCount(int count) {
        trimExpiredRecords();
        RecordItem item = new RecordItem(System.currentTimeMillis(), count);
        recordPrintHistory.add(item);
    }

}
