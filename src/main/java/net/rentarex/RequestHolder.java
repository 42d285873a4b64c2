/*
 * Pairs an OkHttp Request with its RequestOptions. Both are final fields, and one Companion
 * instance is created when the class loads.
 */
package net.rentarex;

import okhttp3.Request;

public final class RequestHolder {
    public static final RequestHolderCompanion Companion = new RequestHolderCompanion();
    public final Request request;
    public final RequestOptions options;

    public RequestHolder(Request request, RequestOptions requestOptions) {
        this.request = request;
        this.options = requestOptions;
    }
}
