package de.torvatec.connected.lib.common.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import de.torvatec.connected.lib.AppResources;

public class ViewAnimations
{

    /**
     * Activity transition for opening a screen: the new one slides in from the right.
     */
    public static void forwardTransition(Activity activity)
    {
        activity.overridePendingTransition(AppResources.AnimResources.slide_in_right_200,
                AppResources.AnimResources.slide_out_left_200);
    }

    /**
     * Activity transition for leaving a screen: it slides out to the right.
     */
    public static void backTransition(Activity activity)
    {
        activity.overridePendingTransition(AppResources.AnimResources.nothing,
                AppResources.AnimResources.slide_out_right_230);
    }

    /**
     * Fades the view in from transparent after the delay and makes it visible.
     */
    public static void fadeIn(final View view, int duration, int startDelay)
    {
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(duration).setStartDelay(startDelay).setListener(null);
    }

    /**
     * Fades the view out after the delay and then sets it to GONE.
     */
    public static void fadeOut(final View view, int duration, int startDelay)
    {
        view.animate().alpha(0f).setDuration(duration).setStartDelay(startDelay)
                .setListener(new AnimatorListenerAdapter()
                {
                    @Override
                    public void onAnimationEnd(Animator animation)
                    {
                        view.setVisibility(View.GONE);
                        view.setAlpha(1f);
                    }
                });
    }

    /**
     * Makes the view visible and grows its height from 0 to the height it measures at.
     */
    public static void expand(final View view, int duration)
    {
        View parent = (View) view.getParent();
        int widthSpec = parent != null
                ? View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();

        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        ValueAnimator animator = ValueAnimator.ofInt(0, targetHeight);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator animation)
            {
                view.getLayoutParams().height = (Integer) animation.getAnimatedValue();
                view.requestLayout();
            }
        });
        animator.addListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationEnd(Animator animation)
            {
                view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.requestLayout();
            }
        });
        animator.start();
    }

    /**
     * Fades the image out, swaps in the drawable resource and fades it back in.
     */
    public static void fadeImage(final ImageView imageView, final int drawableRes, int duration)
    {
        final int half = duration / 2;
        imageView.animate().alpha(0f).setDuration(half).setStartDelay(0).setListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationEnd(Animator animation)
            {
                imageView.setImageResource(drawableRes);
                imageView.animate().alpha(1f).setDuration(half).setListener(null);
            }
        });
    }

    /**
     * Fades the text out, swaps in the new text and fades it back in.
     */
    public static void fadeText(final TextView textView, final String text, int duration)
    {
        final int half = duration / 2;
        textView.animate().alpha(0f).setDuration(half).setStartDelay(0).setListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationEnd(Animator animation)
            {
                textView.setText(text);
                textView.animate().alpha(1f).setDuration(half).setListener(null);
            }
        });
    }
}
