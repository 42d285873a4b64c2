/*
 * Result callback for one step of a command sequence. It compares the device's response with an
 * expected string and sends a follow-up command when they differ or the call fails. In every case
 * it then has the PrintHandler send the next entry of printCommands.
 */
package command;

import app.media.PrintHandler;
import com.evrivia.sdk_new.callback.ResultCallback;
import com.evrivia.sdk_new.device.custom.Command;
import com.evrivia.sdk_new.device.custom.CustomCommandUtil;

import java.util.List;

public final class CommandRetryCallback implements ResultCallback {
    public final String finalResultRsp;
    public final Command newCommand;
    public final int nextStartIndex;
    public final List printCommands;
    public final PrintHandler handler;

    public CommandRetryCallback(PrintHandler handler, String finalResultRsp, Command newCommand, List printCommands, int nextStartIndex) {
        this.handler = handler;
        this.finalResultRsp = finalResultRsp;
        this.newCommand = newCommand;
        this.printCommands = printCommands;
        this.nextStartIndex = nextStartIndex;
    }

    @Override // com.evrivia.sdk_new.callback.ResultCallback
    public final void onSuccess(Object result) {
        String response = (String) result;
        // Any reply other than finalResultRsp, null included, makes it send newCommand before
        // moving on.
        if (!this.finalResultRsp.equals(response)) {
            CustomCommandUtil.sendCommand(this.newCommand);
        }
        // The sequence always advances one step, e.g. nextStartIndex 2 continues at index 3,
        // whether or not newCommand was sent.
        int i = this.nextStartIndex + 1;
        this.handler.sendCommand(i, this.printCommands);
    }

    @Override // com.evrivia.sdk_new.callback.ResultCallback
    public final void onFail() {
        // On failure newCommand is sent without any response to check.
        CustomCommandUtil.sendCommand(this.newCommand);
        int i = this.nextStartIndex + 1;
        this.handler.sendCommand(i, this.printCommands);
    }
}
