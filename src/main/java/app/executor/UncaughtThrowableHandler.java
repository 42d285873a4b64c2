/*
 * Declares a single-method callback for throwables plus four shared instances, where DEFAULT is
 * the same object as LOG.
 */
package app.executor;

import app.media.SwitchingHandler;

import app.media.OcrManager;

import app.scan.ScannerCallbacks;

public interface UncaughtThrowableHandler {
  UncaughtThrowableHandler IGNORE = new SwitchingHandler(11);
  UncaughtThrowableHandler LOG = new ScannerCallbacks(11);
  UncaughtThrowableHandler THROW = new OcrManager(12);
  UncaughtThrowableHandler DEFAULT = LOG;

  void handle(Throwable throwable);
}
