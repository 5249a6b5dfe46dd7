package com.tencent.photocraft.services.android.task;

import java.lang.reflect.Field;
import java.util.TimerTask;

public abstract class ScheduledTask extends TimerTask {
    /**
     * Sets a declared field by reflection. Any failure prints the stack trace and returns false
     * instead of throwing.
     */
    static boolean setFieldValue(Class cla, Object o, String str, Object obj) {
        boolean flag;
        try {
            Field field = cla.getDeclaredField(str);
            field.setAccessible(true);
            field.set(o, obj);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
            flag = false;
        }
        return flag;
    }

    // Changes the repeat period of this task through the private field of TimerTask.
    public void setPeriod(long j) {
        setFieldValue(TimerTask.class, this, "period", Long.valueOf(j));
    }
}
