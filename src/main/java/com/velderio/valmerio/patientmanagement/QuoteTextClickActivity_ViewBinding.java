/*
 * Binds the quote TextView into QuoteTextClickActivity and makes a tap on it call the activity's
 * no-argument onClick, which finishes the screen. unbind clears the field and the listener and
 * throws if it is called again.
 */
package com.velderio.valmerio.patientmanagement;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;

public class QuoteTextClickActivity_ViewBinding implements Unbinder {
  public QuoteTextClickActivity target;

  public View quoteContentView;

  @UiThread
  public QuoteTextClickActivity_ViewBinding(QuoteTextClickActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuoteTextClickActivity_ViewBinding(final QuoteTextClickActivity target, View source) {
    this.target = target;

    View view;
    // The single view is both the activity's field and the click target, so it is looked up once
    // and cast for the field. A missing id or a view that is not a TextView throws here.
    view = Utils.findRequiredView(source, R.id.quote_content_tv, "field 'quoteContentTv' and method 'onClick'");
    target.quoteContentTv = Utils.castView(view, R.id.quote_content_tv, "field 'quoteContentTv'", TextView.class);
    quoteContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is discarded because onClick takes no arguments. The debouncing wrapper
        // drops a repeat tap that arrives before the first has been handled.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuoteTextClickActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.quoteContentTv = null;

    quoteContentView.setOnClickListener(null);
    quoteContentView = null;
  }
}
