/*
 * Base class for the app's screens. onCreate runs a fixed chain: beforeCreate, status bar setup,
 * content view, top padding, registration with BaseAppContext, then initData2. After that, every
 * lifecycle callback is passed on to the registered ActivityLifecycleListener objects. Subclasses
 * supply the layout through getLayoutId2 and pick full-screen or transparent status bar modes
 * through two boolean hooks. Resources and the base context go through FontScaleUtils with a
 * shared fontScale, brightness is reapplied on every resume, and activity results can be forwarded
 * to one ResultListener.
 */
package com.nornelio.common.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.nornelio.common.BaseAppContext;
import com.nornelio.common.R;
import com.nornelio.common.utils.ClickThrottle;
import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.common.utils.FontScaleUtils;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.utils.PreferenceHelper;
import com.nornelio.common.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import picker.ActivityLifecycleListener;

public abstract class AbsActivity extends AppCompatActivity {
    protected Context activityContext;

    protected BaseAppContext appContext;
    /**
     * Handler bound to the thread that creates the activity, used for the delayed full-screen
     * reset; its pending callbacks are dropped in onDestroy.
     */
    protected Handler handler = new Handler();
    /**
     * Created in onCreate and set to null in onDestroy. While it is null, addLifecycleListener and
     * removeLifecycleListener do nothing.
     */
    protected List<ActivityLifecycleListener> lifecycleListeners;
    /**
     * When true, the back button finishes the activity directly instead of going through
     * onBackPressed.
     */
    protected boolean finishOnBack=false;
    protected ResultListener resultListener;

    protected abstract int getLayoutId2();

    protected void afterInit() {

    }

    /**
     * Shared by every activity. It is passed to FontScaleUtils both when the base context is
     * attached and on every getResources call.
     */
    static float fontScale =1;
    protected String simpleName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        simpleName=getClass().getSimpleName();
        beforeCreate();
        // Window flags are set here, before setContentView runs in the next step.
        setupStatusBar();
        initContentView();
        // Needs the content view from the previous step, since it looks up fl_top in it.
        applyTopPadding();
        activityContext = this;
        // The list exists before initData2 runs, so subclasses can add listeners there and those
        // listeners still receive onCreate below.
        lifecycleListeners = new ArrayList<>();

        appContext = (BaseAppContext) getApplication();
        // The activity is removed from the application's set again in onDestroy.
        appContext.addActivity(this);

        initData2(savedInstanceState);

        if (lifecycleListeners != null) {
            for (ActivityLifecycleListener lifecycleListener : lifecycleListeners) {
                lifecycleListener.onCreate();
            }
        }

    }


    protected void beforeCreate() {

    }

    private void setupStatusBar() {
        // Everything below needs API 21 or newer; on older devices the window keeps its default
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (isFullScreenMode()) {
                // Full-screen mode hides the navigation bar and lays content out under the status
                // bar. With the sticky immersive flag, bars revealed by a swipe hide again on
                // their own.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                window.getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        // the system bars became visible again: go back to full screen after 3 seconds
                        if (visibility == 0) {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    setFullScreen();
                                }
                            }, 3000);
                        }
                    }
                });
            } else if (isTransparentStatusBar()) {
                // Transparent mode lays content under the status bar but, unlike the default
                // branch, does not request dark status bar icons.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                // Default: content is laid out under the status bar and dark icons are requested.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            // This flag is required for setStatusBarColor to take effect; together they make the
            // status bar transparent in all three modes.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

    }

    protected void setFullScreen() {
        try {
            // Uses the non-sticky immersive flag, unlike setupStatusBar, and adds a translucent
            // navigation bar. Any exception is logged and the window is left unchanged.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE
            );

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        } catch (Exception e) {
            Logger.logDebug("全屏异常:"+e.getMessage());
        }
    }

    /**
     * 是否为透明状态栏模式
     *
     * @return
     */
    protected boolean isTransparentStatusBar() {
        return false;
    }


    /**
     * 是否是全屏模式
     *
     * @return
     */
    protected boolean isFullScreenMode() {
        return false;
    }

    /**
     * 重新适配顶部间距
     */
    private void applyTopPadding() {
        // Layouts without a view with id fl_top are left unchanged.
        View topView = findViewById(R.id.fl_top);
        if (topView == null) {
            return;
        }

        int statusHeight = ScreenUtils.getInstance().getStatusBarHeight();
        // Only tall status bars get padding. Example: a 24 dp status bar is above 19 dp, so fl_top
        // gets a top padding equal to that height; a bar of 19 dp or less gets none.
        if (statusHeight > DensityUtils2.dp2px(19)) {
            topView.setPadding(0, statusHeight, 0, 0);
        }
    }



    protected void setTitleText(String titleText) {
        TextView titleView = findViewById(R.id.titleView);
        if (titleView != null) {
            titleView.setText(titleText);
        }
    }
    /**
     * Meant as an onClick target; views other than btn_back are ignored.
     */
    public void backClick(View view) {
        if (view.getId() == R.id.btn_back) {
            if (finishOnBack) {
                finish();
            } else {
                onBackPressed();
            }
        }
    }

    /**
     * The default just calls afterInit. Subclasses that override this must call afterInit
     * themselves if they still need it.
     */
    protected void initData2(Bundle savedInstanceState2){
        afterInit();
    }

    protected void initContentView(){
        // Inflates from getLayoutId2; AbsActivityVB overrides this to set a view binding instead.
        setContentView(getLayoutId2());
    }

    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The keyboard is hidden only when the input method is active and a focused view with
            // a window token exists; otherwise the call does nothing.
            if (imm.isActive() && getCurrentFocus() != null) {
                if (getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
    }

    /**
     * 生命周期监听
     */
    public void addLifecycleListener(ActivityLifecycleListener l) {
        // Null listeners are skipped. Calls made before onCreate or after onDestroy are dropped,
        // because the list is null at those times.
        if (lifecycleListeners != null) {
            if (l != null) {
                lifecycleListeners.add(l);
            }
        }
    }

    /**
     * 移除生命周期监听
     */
    public void removeLifecycleListener(ActivityLifecycleListener l) {
        if (lifecycleListeners != null) {
            lifecycleListeners.remove(l);
        }
    }




    @Override
    protected void onStart() {
        super.onStart();
        if (lifecycleListeners != null) {
            for (ActivityLifecycleListener lifecycleListener : lifecycleListeners) {
                lifecycleListener.onStart();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (lifecycleListeners != null) {
            for (ActivityLifecycleListener lifecycleListener : lifecycleListeners) {
                lifecycleListener.onResume();
            }
        }
        // Reapplied on every resume, so a brightness changed elsewhere takes effect when this
        // screen comes back.
        applyBrightness();
    }

    public void applyBrightness() {
        float brightnessF = PreferenceHelper.getInstance().getBrightness();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Window attributes are written only when the stored value differs from the current one,
        // which avoids a needless window update. A screenBrightness of -1 means the system
        // brightness is used.
        if (brightnessF != lp.screenBrightness) {
            lp.screenBrightness = brightnessF;
            window.setAttributes(lp);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (lifecycleListeners != null) {
            for (ActivityLifecycleListener lifecycleListener : lifecycleListeners) {
                lifecycleListener.onPause();
            }
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        if (lifecycleListeners != null) {
            for (ActivityLifecycleListener lifecycleListener : lifecycleListeners) {
                lifecycleListener.onReStart();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        System.currentTimeMillis();
        if (lifecycleListeners != null) {
            for (ActivityLifecycleListener lifecycleListener : lifecycleListeners) {
                lifecycleListener.onStop();
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Listeners receive onDestroy first. The list is then cleared and nulled, so late add or
        // remove calls have no effect.
        if (lifecycleListeners != null) {
            for (ActivityLifecycleListener lifecycleListener : lifecycleListeners) {
                lifecycleListener.onDestroy();
            }
            lifecycleListeners.clear();
            lifecycleListeners = null;
        }
        super.onDestroy();
        if (handler != null) {
            // Drops pending callbacks such as the delayed setFullScreen, so it cannot run on a
            // destroyed window.
            handler.removeCallbacksAndMessages(null);
        }
        appContext.removeActivity(this);
    }

    protected boolean isStatusBarAllowed() {
        // Delegates to ClickThrottle.isNotFastClick, so the result depends on the throttle's
        // timing and not on any window state.
        return ClickThrottle.isNotFastClick();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Resources resources=newConfig.fontScale != 1 ? getResources() : null;
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 设置灰度模式
     */
    protected void setGrayscale(){
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        // A saturation of 0 turns every colour grey. Drawing the decor view through a hardware
        // layer with this paint greys everything drawn in the window.
        cm.setSaturation(0);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
        paint.setColorFilter(filter);
        getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }


    @Override
    public Resources getResources() {
        Resources resources=super.getResources();
        // Every resource lookup goes through FontScaleUtils with the shared fontScale, including
        // lookups the framework makes.
        Resources resources1=FontScaleUtils.scaleResources(this, resources,fontScale);
        return resources1;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped with the same fontScale before the activity attaches to it,
        // so resources used during creation go through it as well.
        Context context = FontScaleUtils.wrapContext(newBase,fontScale);
        super.attachBaseContext(context);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The base handling runs first, and only the listener most recently passed to
        // setResultListener receives the result.
        if(resultListener!=null){
            resultListener.result(requestCode,resultCode,data);
        }
    }

    public void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    public interface ResultListener {
        void result(int requestCode, int resultCode, @Nullable Intent data);
    }
}
