package common;

import app.list.PermissionAction;

/** The permission answer under the name the dispatchers import; it is PermissionAction. */
public interface PermissionCallback extends PermissionAction {
}
