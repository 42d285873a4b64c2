/*
 * Callback pair that reports which permission names were granted or denied.
 */
package app.list;

import java.util.List;

public interface PermissionAction {

    void onGranted(List<String> perms);

    void onDenied(List<String> perms);

}
