/*
 * Stand-in for the DataBinderMapper class that the data binding compiler writes into an app. The
 * served runtime (com.android.databinding:library) creates one and reads TARGET_MIN_SDK; each of
 * its methods hands on to the app's own DataBinderMapperImpl.
 */
package android.databinding;

import android.view.View;

public class DataBinderMapper {
    /** The manifest's minSdkVersion. */
    public static final int TARGET_MIN_SDK = 16;

    private DataBinderMapper mImpl;

    private DataBinderMapper impl() {
        // DataBinderMapperImpl overrides every method, so only this class ever creates one.
        if (mImpl == null) {
            mImpl = new DataBinderMapperImpl();
        }
        return mImpl;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return impl().getDataBinder(bindingComponent, view, layoutId);
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return impl().getDataBinder(bindingComponent, views, layoutId);
    }

    public int getLayoutId(String tag) {
        return impl().getLayoutId(tag);
    }

    public String convertBrIdToString(int id) {
        return impl().convertBrIdToString(id);
    }
}
