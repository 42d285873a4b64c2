package com.pelvelix.ocrsdk;

public final class R$string {
    public static final int CHOOSE_PRE_INSTALLED_MODEL_KEY = 2131820545;
    public static final int CPU_POWER_MODE_DEFAULT = 2131820546;
    public static final int CPU_POWER_MODE_KEY = 2131820547;
    public static final int CPU_THREAD_NUM_DEFAULT = 2131820548;
    public static final int CPU_THREAD_NUM_KEY = 2131820549;
    public static final int DET_LONG_SIZE_DEFAULT = 2131820550;
    public static final int DET_LONG_SIZE_KEY = 2131820551;
    public static final int ENABLE_CUSTOM_SETTINGS_KEY = 2131820552;
    public static final int IMAGE_PATH_DEFAULT = 2131820553;
    public static final int IMAGE_PATH_KEY = 2131820554;
    public static final int LABEL_PATH_DEFAULT = 2131820555;
    public static final int LABEL_PATH_KEY = 2131820556;
    public static final int MODEL_PATH_DEFAULT = 2131820558;
    public static final int MODEL_PATH_KEY = 2131820559;
    public static final int SCORE_THRESHOLD_DEFAULT = 2131820560;
    public static final int SCORE_THRESHOLD_KEY = 2131820561;

    private R$string() {
    }
}
