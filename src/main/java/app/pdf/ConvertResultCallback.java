/*
 * Callback taking a conversion's result list, with the same signature as ConvertListener.
 */
package app.pdf;

import java.util.List;

public interface ConvertResultCallback {
    void onConverted(List list);
}
