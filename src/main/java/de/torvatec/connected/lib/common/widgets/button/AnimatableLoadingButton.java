/*
 * A compound button that shows a label beside a rotating refresh icon and reports taps as an Rx
 * stream. Every constructor runs init, which inflates the layout into this view, binds the three
 * child views, loads the icon and the rotation, applies an optional buttonText XML attribute and
 * wires up clicks. Taps on the container, the icon or the label all reach onClick, which pushes an
 * item into the relay returned by getClicks. updateContent later switches the label, the icon's
 * visibility and whether it spins.
 */
package de.torvatec.connected.lib.common.widgets.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxrelay.PublishRelay;

import rx.Observable;

import de.torvatec.connected.lib.AppResources;

public class AnimatableLoadingButton extends RelativeLayout implements View.OnClickListener {

  @BindView(AppResources.IdRes.animated_loading_button_layout)
  RelativeLayout layout;

  @BindView(AppResources.IdRes.rotatingImage)
  ImageView imageView;

  @BindView(AppResources.IdRes.buttonText)
  TextView textView;

  /**
   * A publish relay only delivers a tap to subscribers present at that moment, and it never
   * completes or errors, so callers must end their own subscriptions.
   */
  private PublishRelay<Void> clickRelay = PublishRelay.create();

  /**
   * Loaded once in init and reused for every start in updateContent.
   */
  private Animation loadingAnimation;

  public AnimatableLoadingButton(Context context) {
    super(context);
    init(context, null);
  }

  public AnimatableLoadingButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public AnimatableLoadingButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs);
  }

  @Override
  public void onClick(View view) {
    clickRelay.call(null);
  }

  /**
   * ButterKnife.bind must come after inflate, because the bound views only exist once the layout
   * is attached to this view, and every later step dereferences them.
   */
  private void init(@Nullable Context context, @Nullable AttributeSet attrs) {
    inflate(getContext(), AppResources.LayoutIds.view_animatable_loading_button,
        this);
    ButterKnife.bind(this);

    imageView.setImageDrawable(ContextCompat.getDrawable(getContext(),
        AppResources.ResourceDrawable.ic_remote_360_refresh));
    loadingAnimation = AnimationUtils.loadAnimation(getContext(),
        AppResources.AnimResources.rotate_infinite);

    // The one-argument constructor passes null attrs, so XML attributes are only read when the
    // button is inflated from a layout.
    if (context != null && attrs != null) {
      TypedArray attributes = context.obtainStyledAttributes(attrs,
          AppResources.styleable.AnimatableLoadingButton);
      int attrCount = attributes.getIndexCount();

      // getIndexCount covers only attributes actually set in XML, so an absent buttonText leaves
      // the label from the layout untouched.
      for (int i = 0; i < attrCount; i++) {
        int attr = attributes.getIndex(i);

        if (attr == AppResources.styleable.AnimatableLoadingButton_buttonText) {
          setButtonText(attributes.getString(attr));
        }
      }

      attributes.recycle();
    }

    setupClickListeners();
  }

  private void setupClickListeners() {
    layout.setClickable(true);
    layout.setOnClickListener(this);

    imageView.setClickable(true);
    imageView.setOnClickListener(this);

    textView.setClickable(true);
    textView.setOnClickListener(this);
  }

  public Observable<Void> getClicks() {
    return clickRelay;
  }

  /**
   * visibility takes a View visibility constant; shouldAnimate true restarts the rotation and
   * false stops it, regardless of whether the icon is visible.
   */
  public void updateContent(String text, int visibility, boolean shouldAnimate) {
    textView.setText(text);
    imageView.setVisibility(visibility);

    if (shouldAnimate) {
      imageView.startAnimation(loadingAnimation);
    } else {
      imageView.clearAnimation();
    }
  }

  public void setButtonText(String buttonText) {
    textView.setText(buttonText);
  }
}
