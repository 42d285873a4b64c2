package app.audio2;

/**
 * 持有 AudioSourceFilter 的静态实例。
 */
public abstract class AudioSourceFilterHolder {

    /** 过滤策略实例。 */
    public static final AudioSourceFilter Companion = new AudioSourceFilter();
}
