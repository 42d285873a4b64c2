/*
 * Holds the 64-character Base64 alphabet as a byte array in MAP, built once in the static
 * initializer through PaperReconstructionLauncher.fromString.
 */
package io.forward;

public abstract class Base642 {
    public static final byte[] MAP;

    static {
        StoragePermissionListener.Companion.getClass();
        MAP = PaperReconstructionLauncher.fromString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
        PaperReconstructionLauncher.fromString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
