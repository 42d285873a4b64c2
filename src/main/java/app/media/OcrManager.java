/*
 * Finds native library entries inside the app's base and split APKs, matches printer models by
 * Bluetooth name, and exposes a QR matrix helper behind a kind-switched callback object.
 * getApkPaths feeds both APK searches. findLibraryEntry opens each APK, retrying the open, and
 * hands back the first matching entry together with its open ZipFile. findLibraryAbis scans every
 * entry with a regex to list the ABI folders that hold the library. Instances share no state
 * beyond the final kind field, and the callback overrides mostly do nothing, log or rethrow.
 */
package app.media;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import app.callback5.CallbackDispatcher;
import app.codec.PrintUtils;
import app.core.helpers.PrintDatabaseHelper;
import app.executor.UncaughtThrowableHandler;

import com.pelvelix.newprint.base.App;
import com.pelvelix.newprint.base.AppState;
import com.dorvivia.api.OnResultCallback;
import com.dorvivia.api.bean.DeviceMachine;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.zxing.helper.QRCodeHelper;

import handler.AmPmTextHandler;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.opencv.algorithm.LoaderCallback;

/**
 * The kind passed to the constructor picks the branch in getContents, encode and onSuccess. The
 * other methods ignore it.
 */
public final class OcrManager implements AmPmTextHandler, OnCanceledListener, UncaughtThrowableHandler, LoaderCallback, OnResultCallback {

    /**
     * Set once in the constructor. Value 10 gives the same result as any other value in
     * getContents and encode, and 14 only adds a log line in onSuccess.
     */
    public final int kind;
    // The lifecycle, disk-cache, video-source, inline-parser and formula-unit members R8 had merged
    // in here were those libraries' own lambdas; the libraries run their own copies.

    public OcrManager(int kind) {
        this.kind = kind;
    }

    /**
     * Null is ignored and an IOException from close is swallowed, so a failing close cannot break
     * a cleanup path; unchecked exceptions still propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException unused) {
            }
        }
    }

    /**
     * Returns the first printer model whose Bluetooth list has an entry equal to bluetoothName, or null.
     * Null or empty lists and null entries are skipped, and a null bluetoothName never matches.
     */
    public static DeviceMachine findDeviceByBluetooth(String bluetoothName) {
        // Reads the model list through the application-wide App.context, not a caller-supplied
        // context.
        List<DeviceMachine> printerModelList = AppState.getPrinterModelList(App.context);
        if (printerModelList != null && !printerModelList.isEmpty()) {
            for (DeviceMachine deviceMachine : printerModelList) {
                List<String> bluetoothList = deviceMachine.getBluetoothList();
                if (bluetoothList != null && !bluetoothList.isEmpty()) {
                    for (String name : bluetoothList) {
                        // equals is called on the list entry, so a null argument raises no
                        // exception.
                        if (name != null && name.equals(bluetoothName)) {
                            return deviceMachine;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Searches each APK path, base first, for lib/<abi>/<libraryName>, trying ABIs in the order given. On
     * a hit, the returned dispatcher holds the still-open ZipFile and its entry, so closing the
     * file falls to the receiver. Returns null if no APK has the entry.
     */
    public static CallbackDispatcher findLibraryEntry(Context context, String[] abis, String libraryName, PrintDatabaseHelper printDatabaseHelper) {
        // The base APK comes first in getApkPaths, so a library in the base wins over the same
        // entry in a split.
        for (String apkPath : getApkPaths(context)) {
            ZipFile zipFile = null;
            // Up to five attempts to open each APK.
            int i = 0;
            while (true) {
                // nextTry is computed before the bound check, so i runs 0 to 4 over the five
                // attempts. When i reaches 5 the loop ends with zipFile still null.
                int nextTry = i + 1;
                if (i >= 5) {
                    break;
                }
                try {
                    // Mode 1 is ZipFile.OPEN_READ; success breaks out at once with zipFile set.
                    zipFile = new ZipFile(new File(apkPath), 1);
                    break;
                } catch (IOException unused) {
                    i = nextTry;
                }
            }
            // If all five opens failed, this APK is skipped and the next path is tried.
            if (zipFile != null) {
                // Each of up to five passes walks the whole ABI list in order and logs every
                // lookup, so two ABIs with no match give ten log lines per APK.
                int searchTry = 0;
                while (true) {
                    int nextSearchTry = searchTry + 1;
                    if (searchTry >= 5) {
                        break;
                    }
                    for (String abi : abis) {
                        String separator = File.separator;
                        // For example, abi arm64-v8a and libfoo.so with a '/' separator give
                        // lib/arm64-v8a/libfoo.so.
                        String entryName = "lib" + separator + abi + separator + libraryName;
                        printDatabaseHelper.logFormatted("Looking for %s in APK %s...", entryName, apkPath);
                        ZipEntry entry = zipFile.getEntry(entryName);
                        if (entry != null) {
                            // The dispatcher serves as a holder: target carries the ZipFile and
                            // payload the ZipEntry.
                            CallbackDispatcher callbackDispatcher = new CallbackDispatcher(12);
                            callbackDispatcher.target = zipFile;
                            callbackDispatcher.payload = entry;
                            return callbackDispatcher;
                        }
                    }
                    searchTry = nextSearchTry;
                }
                // Reached only when no pass found the entry; the file is closed before the next
                // APK, and a close failure is ignored.
                try {
                    zipFile.close();
                } catch (IOException unused2) {
                }
            }
        }
        return null;
    }

    /**
     * Collects every ABI directory name under lib that holds an entry named libraryName, across all APKs.
     */
    public static String[] findLibraryAbis(Context context, String libraryName) {
        String separator = File.separator;
        // The separator is backslash-escaped inside the character class so a '\' separator stays
        // literal. With '/', lib/x86/libfoo.so matches with group 1 x86, but lib/x86/sub/libfoo.so
        // does not, because the group excludes the separator.
        Pattern compile = Pattern.compile("lib" + separator + "([^\\" + separator + "]*)" + separator + libraryName);
        // The set drops ABIs repeated across APKs, and its iteration order sets the array order.
        HashSet hashSet = new HashSet();
        for (String apkPath : getApkPaths(context)) {
            // try-with-resources closes each APK; one that fails to open or read is skipped and
            // the search moves on.
            try (ZipFile zipFile = new ZipFile(new File(apkPath), 1)) {
                Enumeration<? extends ZipEntry> entries = zipFile.entries();
                while (entries.hasMoreElements()) {
                    Matcher matcher = compile.matcher(entries.nextElement().getName());
                    if (matcher.matches()) {
                        hashSet.add(matcher.group(1));
                    }
                }
            } catch (IOException unused) {
            }
        }
        // Returns an empty array, not null, when nothing matches.
        return (String[]) hashSet.toArray(new String[hashSet.size()]);
    }

    private void resetState(int i) {
    }

    private void releaseState(int i) {
    }

    private void releaseResources() {
    }

    /**
     * Index 0 is sourceDir, followed by the split APKs in ApplicationInfo order. For example, two
     * splits give a length-3 array, and no splits give a length-1 array.
     */
    public static String[] getApkPaths(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        String[] splitDirs = applicationInfo.splitSourceDirs;
        if (splitDirs == null || splitDirs.length == 0) {
            return new String[]{applicationInfo.sourceDir};
        }
        String[] paths = new String[splitDirs.length + 1];
        paths[0] = applicationInfo.sourceDir;
        System.arraycopy(splitDirs, 0, paths, 1, splitDirs.length);
        return paths;
    }

    public String getContents(int format, String content) {
        switch (kind) {
            case 10:
                // A new helper is built per call, with the integer code converted by
                // codeToMatrixFormat.
                return new QRCodeHelper().getContents(content, PrintUtils.codeToMatrixFormat(format));
            default:
                return new QRCodeHelper().getContents(content, PrintUtils.codeToMatrixFormat(format));
        }
    }

    public boolean[][] encode(int format, String content) {
        switch (kind) {
            case 10:
                return new QRCodeHelper().encode(content, PrintUtils.codeToMatrixFormat(format));
            default:
                return new QRCodeHelper().encode(content, PrintUtils.codeToMatrixFormat(format));
        }
    }

    @Override
    public void onCanceled() {
        Log.e("OcrManager", "onCanceled ");
    }

    @Override
    public void onError(int code) {
    }

    @Override
    public void onResult(int code, Object result) {
    }

    @Override
    public void onSuccess() {
        switch (kind) {
            case 14:
                Log.d("HomeActivity", "opencv init success");
                return;
            default:
                return;
        }
    }

    @Override
    public void handle(Throwable th) {
        // Rethrows as unchecked with the original as cause, so the failure is not swallowed.
        throw new RuntimeException("Request threw uncaught throwable", th);
    }

    @Override
    public void onError(int code, String message) {
    }
}
