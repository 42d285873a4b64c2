package com.dorvivia.common.base;

import android.app.Activity;

import java.util.ArrayList;

/** The app's open activities, in the order they were created. */
public final class ActivityStack {

    private static final ActivityStack INSTANCE = new ActivityStack();

    public final ArrayList<Activity> activities = new ArrayList<>();

    /** Activities someone asked to follow; they leave the list when destroyed. */
    public final ArrayList<Activity> trackedActivities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }
}
