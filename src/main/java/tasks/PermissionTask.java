package tasks;

import app.tasks.PrinterChannel;

/**
 * Grants the app the printer's use (kind 0: roll printers, 1: A4 printers). The command bytes of
 * this step are not in the tree; the frame goes out with an empty command and the kind as data.
 */
public final class PermissionTask implements Runnable {
    public final PrinterChannel channel;
    public final int kind;

    public PermissionTask(PrinterChannel channel, int kind) {
        this.channel = channel;
        this.kind = kind;
    }

    @Override
    public void run() {
        channel.send(new byte[]{}, new byte[]{(byte) kind}, 3, false);
    }
}
