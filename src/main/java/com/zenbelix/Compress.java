package com.zenbelix;

public abstract class Compress {
    // Loads the native library that implements codeESC
    static {
        // A missing library throws UnsatisfiedLinkError and class initialization fails.
        System.loadLibrary("Compress");
    }

    public static native byte[] codeESC(byte[] sSrc);

}
