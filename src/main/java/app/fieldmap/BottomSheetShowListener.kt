/*
 * Makes a bottom sheet dialog open fully expanded, with its sheet sized to its content, as soon as
 * it is shown.
 */
package app.fieldmap

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener(
    private val screen: FieldMapViewModel,
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        // Attaching this listener to any dialog that is not a BottomSheetDialog makes this cast
        // throw ClassCastException.
        val d = dialog as BottomSheetDialog
        val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            val layoutParams = bottomSheet.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Reassigning the changed params makes the sheet lay itself out again with the new
            // height.
            bottomSheet.layoutParams = layoutParams
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
