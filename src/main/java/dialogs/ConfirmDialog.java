package dialogs;

import androidx.fragment.app.DialogFragment;

/**
 * Confirmation dialog; its close button dismisses it (app.geozone.ui.DialogClickListener).
 */
public final class ConfirmDialog extends DialogFragment {
}
