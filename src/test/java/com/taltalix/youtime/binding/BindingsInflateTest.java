/*
 * Finds the generated binding classes by listing the compiled class directory and calls each one's
 * static inflate(LayoutInflater) through reflection. Failures are collected rather than thrown, so
 * a single run reports every broken layout; bind-only and mapper-based bindings are checked by
 * hand afterwards.
 */
package com.taltalix.youtime.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.youtime.youtime.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        LayoutInflater inflater = Robolectric.buildActivity(AppCompatActivity.class).setup().get().getLayoutInflater();
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        // The relative path only resolves when the working directory is the module root and the
        // main classes have been compiled there; the loop needs that directory to exist.
        for (String file : new File("target/classes/com/taltalix/youtime/binding").list()) {
            if (!file.endsWith("Binding.class") && !file.endsWith("Binding2.class")) continue;
            Class<?> type = Class.forName("com.taltalix.youtime.binding." + file.replace(".class", ""));
            Method inflate;
            try {
                // A binding without a one-argument inflate is skipped, not counted as a failure.
                inflate = type.getMethod("inflate", LayoutInflater.class);
            } catch (NoSuchMethodException e) {
                continue;
            }
            try {
                assertTrue(type.isInstance(inflate.invoke(null, inflater)));
                inflated++;
            } catch (Throwable e) {
                // Reflection wraps the layout's own exception in InvocationTargetException, so its
                // cause is recorded when there is one.
                failures.add(type.getSimpleName() + ": " + (e.getCause() != null ? e.getCause() : e));
            }
        }
        // The two compound-view bindings have bind() only; the data-binding ones go through the mapper.
        AdBinding.bind(inflater.inflate(R.layout.layout_ads, null));
        BannerBinding.bind(inflater.inflate(R.layout.layout_home_header, null));
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.dialog_item_gift, null, false) instanceof GiftItemBinding);
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.include_title, null, false) instanceof TitleBarBinding);
        assertEquals("[]", failures.toString());
        // The lower bound of 40 keeps the test from passing when the listing finds almost no
        // bindings.
        assertTrue("bindings found: " + inflated, inflated > 40);
    }
}
