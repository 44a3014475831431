package com.elrelia.mobile.asimov.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentController;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.activities.MainActivity;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.UserType;
import com.elrelia.mobile.asimov.database.Persistence;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import start.AppDriver;

/**
 * Inflates every layout that has a binding class in the build through that class, in an
 * AppCompat activity with the app's theme: each id'd view the binding holds must be found, with
 * its class, and every resource the layout uses must resolve.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // The app's own Application and main activity: some views take their host for a MainActivity.
        AppCompatActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        // Layouts with a <fragment> need the activity's fragments attached to it, as its onCreate does.
        ((FragmentController) AppDriver.field(FragmentActivity.class, "mFragments", activity)).attachHost(null);
        // The map views read the logged-in user, as they only show after a login.
        DriverInfo driver = new DriverInfo();
        driver.realmSet$userId(1);
        driver.realmSet$userType(UserType.Driver.value);
        Persistence.get().saveOrUpdate(driver);
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (Field layout : R.layout.class.getFields()) {
            Class<?> binding = bindingClass(layout.getName());
            if (binding == null) {
                continue;
            }
            FrameLayout parent = new FrameLayout(activity);
            // a layout's fragment id may stand once in the activity (map views inflate map_component too)
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNowAllowingStateLoss();
            }
            try {
                Object result = inflate(binding, inflater, parent, layout.getInt(null));
                assertNotNull(binding.getSimpleName(), result);
                View root = result instanceof ViewBinding ? ((ViewBinding) result).getRoot()
                        : result instanceof ViewDataBinding ? ((ViewDataBinding) result).getRoot()
                        : (View) result.getClass().getMethod("getRoot").invoke(result);
                assertNotNull(binding.getSimpleName() + " root", root);
                for (Field field : result.getClass().getFields()) {
                    if (!Modifier.isStatic(field.getModifiers()) && !field.isAnnotationPresent(androidx.annotation.Nullable.class)) {
                        assertNotNull(binding.getSimpleName() + "." + field.getName(), field.get(result));
                    }
                }
                inflated++;
            } catch (Throwable t) {
                Throwable cause = t;
                while (cause.getCause() != null && (cause instanceof InvocationTargetException || cause instanceof RuntimeException && cause.getCause() instanceof InvocationTargetException)) {
                    cause = cause.getCause();
                }
                failures.add(binding.getSimpleName() + ": " + cause);
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
        assertTrue("bindings inflated: " + inflated, inflated > 100);
    }

    /** layout_name -> LayoutNameBinding in this package, or null while that class is not in the build. */
    private static Class<?> bindingClass(String layout) {
        StringBuilder name = new StringBuilder(BindingsInflateTest.class.getPackage().getName()).append('.');
        for (String word : layout.split("_")) {
            name.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        try {
            return Class.forName(name.append("Binding").toString());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * inflate(inflater, parent, false), inflate(inflater, parent) for a merge layout, or
     * DataBindingUtil for a data-binding class that has no inflate of its own.
     */
    private static Object inflate(Class<?> binding, LayoutInflater inflater, ViewGroup parent, int layoutId) throws Exception {
        for (Method inflate : binding.getMethods()) {
            if (!inflate.getName().equals("inflate")) {
                continue;
            }
            Class<?>[] types = inflate.getParameterTypes();
            if (types.length == 3 && types[2] == boolean.class) {
                return inflate.invoke(null, inflater, parent, false);
            }
            if (types.length == 2 && types[1] == ViewGroup.class) {
                return inflate.invoke(null, inflater, parent);
            }
        }
        return DataBindingUtil.inflate(inflater, layoutId, parent, false);
    }
}
