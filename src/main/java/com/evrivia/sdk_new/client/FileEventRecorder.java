package com.evrivia.sdk_new.client;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * The printer SDK's event log: each event is one line appended to a file. DispatchRunnable task 27
 * writes a line off the caller's thread.
 */
public class FileEventRecorder {
    public final File file;

    public FileEventRecorder(File file) {
        this.file = file;
    }

    public static void writeEvent(FileEventRecorder recorder, String event) {
        // A failed write loses that line only; logging never stops the print job.
        try (FileWriter writer = new FileWriter(recorder.file, true)) {
            writer.write(event);
            writer.write('\n');
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
