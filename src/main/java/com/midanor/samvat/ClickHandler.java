/*
 * Click callback that the fragments pass to their data-binding layouts as the click handler.
 */
package com.midanor.samvat;

import android.view.View;

public interface ClickHandler {
  /**
   * Click listener
   */
  public void onClick(View v);
}
