package com.idharmony.ocr;

/**
 * Stands in for the OCR SDK's question entity (one question found on a scanned page). The app
 * only carries it in BitmapEvent and calls none of its members.
 */
public class QuestionEntity {
}
