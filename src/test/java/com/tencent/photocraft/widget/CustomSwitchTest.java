package com.tencent.photocraft.widget;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomSwitchTest {
    @Test
    public void clickAndToggleFlipTheStateAndTellTheListenerOnlyOfChanges() {
        CustomSwitch lanOnly = new CustomSwitch(RuntimeEnvironment.getApplication());
        List<Boolean> told = new ArrayList<Boolean>();
        lanOnly.setCheckedListener((v, checked) -> told.add(checked));

        lanOnly.performClick();
        assertTrue(lanOnly.isChecked());
        lanOnly.toggle();
        assertFalse(lanOnly.isChecked());
        lanOnly.setChecked(false);
        assertEquals(Arrays.asList(true, false), told);
    }
}
