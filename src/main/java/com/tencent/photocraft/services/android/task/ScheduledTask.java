/*
 * Base class for the timer tasks that lets a task's repeat period be changed after creation, by
 * writing a field of TimerTask through reflection.
 */
package com.tencent.photocraft.services.android.task;

import java.lang.reflect.Field;
import java.util.TimerTask;

public abstract class ScheduledTask extends TimerTask {
    /**
     * getDeclaredField looks only at clazz itself, not its superclasses, which is why callers pass
     * the declaring class. Any failure, such as a missing field or denied access, is printed and
     * returned as false instead of thrown.
     */
    static boolean setFieldValue(Class clazz, Object target, String fieldName, Object value) {
        boolean flag;
        try {
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(target, value);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
            flag = false;
        }
        return flag;
    }

    // Changes the repeat period of this task through the private field of TimerTask.
    public void setPeriod(long periodMs) {
        // The boolean result is ignored, so on failure the old period stays and only a stack trace
        // is printed.
        setFieldValue(TimerTask.class, this, "period", Long.valueOf(periodMs));
    }
}
