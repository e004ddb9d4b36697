package app.file.sort;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import d.a.a.e_2;
import d.a.a.f_2;
import app.guide.SharedTipComponent;
import app.guide.StepFourComponent;
import app.guide.StepOneComponent;
import app.guide.StepOneTipComponent;
import app.guide.StepThreeComponent;
import app.guide.StepTwoComponent;

import java.lang.ref.WeakReference;

/**
 * 引导层（多个控件）
 */
public class GuideOverlay {

    public final WeakReference<Activity> activityRef;
    public CompleteListener listener;
    public View[] views;
    public boolean started = false;
    public e_2 tour;

    public GuideOverlay(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    public interface CompleteListener {
        void complete();
    }

    /**
     * 关闭引导层
     */
    public void dismissTour() {
        if (isShowing()) {
            tour.d();
        }
    }

    /**
     * 显示第四步
     */
    public final void showStepFour() {
        if (activityRef.get().isFinishing()) {
            return;
        }
        f_2 optionBuilder = new f_2()
                .h(views[3])
                .c(150)
                .g(true)
                .d(1);
        optionBuilder
                .f(new f_2.b_2() {
                    @Override
                    public void onShown() {

                    }

                    @Override
                    public void onDismiss() {
                        tour = null;
                        listener.complete();
                    }
                })
                .a(new StepFourComponent())
                .a(new SharedTipComponent())
                .e(new f_2.a() {
                    @Override
                    public void onClick() {

                    }

                    @Override
                    public void a(f_2.c_2 viewHolder) {

                    }
                });

        tour = optionBuilder.b();
        tour.k(activityRef.get());
    }

    /**
     * 显示第一步
     */
    public final void showStepOne() {
        if (activityRef.get().isFinishing()) {
            return;
        }
        f_2 optionBuilder = new f_2()
                .h(views[0])
                .c(150)
                .g(true)
                .d(1);
        optionBuilder
                .f(new f_2.b_2() {
                    @Override
                    public void onShown() {

                    }

                    @Override
                    public void onDismiss() {
                        showStepTwo();
                    }
                })
                .a(new StepOneComponent())
                .a(new StepOneTipComponent())
                .e(new f_2.a() {
                    @Override
                    public void onClick() {

                    }

                    @Override
                    public void a(f_2.c_2 viewHolder) {

                    }
                });

        tour = optionBuilder.b();
        tour.k(activityRef.get());
    }

    /**
     * 显示第二步
     */
    public final void showStepTwo() {
        if (activityRef.get().isFinishing()) {
            return;
        }
        f_2 optionBuilder = new f_2()
                .h(views[1])
                .c(150)
                .g(true)
                .d(1);
        optionBuilder
                .f(new f_2.b_2() {
                    @Override
                    public void onShown() {

                    }

                    @Override
                    public void onDismiss() {
                        showStepThree();
                    }
                })
                .a(new StepTwoComponent())
                .e(new f_2.a() {
                    @Override
                    public void onClick() {

                    }

                    @Override
                    public void a(f_2.c_2 viewHolder) {

                    }
                });

        tour = optionBuilder.b();
        tour.k(activityRef.get());
    }

    /**
     * 显示第三步
     */
    public final void showStepThree() {
        if (activityRef.get().isFinishing()) {
            return;
        }
        f_2 optionBuilder = new f_2()
                .h(views[2])
                .c(150)
                .g(true)
                .d(1);
        optionBuilder
                .f(new f_2.b_2() {
                    @Override
                    public void onShown() {

                    }

                    @Override
                    public void onDismiss() {
                        showStepFour();
                    }
                })
                .a(new StepThreeComponent())
                .a(new SharedTipComponent())
                .e(new f_2.a() {
                    @Override
                    public void onClick() {

                    }

                    @Override
                    public void a(f_2.c_2 viewHolder) {

                    }
                });

        tour = optionBuilder.b();
        tour.k(activityRef.get());
    }

    /**
     * 是否已经开启引导层
     */
    public boolean isShowing() {
        return tour != null;
    }

    /**
     * 是否已经初始化
     */
    public boolean isStarted() {
        return started;
    }

    /**
     * 开启引导层
     */
    public void start(@NonNull CompleteListener listener, View... views) {
        if (views.length < 4) {
            return;
        }
        this.listener = listener;
        this.views = views;
        started = true;
        showStepOne();
    }
}
