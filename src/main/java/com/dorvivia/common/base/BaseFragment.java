/*
 * Abstract fragment base that inflates a layout, runs subclass setup hooks in a fixed order, and
 * wraps toasts, clicks, permission requests and activity results for its subclasses. onCreateView
 * inflates either a plain layout or a data-binding layout. beforeInit, initArguments, initView and
 * initListener then run once the view exists, or, for a MaterialListFragment, on the first
 * onResume. Permission requests and activity launches each keep a single pending listener in a
 * public field, and the later callback reads that field. context and activity are cached when
 * setup runs and cleared in onDestroyView.
 */
package com.dorvivia.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelvelix.newprint.material.fragment.MaterialListFragment;
import com.pelvelix.newprint.print.DispatchRunnable;
import com.pelvelix.newprint.lannorex.LannoRexCallback;
import com.dorvivia.common.easypermissions.EasyPermissions;

import java.util.Arrays;
import java.util.List;

import app.result.ActivityResultListener;

import app.list.PermissionAction;


public abstract class BaseFragment extends Fragment implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    /**
     * Sent with every system permission request made here; the grant and deny callbacks below do
     * not check it.
     */
    public static final int REQUEST_CODE = 1000;

    public Context context;
    public FragmentActivity activity;
    /**
     * Set only when onCreateView inflates through getBindingLayoutId; it stays null for a
     * getLayoutId layout.
     */
    public ViewDataBinding binding = null;
    public View rootView;

    // The Kotlin screens read these under their m-prefixed names.
    public Context getMContext() {
        return context;
    }

    public void setMContext(Context context) {
        this.context = context;
    }

    public FragmentActivity getMActivity() {
        return activity;
    }

    public View getMRootView() {
        return rootView;
    }

    /**
     * The data binding of a getBindingLayoutId layout; null for a plain layout.
     */
    public <T extends ViewBinding> T getViewBind() {
        // The cast is unchecked and T is chosen by the caller, so a mismatched type fails with
        // ClassCastException where the result is assigned, not here.
        return (T) binding;
    }

    public abstract void beforeInit();

    public abstract void initArguments(Bundle arguments);

    public abstract void initView();

    public abstract void initListener();

    /**
     * Subclasses override this or getBindingLayoutId. A non-zero value here wins if both are set.
     * Zero from both leaves onCreateView returning rootView as it already is, which is null on
     * first creation.
     */
    public int getLayoutId() {
        return 0;
    };

    public int getBindingLayoutId() {
        return 0;
    };

    public boolean isMaterialList() {
        // True for MaterialListFragment and its subclasses, which move setup from onViewCreated to
        // the first onResume.
        return this instanceof MaterialListFragment;
    };

    // 素材列表页延迟到首次 onResume 时初始化
    public boolean needInit = true;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!isMaterialList()) {
            context = getContext();
            activity = getActivity();
            beforeInit();
            initArguments(getArguments());
            initView();
            initListener();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isMaterialList() && needInit) {
            // needInit is cleared before the hooks run, so this setup happens at most once per
            // fragment instance even though onResume repeats.
            needInit = false;
            context = getContext();
            activity = getActivity();
            beforeInit();
            initArguments(getArguments());
            initView();
            initListener();
        }
    }

    public final void showToast(final String message) {
        // Null or empty messages are dropped. Nothing is posted while activity is null (before
        // setup or after onDestroyView) or destroyed. runOnUiThread moves the work to the UI
        // thread, so callers may be on any thread.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (activity != null && !activity.isDestroyed()) {
            activity.runOnUiThread(new DispatchRunnable(26, this, message));
        }
    }

    public final void showToastById(@StringRes final int id) {
        if (activity != null) {
            showToast(activity.getString(id));
        }
    }

    @Override
    public final void onClick(View v) {
        // Final so any view that uses this fragment as its click listener reaches onViewClick with
        // only its id; the default onViewClick ignores it.
        onViewClick(v.getId());
    }

    public void onViewClick(int id) {
    }

    public final void checkPermissions(final PermissionAction listener, final String... perms) {
        // Cleared first so a listener from an earlier request is never called for this one. It is
        // stored only when a system request is made; otherwise onDenied gets all perms at once:
        // the fragments' listeners go ahead in onDenied and explain a refusal in onGranted.
        permissionListener = null;
        if (EasyPermissions.hasPermissions(context, perms)) {
            listener.onDenied(Arrays.asList(perms));
        } else {
            permissionListener = listener;
            requestPermissions(perms, REQUEST_CODE);
        }
    }

    public final void navigateTo(Class<?> target) {
        startActivity(new Intent(context, target));
    }

    public ActivityResultListener listener;

    public final void launchForResult(Intent intent, ActivityResultListener listener) {
        // Each call overwrites listener, so only the listener of the most recent launch is kept.
        this.listener = listener;
        launcher.launch(intent);
    }

    public PermissionAction permissionListener;

    /**
     * Reached after a system request made by checkPermissions; the stored listener, if any, gets
     * the granted list through onDenied, the same method that the already-held path calls.
     */
    @Override
    public final void onPermissionsGranted(int requestCode, List perms) {
        if (permissionListener != null) {
            permissionListener.onDenied(perms);
        }
    }

    @Override
    public final void onPermissionsDenied(int requestCode, List perms) {
        if (permissionListener != null) {
            permissionListener.onGranted(perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the raw results to EasyPermissions with this fragment as its PermissionCallbacks,
        // so that they can come back through onPermissionsGranted and onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Registered in a field initializer, which runs during construction, before the fragment is
     * created, as registerForActivityResult requires.
     */
    public final ActivityResultLauncher launcher = registerForActivityResult(
            new IntentActivityResultContract(), new LannoRexCallback(this, 19));

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getLayoutId() != 0) {
            // attachToRoot is false because the fragment manager adds the returned view to
            // container itself.
            rootView = inflater.inflate(getLayoutId(), container, false);
        } else if (getBindingLayoutId() != 0) {
            binding = DataBindingUtil.inflate(inflater, getBindingLayoutId(), container, false);
            rootView = binding.getRoot();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Once these are null, showToast and showToastById do nothing.
        context = null;
        activity = null;
        super.onDestroyView();
    }
}
