/*
 * Runs a four-step coach-mark tour over the views given to start, highlighting views[0] to
 * views[3] in order. Each step builds an auto-dismissing GuideBuilder guide, and that guide's
 * onDismiss shows the next step, giving the chain one, two, three, four. Only step four's
 * dismissal clears tour and calls the CompleteListener. The tour field holds the guide currently
 * on screen, which isShowing and dismissTour rely on, and the activity is held through a weak
 * reference.
 */
package app.file.sort;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;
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

    /**
     * Each step reads the activity through get() and checks isFinishing before it builds its
     * guide.
     */
    public final WeakReference<Activity> activityRef;
    public CompleteListener listener;
    /**
     * Target views in step order. Because start rejects fewer than four, indexes 0 to 3 are valid
     * in every step.
     */
    public View[] views;
    /**
     * Set to true by start once enough views are given and never reset, so isStarted stays true
     * after the tour ends.
     */
    public boolean started = false;
    /**
     * The guide on screen now. Each step replaces it, and only step four's dismissal sets it to
     * null.
     */
    public Guide tour;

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
        // Does nothing when tour is null, which is the case before start and after step four ends.
        if (isShowing()) {
            tour.dismiss();
        }
    }

    /**
     * 显示第四步
     */
    public final void showStepFour() {
        // If the activity is finishing, the chain stops here and listener.complete is never
        // called.
        if (activityRef.get().isFinishing()) {
            return;
        }
        // Step four highlights views[3] with the same mask alpha, auto-dismiss and highlight style
        // as the other steps.
        GuideBuilder optionBuilder = new GuideBuilder()
                .setTargetView(views[3])
                .setAlpha(150)
                .setAutoDismiss(true)
                .setHighTargetGraphStyle(1);
        optionBuilder
                .setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                    @Override
                    public void onShown() {

                    }

                    @Override
                    public void onDismiss() {
                        // Clearing tour before complete() makes isShowing return false while the
                        // listener runs.
                        tour = null;
                        listener.complete();
                    }
                })
                .addComponent(new StepFourComponent())
                .addComponent(new SharedTipComponent())
                .setOnTargetClickListener(new GuideBuilder.OnTargetClickListener() {
                    @Override
                    public void onClick() {

                    }

                    @Override
                    public void onBind(GuideBuilder.ViewHolder viewHolder) {

                    }
                });

        // Reassigning tour drops the reference to the previous step's guide.
        tour = optionBuilder.createGuide();
        tour.show(activityRef.get());
    }

    /**
     * 显示第一步
     */
    public final void showStepOne() {
        if (activityRef.get().isFinishing()) {
            return;
        }
        GuideBuilder optionBuilder = new GuideBuilder()
                .setTargetView(views[0])
                .setAlpha(150)
                .setAutoDismiss(true)
                .setHighTargetGraphStyle(1);
        optionBuilder
                .setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                    @Override
                    public void onShown() {

                    }

                    @Override
                    public void onDismiss() {
                        // Dismissing step one shows step two. This dismissal callback is the only
                        // route by which the later steps appear.
                        showStepTwo();
                    }
                })
                .addComponent(new StepOneComponent())
                .addComponent(new StepOneTipComponent())
                .setOnTargetClickListener(new GuideBuilder.OnTargetClickListener() {
                    @Override
                    public void onClick() {

                    }

                    @Override
                    public void onBind(GuideBuilder.ViewHolder viewHolder) {

                    }
                });

        tour = optionBuilder.createGuide();
        tour.show(activityRef.get());
    }

    /**
     * 显示第二步
     */
    public final void showStepTwo() {
        if (activityRef.get().isFinishing()) {
            return;
        }
        GuideBuilder optionBuilder = new GuideBuilder()
                .setTargetView(views[1])
                .setAlpha(150)
                .setAutoDismiss(true)
                .setHighTargetGraphStyle(1);
        optionBuilder
                .setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                    @Override
                    public void onShown() {

                    }

                    @Override
                    public void onDismiss() {
                        // Step two has no SharedTipComponent, unlike steps three and four.
                        showStepThree();
                    }
                })
                .addComponent(new StepTwoComponent())
                .setOnTargetClickListener(new GuideBuilder.OnTargetClickListener() {
                    @Override
                    public void onClick() {

                    }

                    @Override
                    public void onBind(GuideBuilder.ViewHolder viewHolder) {

                    }
                });

        tour = optionBuilder.createGuide();
        tour.show(activityRef.get());
    }

    /**
     * 显示第三步
     */
    public final void showStepThree() {
        if (activityRef.get().isFinishing()) {
            return;
        }
        GuideBuilder optionBuilder = new GuideBuilder()
                .setTargetView(views[2])
                .setAlpha(150)
                .setAutoDismiss(true)
                .setHighTargetGraphStyle(1);
        optionBuilder
                .setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                    @Override
                    public void onShown() {

                    }

                    @Override
                    public void onDismiss() {
                        // Step three leads into step four, whose dismissal ends the tour.
                        showStepFour();
                    }
                })
                .addComponent(new StepThreeComponent())
                .addComponent(new SharedTipComponent())
                .setOnTargetClickListener(new GuideBuilder.OnTargetClickListener() {
                    @Override
                    public void onClick() {

                    }

                    @Override
                    public void onBind(GuideBuilder.ViewHolder viewHolder) {

                    }
                });

        tour = optionBuilder.createGuide();
        tour.show(activityRef.get());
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
        // With fewer than four views nothing starts: started stays false and the listener is not
        // stored.
        if (views.length < 4) {
            return;
        }
        this.listener = listener;
        this.views = views;
        started = true;
        showStepOne();
    }
}
