/*
 * Checks every view binding listed in BINDINGS through reflection. Each static
 * inflate(LayoutInflater, ViewGroup, boolean) is invoked with attachToParent true. Every public
 * instance field must then be non-null and lie inside the binding's root, and a nested binding is
 * checked through its own root.
 */
package com.zenvatro.learning_car.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    /**
     * A binding left out of this list is never checked, so a new layout binding has to be added
     * here by hand.
     */
    private static final List<Class<? extends ViewBinding>> BINDINGS = List.of(HeaderQuestionBinding.class,
            ImageViewBinding.class, IncAnswerBinding.class, IncQuestionBlockBinding.class, LearnBoxesBinding.class,
            LearnModeBinding.class, QuestionBinding.class, QuickactionBinding.class, TheoryCategoryBinding.class,
            TheoryDetailBinding.class, UnlockChapterBinding.class, VideoViewBinding.class);

    /** Each binding inflates its layout and binds every view it names, inside the layout's tree. */
    @Test
    public void everyBindingInflatesAndBindsItsLayout() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        for (Class<? extends ViewBinding> type : BINDINGS) {
            // invoke takes null as the receiver because inflate is static; an exception thrown
            // while inflating arrives wrapped in InvocationTargetException and fails the test.
            ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class,
                    android.view.ViewGroup.class, boolean.class).invoke(null, inflater, parent, true);
            // With attachToParent true the root joins the shared parent, which therefore collects
            // every layout inflated by the loop.
            assertSame(parent, binding.getRoot().getParent());
            for (Field field : type.getFields()) {
                // getFields also returns public static members, and those hold no bound views.
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                Object value = field.get(binding);
                assertNotNull(type.getSimpleName() + "." + field.getName(), value);
                View view = value instanceof ViewBinding ? ((ViewBinding) value).getRoot() : (View) value;
                assertTrue(type.getSimpleName() + "." + field.getName(), isInside(view, binding.getRoot()));
            }
        }
    }

    private static boolean isInside(View view, View root) {
        // Walks up the parent chain, starting with view itself, so a view equal to root counts as
        // inside. The loop stops at the first parent that is not a View, such as null at the top
        // of the tree, and then returns false.
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            if (v == root) {
                return true;
            }
        }
        return false;
    }
}
