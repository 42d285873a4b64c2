package com.evrivia.sdk_new.callback;

/** Picks the reply a waiting write accepts among the frames the printer sends. */
public interface IReceiveDataClaud {
    boolean isFilter(byte[] dataReceive);
}
