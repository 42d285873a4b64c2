package com.google.mlkit.vision.text.korean;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

import java.util.concurrent.Executor;

/**
 * Stand-in for ML Kit's KoreanTextRecognizerOptions (com.google.mlkit:text-recognition-korean is not
 * served). Only Builder().build() is called; the values are plain ones naming the korean script.
 */
public class KoreanTextRecognizerOptions implements TextRecognizerOptionsInterface {
    private final Executor executor;

    private KoreanTextRecognizerOptions(Executor executor) {
        this.executor = executor;
    }

    public static class Builder {
        private Executor executor;

        public Builder setExecutor(Executor executor) {
            this.executor = executor;
            return this;
        }

        public KoreanTextRecognizerOptions build() {
            return new KoreanTextRecognizerOptions(executor);
        }
    }

    @Override
    public int getLoggingEventId() {
        return 0;
    }

    @Override
    public int getLoggingLanguageOption() {
        return TextRecognizerOptionsInterface.LATIN_AND_KOREAN;
    }

    @Override
    public String getConfigLabel() {
        return "korean";
    }

    @Override
    public String getLanguageHint() {
        return "korean";
    }

    @Override
    public String getLoggingLibraryName() {
        return "text-recognition-korean";
    }

    @Override
    public String getLoggingLibraryNameForOptionalModule() {
        return "text-recognition-korean";
    }

    @Override
    public String getModuleId() {
        return "korean";
    }

    @Override
    public Executor getExecutor() {
        return executor;
    }

    @Override
    public boolean getIsThickClient() {
        return false;
    }
}
