/*
 * Checks the mapper that turns an inflated layout into its binding class, under Robolectric with
 * the app theme so the real layouts inflate. For each bound layout it checks the tag-to-id lookup,
 * that inflation leaves that tag on the root view, and that getDataBinder builds the matching
 * class around that root. The other tests cover a tag from another layout, an untagged view, the
 * array overload, unknown tags and BR ids.
 */
package android.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.belsarel.poecalculator.R;
import com.belsarel.poecalculator.databinding.ActivityCalculationBinding;
import com.belsarel.poecalculator.databinding.ActivityHomeBinding;
import com.belsarel.poecalculator.databinding.ActivityInstructionBinding;
import com.belsarel.poecalculator.databinding.ActivityInterpretBinding;
import com.belsarel.poecalculator.databinding.ActivitySplashBinding;
import com.belsarel.poecalculator.databinding.DialogCancelOkBinding;
import com.belsarel.poecalculator.databinding.DialogOkCancelBinding;
import com.belsarel.poecalculator.databinding.HomeDrawerBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();
    /**
     * The app theme is applied so the layouts inflate under the same theme as the activities.
     */
    private final LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void eachLayoutBindsToItsOwnBindingByItsTag() {
        // Each row holds a layout id, the name used in its root tag, and the binding class the
        // mapper must return for it.
        Object[][] layouts = {
                {R.layout.activity_calculation, "activity_calculation", ActivityCalculationBinding.class},
                {R.layout.activity_home, "activity_home", ActivityHomeBinding.class},
                {R.layout.activity_instruction, "activity_instruction", ActivityInstructionBinding.class},
                {R.layout.activity_interpret, "activity_interpret", ActivityInterpretBinding.class},
                {R.layout.activity_splash, "activity_splash", ActivitySplashBinding.class},
                {R.layout.dialog_cancel_ok, "dialog_cancel_ok", DialogCancelOkBinding.class},
                {R.layout.dialog_ok_cancel, "dialog_ok_cancel", DialogOkCancelBinding.class},
                {R.layout.home_drawer, "home_drawer", HomeDrawerBinding.class},
        };
        for (Object[] layout : layouts) {
            int id = (Integer) layout[0];
            // Root tags take the form layout/<name>_0; home_drawer, for example, gives
            // layout/home_drawer_0.
            String tag = "layout/" + layout[1] + "_0";
            assertEquals(id, mapper.getLayoutId(tag));
            View view = inflater.inflate(id, null, false);
            assertEquals(tag, view.getTag());
            // A null component is passed, so only the layout id and the view's tag decide the
            // class.
            ViewDataBinding binding = mapper.getDataBinder(null, view, id);
            assertEquals(layout[2], binding.getClass());
            assertEquals(view, binding.getRoot());
        }
        // Binding the whole home layout also builds the drawer's binding, whose root must be the
        // view with id home_drawer.
        ActivityHomeBinding home = DataBindingUtil.bind(inflater.inflate(R.layout.activity_home, null, false));
        assertEquals(home.homeDrawer.getRoot().getId(), R.id.home_drawer);
    }

    @Test
    public void wrongOrMissingTagsAreRefused() {
        View okCancel = inflater.inflate(R.layout.dialog_ok_cancel, null, false);
        // A dialog_ok_cancel view passed with the dialog_cancel_ok id is refused, even though both
        // share one binding shape.
        IllegalArgumentException wrong = assertThrows(IllegalArgumentException.class,
                () -> mapper.getDataBinder(null, okCancel, R.layout.dialog_cancel_ok));
        // The message ends with the tag the view actually carries.
        assertTrue(wrong.getMessage().endsWith("layout/dialog_ok_cancel_0"));
        View untagged = new View(RuntimeEnvironment.getApplication());
        // With a bound layout's id, an untagged view throws; with the toolbar id, which has no
        // binding, the result is null instead.
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, untagged, R.layout.activity_home));
        assertNull(mapper.getDataBinder(null, untagged, R.layout.toolbar));
        // The array overload gives null for this single-root layout.
        assertNull(mapper.getDataBinder(null, new View[]{okCancel}, R.layout.dialog_ok_cancel));
    }

    @Test
    public void unknownTagsAndIdsLookUpToNothing() {
        // A null or unknown tag maps to 0, and BR id 0 is the only one with a name.
        assertEquals(0, mapper.getLayoutId(null));
        assertEquals(0, mapper.getLayoutId("layout/toolbar_0"));
        assertEquals("_all", mapper.convertBrIdToString(0));
        assertNull(mapper.convertBrIdToString(1));
    }
}
