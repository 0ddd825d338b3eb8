/*
 * Data-binding mapper for the app module, whose collectDependencies hands the binding framework
 * the base adapters library's mapper as its single dependency.
 */
package com.ixtator.meatsbhavan;

import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

    static {
        SparseIntArray array = new SparseIntArray(2);
        array.put(Layout.activity_chat, 1);
        array.put(Layout.activity_splash_screen, 2);
    }

    public DataBinderMapperImpl() {
        super();
    }

    @Override
    public final List collectDependencies() {
        // Capacity 1 matches the one mapper added below.
        ArrayList list = new ArrayList<>(1);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return list;
    }
}
