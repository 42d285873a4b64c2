package com.baidu.ocr.sdk.model;

/**
 * Stand-in for the Baidu OCR SDK's access token (vendor download, not served).
 */
public class AccessToken {
}
