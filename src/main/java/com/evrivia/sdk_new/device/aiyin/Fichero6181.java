/*
 * Each call runs one print job on an A4-class printer, and the four print methods differ only in
 * paper type and in how the page is finished. Each one sets the paper type, wakes and enables the
 * printer, then sends the bitmap and waits for the device to acknowledge it. The page is then
 * finished by feeding getEndLineDot() line dots or by a positioning command. The job is stopped,
 * and DelayedStep reports success on the main thread 300 ms later.
 */
package com.evrivia.sdk_new.device.aiyin;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.evrivia.sdk_new.callback.ResultCallback;

public class Fichero6181 extends AiYinA4Device {
  /**
   * Density is limited to 0 to 4, and 80 is the number of line dots fed after plain and tattoo
   * prints.
   */
  public Fichero6181() {
    setMinDensity(0);
    setMaxDensity(4);
    setEndLineDot(80);
  }

  /**
   * A new Handler on the main looper is made for each call, so the runnable runs on the main
   * thread after delay milliseconds, whatever thread calls this.
   */
  public void delay(Runnable runnable, int delay) {
    new Handler(Looper.getMainLooper()).postDelayed(runnable, delay);
  }

  @Override
  public void printOnce(final Bitmap bitmap, int density, int speed,
      final ResultCallback<Integer> endCallback) {
    // Paper type 1 is used here, while tag, folder and tattoo prints use 2, 3 and 4.
    setA40aPaperTypeNoCallback(1);
    printerWakeupLuck();
    enablePrinterLuck();
    sendBitmapWaitOk(bitmap, new ResultCallback<Integer>() {
      @Override
      public void onSuccess(Integer data) {
        printLineDotsLuck(getEndLineDot());
        stopPrintJobLuckSimple();
        // The simple stop gives no acknowledgement, so success is reported after a fixed 300 ms
        // wait instead of on a reply.
        delay(new DelayedStep(2, endCallback), 300);
      }

      @Override
      public void onFail() {
        printLineDotsLuck(getEndLineDot());
        // This stop takes a callback, so even after a failed send the caller gets success once the
        // printer acknowledges the stop. onFail is reported only if the stop itself fails.
        stopPrintJobLuck(new ResultCallback<Integer>() {
          @Override
          public void onSuccess(Integer data) {
            delay(new DelayedStep(3, endCallback), 300);
          }

          @Override
          public void onFail() {
            if (endCallback != null) {
              endCallback.onFail();
            }
          }

        });
      }

    });

  }

  @Override
  public void printTagOnce(final Bitmap bitmap, int density, int speed,
      final ResultCallback<Integer> endCallback) {
    setA40aPaperTypeNoCallback(2);
    printerWakeupLuck();
    enablePrinterLuck();
    sendBitmapWaitOk(bitmap, new ResultCallback<Integer>() {
      @Override
      public void onSuccess(Integer data) {
        // Tags finish with a positioning command instead of a fixed line feed.
        printerPositionLuck();
        stopPrintJobLuckSimple();
        delay(new DelayedStep(4, endCallback), 300);
      }

      @Override
      public void onFail() {
        printerPositionLuck();
        stopPrintJobLuck(new ResultCallback<Integer>() {

          @Override
          public void onSuccess(Integer data) {
            delay(new DelayedStep(5, endCallback), 300);
          }

          @Override
          public void onFail() {
            if (endCallback != null) {
              endCallback.onFail();
            }
          }
        });
      }

    });

  }

  @Override
  public void printTattooOnce(final Bitmap bitmap, int density, int speed,
      final ResultCallback<Integer> endCallback) {
    setA40aPaperTypeNoCallback(4);
    printerWakeupLuck();
    enablePrinterLuck();
    sendBitmapWaitOk(bitmap, new ResultCallback<Integer>() {
      @Override
      public void onSuccess(Integer data) {
        printLineDotsLuck(getEndLineDot());
        stopPrintJobLuckSimple();
        delay(new DelayedStep(6, endCallback), 300);
      }

      @Override
      public void onFail() {
        printLineDotsLuck(getEndLineDot());
        stopPrintJobLuck(new ResultCallback<Integer>() {
          @Override
          public void onSuccess(Integer data) {
            delay(new DelayedStep(7, endCallback), 300);
          }

          @Override
          public void onFail() {
            if (endCallback != null) {
              endCallback.onFail();
            }
          }

        });
      }

    });

  }

  @Override
  public void printFolderOnce(final Bitmap bitmap, final int density, final int speed,
      final ResultCallback<Integer> endCallback) {
    setA40aPaperTypeNoCallback(3);
    printerWakeupLuck();
    enablePrinterLuck();
    sendBitmapWaitOk(bitmap, new ResultCallback<Integer>() {

      @Override
      public void onSuccess(Integer data) {
        printerPositionLuck();
        stopPrintJobLuckSimple();
        delay(new DelayedStep(0, endCallback), 300);
      }

      @Override
      public void onFail() {
        printerPositionLuck();
        stopPrintJobLuck(new ResultCallback<Integer>() {
          @Override
          public void onSuccess(Integer data) {
            delay(new DelayedStep(1, endCallback), 300);
          }

          @Override
          public void onFail() {
            if (endCallback != null) {
              endCallback.onFail();
            }
          }
        });
      }

    });
  }

  /**
   * Behaves exactly as the base implementation.
   */
  @Override
  public void printLineDotsLuck(int maxLineDots) {
    super.printLineDotsLuck(maxLineDots);
  }

}
