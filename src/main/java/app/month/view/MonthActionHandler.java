/*
 * Holds one shared ActionCallback whose onAction only reads MonthFragment.ZERO into a local
 * variable.
 */
package app.month.view;

import app.callback.ActionCallback;

public final class MonthActionHandler implements ActionCallback {
   public static final MonthActionHandler INSTANCE = new MonthActionHandler();

   @Override
   public final void onAction() {
      int zero = MonthFragment.ZERO;
   }
}
