/*
 * Starts the intro activity to get a real LayoutInflater, then walks every generated layout id and
 * keeps those the data-binding mapper knows. Each kept layout is inflated, and the test checks
 * that its binding class is named after the layout. The number of such layouts must equal a fixed
 * total.
 */
package com.landatec.dr;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landatec.dr.activity.AppIntroduce;

import org.junit.Test;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The application starts, and each data-binding layout inflates through DataBindingUtil into its own binding class. */
public class LayoutsTest extends AppTest {

    @Test
    public void everyDataBindingLayoutInflatesIntoItsBinding() throws Exception {
        assertNotNull(BaseApplication.instance);
        Activity activity = start(AppIntroduce.class);
        LayoutInflater inflater = activity.getLayoutInflater();
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        int count = 0;
        for (Field field : R.layout.class.getFields()) {
            String name = field.getName();
            // The tag is built as layout/<name>_0, and a result of 0 means the mapper has no
            // binding for it, so plain layouts are skipped.
            if (mapper.getLayoutId("layout/" + name + "_0") == 0) {
                continue;
            }
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, field.getInt(null), null, false);
            StringBuilder cls = new StringBuilder();
            // For example, home_bottom splits into home and bottom and becomes HomeBottom, so the
            // expected class is HomeBottomBindingImpl.
            for (String part : name.split("_")) {
                cls.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            assertEquals(cls + "BindingImpl", binding.getClass().getSimpleName());
            count++;
        }
        // This fails whenever a binding layout is added or removed without updating the expected
        // total.
        assertEquals(65, count);
    }
}
