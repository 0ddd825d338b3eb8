/*
 * Checks that the app's data binding mapper reports exactly one dependency, the androidx base
 * adapters mapper, and builds a new list on each collectDependencies call.
 */
package com.ixtator.meatsbhavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    @Test
    public void dependsOnlyOnTheBaseAdapterMapper() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        List first = mapper.collectDependencies();
        assertEquals(1, first.size());
        assertTrue(first.get(0) instanceof androidx.databinding.library.baseAdapters.DataBinderMapperImpl);
        // assertNotSame checks identity only, so a fresh list is required on every call even when
        // the contents match.
        assertNotSame(first, mapper.collectDependencies());
    }
}
