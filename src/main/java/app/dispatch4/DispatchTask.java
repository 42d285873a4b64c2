/*
 * Runnable that carries out one deferred action chosen by kind, casting target and payload to
 * whatever that action needs. Kind 0 logs a fragment strict-mode violation and then rethrows it.
 * Kind 1 and any kind other than 0, 1 or 2 report the payload as a successful result to a holder's
 * result. Kind 2 forwards a JSON error to the speech plugin's channel. If target or payload has
 * the wrong type for the kind, the cast throws ClassCastException.
 */
package app.dispatch4;

import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;

import io.flutter.plugin.common.MethodChannel;

import org.json.JSONObject;

import app.channel.ChannelResultHolder;
import app.speech.NotImplementedHolder;
import app.speech.SpeechPlugin;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run: 0, 1 and 2 are handled explicitly and every other value takes the
     * default branch.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public DispatchTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                // The fragment library's penalty-death step: the violation is logged, then thrown.
                Violation violation = (Violation) this.payload;
                android.util.Log.d("FragmentManager", "Policy violation with PENALTY_DEATH in " + this.target, violation);
                // Throwing from run propagates out of whatever thread executes this task.
                throw violation;
            }
            case 1:
                ((NotImplementedHolder) this.target).result.success(this.payload);
                return;
            case 2:
                MethodChannel channel = ((SpeechPlugin) this.target).channel;
                // With no channel, the error is dropped silently. Otherwise the JSON is sent as a
                // string under the method name notifyError.
                if (channel != null) {
                    channel.invokeMethod("notifyError", ((JSONObject) this.payload).toString());
                    return;
                }
                return;
            default:
                ((ChannelResultHolder) this.target).result.success(this.payload);
                return;
        }
    }
}
