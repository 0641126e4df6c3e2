package farm.soft.field.works.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment

/** Shown while the sign-in runs; the user cannot dismiss it. */
class LoadingDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Set as the view is made, so back presses and taps outside cannot close it; code must
        // dismiss it.
        isCancelable = false
        return ProgressBar(inflater.context)
    }
}
