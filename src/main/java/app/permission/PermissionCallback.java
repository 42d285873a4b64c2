package app.permission;

import app.list.PermissionAction;

/** The permission answer under the name the scanner callbacks import; it is PermissionAction. */
public interface PermissionCallback extends PermissionAction {
}
