/*
 * Adapts one-argument callbacks: the constructor stores a delegate function and a case index, and
 * invoke chooses how to handle the incoming value by that index. Case 0 unpacks a boxed sign-in
 * result and always reports to the delegate, either the success value or an error mapped to an
 * auth failure. Cases 2 to 4 pass the input and the delegate to MobileScanner helpers and return
 * their result. Any other index passes the input, cast to a String, straight to the delegate.
 */
package app.login;

import androidx.camera.core.ZoomState;

import app.auth.AuthException;
import app.auth.AuthSuccess;
import app.auth.NotConfiguredException;
import app.auth.SignInFailedException;
import app.generated.Helpers;
import app.kotlin.result.BoxedResult;
import kotlin.Unit;
import app.util2.AppUtils;

import dev.steenbakker.mobile_scanner.MobileScanner;

import java.util.List;

public final class CallbackAdapter implements kotlin.jvm.functions.Function1 {
    public final int caseIndex;
    public final kotlin.jvm.functions.Function1 delegate;

    public CallbackAdapter(kotlin.jvm.functions.Function1 delegate, int caseIndex) {
        this.caseIndex = caseIndex;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object input) {
        switch (caseIndex) {
            case 0:
                Object result = ((BoxedResult) input).value;
                // A null throwable from exceptionOrNull selects the success branch, and the raw
                // value is then cast to AuthSuccess.
                Throwable error = BoxedResult.exceptionOrNull(result);
                kotlin.jvm.functions.Function1 delegate = this.delegate;
                if (error == null) {
                    AuthSuccess success = (AuthSuccess) result;
                    Helpers.invokeWithWrapper(success, delegate);
                } else {
                    Object failure;
                    // Errors are checked from most specific to least: an AuthException is reported
                    // unchanged, an IllegalStateException becomes NotConfiguredException, and
                    // anything else becomes SignInFailedException. Each replacement keeps the
                    // original message and uses a fixed default text when that message is null.
                    if (error instanceof AuthException) {
                        failure = AppUtils.createFailure(error);
                    } else if (error instanceof IllegalStateException) {
                        NotConfiguredException authException = new NotConfiguredException(
                                error.getMessage() != null ? error.getMessage() : "Google Sign-In is not configured"
                        );
                        failure = AppUtils.createFailure(authException);
                    } else {
                        SignInFailedException authException = new SignInFailedException(
                                error.getLocalizedMessage() != null ? error.getLocalizedMessage() : "Google sign in failed"
                        );
                        failure = AppUtils.createFailure(authException);
                    }
                    Helpers.invokeWithWrapper(failure, delegate);
                }
                return Unit.INSTANCE;
            case 2:
                return MobileScanner.i(
                        (List) input,
                        this.delegate
                );
            case 3:
                return MobileScanner.e(
                        this.delegate,
                        (Integer) input
                );
            case 4:
                return MobileScanner
                        .d(this.delegate, (ZoomState) input);
            // Index 1 and any unlisted index end up here, so for them the input must be a String.
            default:
                this.delegate.invoke((String) input);
                return Unit.INSTANCE;
        }
    }
}
