/*
 * Binding for a layout without binding expressions: invalidateAll only records that a rebind was
 * asked for, and executeBindings just clears that record. VIEW_IDS maps twelve view IDs to slots 1
 * to 12.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

public final class SimpleLayoutBinding extends BaseDataBinding {
   public static final SparseIntArray VIEW_IDS;
   /**
    * Starts at 0 because the constructor does not call invalidateAll; only invalidateAll sets it,
    * to 1.
    */
   public long mDirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      VIEW_IDS = ids;
      ids.put(2131296530, 1);
      ids.put(2131296586, 2);
      ids.put(2131296591, 3);
      ids.put(2131296610, 4);
      ids.put(2131296820, 5);
      ids.put(2131296826, 6);
      ids.put(2131296590, 7);
      ids.put(2131296609, 8);
      ids.put(2131296644, 9);
      ids.put(2131296972, 10);
      ids.put(2131296643, 11);
      ids.put(2131296965, 12);
   }

   public SimpleLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
      super(bindingComponent, root, localFieldCount);
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         // There is nothing to write to the views, so a pass only clears the flag and
         // hasPendingBindings then reports false.
         this.mDirtyFlags = 0L;
         return;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      long flags;
      synchronized(this) {
         flags = this.mDirtyFlags;
      }

      boolean pending;
      if (flags != 0L) {
         pending = true;
      } else {
         pending = false;
      }

      return pending;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observables are registered, so no field change is handled.
      return false;
   }
}
