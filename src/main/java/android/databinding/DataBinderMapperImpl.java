/*
 * Builds the generated binding object for a layout resource id and its root view, and covers eight
 * layouts. getDataBinder first checks that the root view's tag is the exact "layout/<name>_0"
 * string for the requested layout, and only then constructs the binding. getLayoutId goes the
 * other way, turning that same tag string back into the resource id. convertBrIdToString turns
 * binding-variable ids into names. Both lookup tables sit in static nested holder classes, so each
 * map is filled by its static block the first time its holder is touched, not when the mapper is
 * constructed.
 */
package android.databinding;

import android.util.SparseArray;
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

import java.util.HashMap;

class DataBinderMapperImpl extends DataBinderMapper {
  
  public DataBinderMapperImpl() {
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Every case reads the tag from the root view. A null tag throws RuntimeException, and a tag
    // other than the one expected for that layout throws IllegalArgumentException. A layoutId that
    // matches none of the eight cases falls past the switch and returns null.
    switch(layoutId) {
      case R.layout.activity_calculation: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // equals is called on the literal, so a tag that is not a String fails the match instead
        // of throwing. For example, a view tagged "layout/activity_home_0" passed with
        // R.layout.activity_calculation is rejected here and reaches the throw below.
        if ("layout/activity_calculation_0".equals(tag)) {
          return new ActivityCalculationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_calculation is invalid. Received: " + tag);
      }
      case R.layout.activity_home: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case R.layout.activity_instruction: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_instruction_0".equals(tag)) {
          return new ActivityInstructionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_instruction is invalid. Received: " + tag);
      }
      case R.layout.activity_interpret: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_interpret_0".equals(tag)) {
          return new ActivityInterpretBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_interpret is invalid. Received: " + tag);
      }
      case R.layout.activity_splash: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case R.layout.dialog_cancel_ok: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/dialog_cancel_ok_0".equals(tag)) {
          return new DialogCancelOkBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_cancel_ok is invalid. Received: " + tag);
      }
      case R.layout.dialog_ok_cancel: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/dialog_ok_cancel_0".equals(tag)) {
          return new DialogOkCancelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ok_cancel is invalid. Received: " + tag);
      }
      case R.layout.home_drawer: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/home_drawer_0".equals(tag)) {
          return new HomeDrawerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_drawer is invalid. Received: " + tag);
      }
    }
    // Reached only for ids not listed in the switch, so callers get null for those layouts rather
    // than an exception.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both map to 0, so 0 acts as the not-found result. The null
    // check on tmpVal keeps a missing entry from being unboxed.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for any id that was never stored, so only id 0 returns a name
    // here.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // The multi-root variant builds nothing and returns null for every layout id.
    return null;
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings that getDataBinder compares against, so a new layout needs
     * both a switch case above and an entry here to work in both directions.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_calculation_0", com.belsarel.poecalculator.R.layout.activity_calculation);
      sKeys.put("layout/activity_home_0", com.belsarel.poecalculator.R.layout.activity_home);
      sKeys.put("layout/activity_instruction_0", com.belsarel.poecalculator.R.layout.activity_instruction);
      sKeys.put("layout/activity_interpret_0", com.belsarel.poecalculator.R.layout.activity_interpret);
      sKeys.put("layout/activity_splash_0", com.belsarel.poecalculator.R.layout.activity_splash);
      sKeys.put("layout/dialog_cancel_ok_0", com.belsarel.poecalculator.R.layout.dialog_cancel_ok);
      sKeys.put("layout/dialog_ok_cancel_0", com.belsarel.poecalculator.R.layout.dialog_ok_cancel);
      sKeys.put("layout/home_drawer_0", com.belsarel.poecalculator.R.layout.home_drawer);
    }
  }

  private static class InnerBrLookup {
    /**
     * Its single entry, id 0, is the same value as BR._all, the only binding-variable id declared.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }
}
