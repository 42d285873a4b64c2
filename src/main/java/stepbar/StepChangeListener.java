package stepbar;

/** Told the 1-based step a StepSeekBar moved to. */
public interface StepChangeListener {
    void onStepChanged(int step);
}
