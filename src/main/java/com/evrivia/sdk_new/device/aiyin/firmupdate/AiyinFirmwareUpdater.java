/*
 * Loads a firmware file into memory on a background AsyncTask, then, on the main thread, passes
 * the bytes to UpdatePrinterESC together with a main-looper Handler. The update reports back
 * through Handler messages, which are matched against UpgradeMarker codes and turned into
 * UpdateListener calls for start, progress, completion and failure.
 */
package com.evrivia.sdk_new.device.aiyin.firmupdate;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.evrivia.sdk_new.callback.UpdateListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class AiyinFirmwareUpdater {

    public static void doUpdateFirmware(final File file, final UpdateListener listener){
        // The file is read on a background thread, and startUpdate then runs on the main thread in
        // onPostExecute. If reading fails, the update is skipped and the listener's onError is called.
        new AsyncTask<String, Integer, byte[]>(){
            @Override
            public byte[] doInBackground(String[] objects) {
                return readByteArrayFromFile(file);
            }

            @Override
            public void onPostExecute(byte[] bytes) {
                super.onPostExecute(bytes);
                if (bytes == null){
                    if (listener != null){
                        listener.onError();
                    }
                    return;
                }
                startUpdate(listener, bytes);
            }
        }.execute();


    }

    private static byte[] readByteArrayFromFile(File file){
        // The whole file goes into data, sized once from file.length(); buf carries one chunk of
        // up to 1 MiB per read, and each chunk is copied in at offsetPosition, so a 2.5 MiB file
        // is filled at offsets 0, 1048576 and 2097152.
        byte[] buf = new byte[1024 * 1024];
        byte[] data = new byte[(int)file.length()];
        try(FileInputStream fileInputStream = new FileInputStream(file)){
            int offsetPosition = 0;
            int readLen;
            while((readLen = fileInputStream.read(buf)) != -1){
                System.arraycopy(buf, 0, data, offsetPosition, readLen);
                offsetPosition += readLen;
            }
        }catch (IOException e){
            e.printStackTrace();
            data = null;
        }
        return data;
    }

    private static void startUpdate(final UpdateListener listener, final byte[] firmware){
        // Bound to the main looper, so every listener callback runs on the main thread, whichever
        // thread UpdatePrinterESC sends from.
        Handler handler = new Handler(Looper.getMainLooper())
        {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Messages whose what matches none of these four UpgradeMarker codes are ignored,
                // and each branch checks listener, so a null listener lets the update run without
                // reporting.
                if (msg.what == UpgradeMarker.MSG_OTA_DATA_START_PRINTER.getCode()){
                    if (listener != null){
                        listener.onStart();
                    }
                }else if (msg.what == UpgradeMarker.MSG_OTA_FINISHED_PRINTER.getCode()){
                    if (listener != null){
                        listener.onComplete();
                    }
                }else if (msg.what == UpgradeMarker.MSG_UPDATE_PROGRESS_BAR_PRINTER.getCode()){
                    if (listener != null){
                        // msg.obj must hold an Integer for this unboxing cast.
                        int progress = (int)msg.obj;
                        listener.onProgress(progress);
                    }
                }else if (msg.what == UpgradeMarker.MSG_OTA_DATA_COMMAND_SEND_FAILED_PRINTER.getCode()){
                    if (listener != null){
                        listener.onError();
                    }
                }
            }
        };
        UpdatePrinterESC updatePrinterESC = new UpdatePrinterESC(firmware, handler);
        updatePrinterESC.startUpdate();
    }

}
