/*
 * Footer of a paged list whose text follows the load state, with a failed flag that gates the
 * retry tap. onLoading and onEnd clear the flag and onError sets it. text is looked up only in
 * onFinishInflate, so the state methods must not run before inflation.
 */
package com.jalrator.android.framework.ui.data;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalrator.android.framework.R;

/**
 * Footer text of a list that loads more rows; root of default_load_more_view_layout. In the error
 * state a tap retries.
 */
public class DefaultLoadMoreView extends FrameLayout implements LoadMoreView {
  private TextView text;
  private DataRetryHandler retryHandler;
  private boolean failed;

  public DefaultLoadMoreView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    text = findViewById(R.id.load_more_text);
    setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // A tap while loading or after the end does nothing, and an error tap does nothing until a
        // retry handler is set.
        if (failed && retryHandler != null) {
          retryHandler.doDataRetry();
        }
      }
    });
  }

  @Override
  public void onLoading() {
    failed = false;
    text.setText(R.string.load_more_loading);
  }

  @Override
  public void onEnd() {
    failed = false;
    text.setText(R.string.load_more_end);
  }

  @Override
  public void onError() {
    failed = true;
    text.setText(R.string.load_more_error);
  }

  @Override
  public void setOnLoadMoreRetryHandler(DataRetryHandler handler) {
    retryHandler = handler;
  }
}
