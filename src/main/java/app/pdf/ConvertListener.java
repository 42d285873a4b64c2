/*
 * Callback that receives the result list of a finished conversion.
 */
package app.pdf;

import java.util.List;

public interface ConvertListener {
    void onConverted(List list);
}
